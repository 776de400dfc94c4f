/*
 * Lets the user change or delete one budget limit, picked by a period type and a fuel read from
 * the launching Intent's extras. On first creation it fills the amount field from the cached
 * budget list. It then wires the views and buttons and observes the ViewModel's error state. Save
 * and delete each log an analytics event, show a loading dialog and pass the request to the
 * ViewModel. When errorState emits, the dialog is dismissed and the screen closes, first showing
 * an error dialog if the value is true.
 */
package io.jalvolia.core.main_menu.budget.ui

import io.jalvolia.core.base.BaseActivity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import dev.forkhandles.result4k.valueOrNull
import io.jalvolia.analytics.events.BudgetEditBudgetCancelled
import io.jalvolia.analytics.events.BudgetEditBudgetDeleted
import io.jalvolia.analytics.events.BudgetEditBudgetEdited
import io.jalvolia.analytics.events.EventFrom
import io.jalvolia.analytics.events.Screen
import io.jalvolia.core.databinding.ActivityEditBudgetBinding
import io.jalvolia.core.main_menu.budget.data.FetchBudgetWithCacheUseCase
import io.jalvolia.core.utilities.Utilities
import io.jalvolia.core.utilities.dialog.DialogFactory
import io.jalvolia.core.utilities.extensions.getTranslation
import io.jalvolia.core.utilities.extensions.isNotNullAndEmpty
import io.jalvolia.core.utilities.extensions.setPortraitOrientationSafely
import io.jalvolia.eliqmodels.budget.BudgetsItem
import io.jalvolia.eliqmodels.fuel.FuelType
import io.jalvolia.eliqmodels.translation.Budget
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseActivity::class)
class EditBudgetActivity : Hilt_EditBudgetActivity() {

    override val trackableScreen: Screen
        get() = Screen.BUDGET_EDIT

    @Inject
    lateinit var fetchBudget: FetchBudgetWithCacheUseCase

    internal lateinit var binding: ActivityEditBudgetBinding

    /**
     * Lazy, so the budget translations are looked up once, on first use after the activity exists,
     * and reused by every later call.
     */
    internal val translations by lazy { getTranslation().budget }

    private val budgetViewModel: EditBudgetViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPortraitOrientationSafely()
        binding = ActivityEditBudgetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.translation = translations
        title = translations.edit_budget
        // Prefill only on a fresh start, so a recreated activity does not overwrite the field's
        // current contents with the cached limit.
        if (savedInstanceState == null) {
            initCurrentAndSuggestedLimit()
        }
        initView()
        initObserver()
    }

    private fun initCurrentAndSuggestedLimit() {
        lifecycleScope.launch {
            // Every emission of the flow rewrites the amount and average text. A failed result, or
            // a list with zero or several items for this type and fuel (singleOrNull gives null),
            // leaves the views as they are. The limit is rounded to a whole number, so 149.5
            // becomes 150.
            fetchBudget().collectLatest { result ->
                result
                    .valueOrNull()
                    ?.singleOrNull { it.type == type && it.fuel == fuel }
                    ?.let { budgetItem ->
                        binding.etAmount.setText(budgetItem.limit.roundToInt().toString())
                        binding.etAmount.requestFocus()
                        // The text is empty when the suggested limit is zero or negative.
                        binding.tvAverage.text = getBudgetAverageText(translations, budgetItem.suggested_limit)
                    }
            }
        }
    }

    private fun initView() {
        initTitle()
        initInputView()
        initButtons()
    }

    private fun initTitle() {
        binding.tvBudgetTitle.text = when (type) {
            BudgetsItem.Type.Weekly -> translations.weekly_budget
            BudgetsItem.Type.Monthly -> translations.monthly_budget
        }
    }

    private fun initObserver() {
        budgetViewModel.errorState.observe(this) { state ->
            state?.let {
                dismissLoadingDialog()
                if (it) {
                    DialogFactory.buildGeneralErrorDialog(this) {
                        finish()
                    }.show()
                } else {
                    finish()
                }
            }
        }
    }

    private fun initButtons() {
        initCancelButton()
        initSaveButton()
        initDeleteButton()
    }

    private fun initCancelButton() {
        binding.header.ivCancel.setOnClickListener {
            trackEvent(BudgetEditBudgetCancelled(type.toAnalyticsEvent()))
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Maps the budget period to the analytics period value, so all three tracked events report the
     * same period field.
     */
    private fun BudgetsItem.Type.toAnalyticsEvent() = when (this) {
        BudgetsItem.Type.Weekly -> EventFrom.PERIOD_WEEK
        BudgetsItem.Type.Monthly -> EventFrom.PERIOD_MONTH
    }

    private fun initSaveButton() {
        binding.etAmount.addTextChangedListener(onTextChanged = { text, _, _, _ ->
            val amount: Int = text?.toString()?.toIntOrNull() ?: 0
            binding.btnSaveBudget.isEnabled = amount > 0
        })
        binding.btnSaveBudget.setOnClickListener {
            onClickSave()
        }
    }

    private fun initDeleteButton() {
        binding.btnDeleteBudget.setOnClickListener { onClickDelete() }
    }

    private fun initInputView() {
        // run makes the translation object the receiver, so setupBudgetLimitInput is called in its
        // scope with the layout and field.
        getTranslation().run {
            setupBudgetLimitInput(binding.amountLayout, binding.etAmount)
        }
    }

    private fun onClickSave() {
        // The empty check sets an error on the layout instead of saving. Otherwise the text is
        // sent as a Double, so "250" becomes 250.0.
        if (binding.etAmount.text.isNotNullAndEmpty()) {
            trackEvent(BudgetEditBudgetEdited(type.toAnalyticsEvent()))
            showLoadingDialog()
            budgetViewModel.onSaveClick(type, fuel, binding.etAmount.text.toString().toDouble())
        } else {
            binding.amountLayout.error = getTranslation().common.field_cannot_not_empty
        }
    }

    private fun onClickDelete() {
        // Deletion happens only from the dialog's positive button, which logs the event, shows the
        // loading dialog and asks the ViewModel to delete this type and fuel.
        DialogFactory.buildConfirmDialog(
            this,
            title = translations.delete_budget,
            message = translations.delete_budget_description,
            positiveButtonText = translations.delete_budget_yes,
            positiveClickListener = {
                trackEvent(BudgetEditBudgetDeleted(type.toAnalyticsEvent()))
                showLoadingDialog()
                budgetViewModel.onDeleteClick(type, fuel)
            },
        ).show()
    }

    /**
     * Example: Monthly with suggestedLimit 120.0 gives the monthly_average label, ": ", then 120.0
     * in currency format. A limit of 0.0 gives "".
     */
    internal fun getBudgetAverageText(translations: Budget, suggestedLimit: Double): String {
        return if (suggestedLimit > 0) {
            val average = when (type) {
                BudgetsItem.Type.Weekly -> translations.weekly_average
                BudgetsItem.Type.Monthly -> translations.monthly_average
            }
            "$average: ${Utilities.getCurrencyFormattedValue(suggestedLimit)}"
        } else {
            ""
        }
    }

    companion object {
        private const val keyType = "Type"
        private const val keyFuel = "Fuel"

        /**
         * Read from the Intent on each access. It uses the typed API from TIRAMISU on and a cast
         * before that. The !! throws if the activity was started without this extra, so launch it
         * through intent().
         */
        internal val EditBudgetActivity.type: BudgetsItem.Type
            get() {
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getSerializableExtra(keyType, BudgetsItem.Type::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getSerializableExtra(keyType) as? BudgetsItem.Type
                }!!
            }

        /**
         * Same as type: read on each access, and the !! throws if the fuel extra is missing or not
         * a FuelType.
         */
        internal val EditBudgetActivity.fuel: FuelType
            get() {
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getSerializableExtra(keyFuel, FuelType::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getSerializableExtra(keyFuel) as? FuelType
                }!!
            }

        /**
         * Stores both values as Serializable extras under the keys that the type and fuel getters
         * read back.
         */
        fun intent(context: Context, type: BudgetsItem.Type, fuel: FuelType): Intent {
            return Intent(context, EditBudgetActivity::class.java).apply {
                putExtra(keyType, type)
                putExtra(keyFuel, fuel)
            }
        }

        fun intent(context: Context, budgetsItem: BudgetsItem): Intent {
            return intent(context, budgetsItem.type, budgetsItem.fuel)
        }
    }
}
