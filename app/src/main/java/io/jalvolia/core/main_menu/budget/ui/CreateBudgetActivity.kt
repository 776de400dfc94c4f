/*
 * The user picks a fuel and a weekly or monthly period and types an amount. Each pick is pushed
 * into CreateBudgetViewModel and refreshes the average text, which is computed from the budgets
 * passed in the intent. The view model's flows decide which periods can be chosen and whether
 * saving is allowed. On save, a loading dialog stays up until errorState reports the outcome. A
 * failure shows an error dialog and keeps the screen open; success closes the screen.
 */
package io.jalvolia.core.main_menu.budget.ui

import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.analytics.events.Screen
import io.jalvolia.core.R
import io.jalvolia.core.base.BaseActivity
import io.jalvolia.core.consumption.domain.repository.LocationRepository
import io.jalvolia.core.consumption.domain.usecase.toUi
import io.jalvolia.core.consumption.model.getName
import io.jalvolia.core.databinding.ActivityCreateBudgetBinding
import io.jalvolia.core.utilities.dialog.DialogFactory
import io.jalvolia.eliqmodels.budget.BudgetsItem
import io.jalvolia.eliqmodels.fuel.FuelType
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Creates a weekly or monthly cost budget for one of the location's fuels (from the home budget
 * card, which hands over the location's budgets as "budgets"); a period that already has an
 * enabled budget for the fuel can't be chosen.
 */
@AndroidEntryPoint(BaseActivity::class)
class CreateBudgetActivity : Hilt_CreateBudgetActivity() {

    /**
     * The screen name reported for tracking.
     */
    override val trackableScreen: Screen
        get() = Screen.BUDGET_CREATE

    /**
     * Used here only to decide whether the fuel choice is shown.
     */
    @Inject
    lateinit var locationRepository: LocationRepository

    private val viewModel: CreateBudgetViewModel by viewModels()

    private lateinit var binding: ActivityCreateBudgetBinding

    /**
     * Read lazily, so the first call to updateAverage decodes it. A missing extra gives an empty
     * list, and entries that are not BudgetsItem are dropped.
     */
    private val budgets: List<BudgetsItem> by lazy {
        val extra = if (Build.VERSION.SDK_INT >= 33) {
            // The typed overload of getSerializableExtra exists only from API 33. Older releases
            // use the untyped call with a cast.
            intent.getSerializableExtra("budgets", Array<BudgetsItem>::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("budgets") as? Array<*>
        }
        extra?.filterIsInstance<BudgetsItem>().orEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateBudgetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = getString(R.string.budget_create)
        setBackArrow()
        hideNotificationIcon()
        val translations = translation.budget
        binding.rbWeek.text = translations.weekly_budget
        binding.rbMonth.text = translations.monthly_budget
        binding.rbElectricity.text = FuelType.ELECTRICITY.toUi().getName(translation.common)
        binding.rbGas.text = FuelType.GAS.toUi().getName(translation.common)
        // Gas only where the location has a gas meter.
        binding.rgFuel.isVisible = locationRepository.getLocation()?.fuels?.gas != null
        // Any checked button other than gas maps to electricity. The average text is then
        // recomputed for the new fuel.
        binding.rgFuel.setOnCheckedChangeListener { _, id ->
            viewModel.fuel.value = if (id == R.id.rbGas) FuelType.GAS else FuelType.ELECTRICITY
            updateAverage()
        }
        // The week button maps to Weekly and every other button to Monthly.
        binding.rgType.setOnCheckedChangeListener { _, id ->
            viewModel.setType(if (id == R.id.rbWeek) BudgetsItem.Type.Weekly else BudgetsItem.Type.Monthly)
            updateAverage()
        }
        translation.setupBudgetLimitInput(binding.amountLayout, binding.etAmount)
        // Every edit reaches the view model as a string, empty when the text is null.
        binding.etAmount.addTextChangedListener(onTextChanged = { text, _, _, _ -> viewModel.setAmount(text?.toString().orEmpty()) })
        binding.btnCreateBudget.text = translation.common.button_save
        // The loading dialog shown here is dismissed only by the errorState observer below.
        binding.btnCreateBudget.setOnClickListener {
            showLoadingDialog()
            viewModel.putBudget(binding.etAmount.text.toString().toDouble())
        }
        // Each collector drives the enabled flag of one view. The collectors run in the activity's
        // lifecycle scope until it is destroyed.
        lifecycleScope.launch { viewModel.canAddWeek().collectLatest { binding.rbWeek.isEnabled = it } }
        lifecycleScope.launch { viewModel.canAddMonth().collectLatest { binding.rbMonth.isEnabled = it } }
        lifecycleScope.launch { viewModel.isSubmitEnabled.collectLatest { binding.btnCreateBudget.isEnabled = it } }
        // The loading dialog is dismissed in both cases. A failure leaves the form as it was so
        // the user can try again.
        viewModel.errorState.observe(this) { failed ->
            dismissLoadingDialog()
            if (failed) DialogFactory.buildGeneralErrorDialog(this).show() else finish()
        }
    }

    /**
     * Reads the view model's current type and fuel, so the text always follows the latest
     * selection.
     */
    private fun updateAverage() {
        binding.tvAverage.text = viewModel.getBudgetAverageText(translation.budget, viewModel.type.value, viewModel.fuel.value, budgets)
    }
}
