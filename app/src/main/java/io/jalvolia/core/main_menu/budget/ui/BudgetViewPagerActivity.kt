/*
 * Shows one budget's consumption as swipeable pages, one per week or month, under a header with
 * the period's dates and left and right arrows. The BudgetsItem comes from the launching intent
 * and provides the fuel, resolution and status handed to the view model's assisted factory.
 * `onCreate` sets up the arrows, shows a loading dialog and then observes. Each consumption
 * emission dismisses the dialog and rebuilds the pager on its last page, and an error builds an
 * empty pager. Page selection refreshes the header from the view model's text and arrow helpers.
 */
package io.jalvolia.core.main_menu.budget.ui

import io.jalvolia.core.base.BaseActivity
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import io.jalvolia.analytics.events.BudgetLeftArrowClicked
import io.jalvolia.analytics.events.BudgetRightArrowClicked
import io.jalvolia.analytics.events.EventFrom
import io.jalvolia.analytics.events.Screen
import io.jalvolia.core.databinding.ActivityBudgetViewPagerBinding
import io.jalvolia.core.main_menu.budget.domain.BudgetPeriod
import io.jalvolia.core.utilities.extensions.visibleIf
import io.jalvolia.eliqmodels.budget.BudgetsItem
import io.jalvolia.eliqmodels.insights.Resolution

@AndroidEntryPoint(BaseActivity::class)
class BudgetViewPagerActivity : Hilt_BudgetViewPagerActivity() {

    override var trackableScreen: Screen? = null

    private val budgetsItem by lazy {
        // Reads the "budgetsItem" extra with the typed API on SDK 33 and above, and with a cast
        // below that. A missing or wrongly typed extra makes `!!` throw on first access, at the
        // latest when `onCreate` sets the title.
        val item = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("budgetsItem", BudgetsItem::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("budgetsItem") as? BudgetsItem
        }
        item!!
    }

    private val translations by lazy { translation.budget }

    /**
     * The creation callback lets Hilt build the view model through its assisted factory with this
     * intent's fuel, resolution and status.
     */
    private val budgetViewModel: BudgetViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<BudgetViewModel.Factory> { factory ->
                factory.create(budgetsItem.fuel, budgetsItem.resolution, budgetsItem.status)
            }
        }
    )

    private var previousPosition = 0

    private lateinit var binding: ActivityBudgetViewPagerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBudgetViewPagerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title =
            if (budgetsItem.resolution == Resolution.WEEK.remoteName) translations.weekly_budget else translations.monthly_budget
        setBackArrow()
        hideNotificationIcon()
        initArrows()
        // The dialog is shown before observing, so it stays until the first emission dismisses it.
        showLoadingDialog()
        initObserver()
    }

    override fun onResume() {
        super.onResume()
        trackScreen(if (budgetsItem.resolution == Resolution.WEEK.remoteName) Screen.BUDGET_WEEK else Screen.BUDGET_MONTH)
    }

    private fun initObserver() {
        budgetViewModel.errorState.observe(this) {
            dismissLoadingDialog()
            // Only a true error state replaces the pager with an empty one, but any emission still
            // dismisses the dialog.
            if (it) initAdapter(emptyList())
        }
        // Observing reads the `consumption` getter, which starts the load. Because the LiveData
        // starts with an empty list, this callback can first build an empty pager and then rebuild
        // it when the real periods arrive.
        budgetViewModel.consumption.observe(this) {
            it ?: return@observe
            dismissLoadingDialog()
            initAdapter(it)
        }
    }

    private fun initArrows() = binding.run {
        header.subHeader.run {
            ivLeftArrow.setOnClickListener {
                trackEvent(
                    BudgetLeftArrowClicked(
                        from = if (budgetsItem.resolution == "week") EventFrom.PERIOD_WEEK else EventFrom.PERIOD_MONTH
                    )
                )
                // The arrow at an end is hidden by `updateHeader`, so clicks normally move only to
                // an existing page.
                vpBudget.setCurrentItem(vpBudget.currentItem - 1)
            }
            ivRightArrow.setOnClickListener {
                trackEvent(
                    BudgetRightArrowClicked(
                        from = if (budgetsItem.resolution == "week") EventFrom.PERIOD_WEEK else EventFrom.PERIOD_MONTH
                    )
                )
                vpBudget.setCurrentItem(vpBudget.currentItem + 1)
            }
        }
    }

    private fun updateHeader(position: Int) = binding.header.subHeader.run {
        tvHeaderText.text = budgetViewModel.getDateText(position)
        // An arrow is hidden where no page exists in that direction.
        val (left, right) = budgetViewModel.getArrowVisibility(position)
        ivLeftArrow.visibleIf(left)
        ivRightArrow.visibleIf(right)
    }

    private fun initAdapter(weeks: Collection<BudgetPeriod>) = binding.run {
        binding.vpBudget.run {
            // A new adapter is created on each call, using the activity's fragment manager and
            // lifecycle, and it is given every period for the fuel.
            adapter = BudgetAdapter(
                supportFragmentManager,
                lifecycle,
                budgetsItem.fuel
            ).also { adapter -> adapter.addFragment(weeks) }

            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    byPosition: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    // The position is recorded only once a scroll has settled with zero offset.
                    if (positionOffset == 0f && positionOffsetPixels == 0) previousPosition =
                        byPosition
                }

                override fun onPageSelected(position: Int) {
                    updateHeader(position)
                }
            })

            // Jumps to the last period without animation, and records it as the starting position.
            setCurrentItem(weeks.count() - 1, false)
            previousPosition = weeks.count() - 1
        }
    }
}
