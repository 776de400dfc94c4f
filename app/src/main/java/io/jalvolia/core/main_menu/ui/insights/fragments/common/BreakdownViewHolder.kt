/*
 * Binds the breakdown card to either a successful result or an error. On success it sorts the
 * categories by value, descending, and drops any under 1% of the total. Each remaining category
 * goes into a BreakdownItemView child of llData, reusing existing children by index and adding new
 * ones as needed. On error it shows one of three messages, and only the house-type case offers an
 * add-profile button. An info icon, controlled by a use case taken from the application's Hilt
 * component, opens a dialog. Its text gains a current-month paragraph only for a successful
 * current-month result.
 */
package io.jalvolia.core.main_menu.ui.insights.fragments.common

import android.content.Intent
import io.jalvolia.core.main_menu.ui.settings.home_profile.HomeProfileActivity
import android.view.View
import androidx.core.view.children
import dagger.hilt.android.EntryPointAccessors
import io.jalvolia.appstructure.domain.usecase.ShouldShowBreakdownInfoUseCase
import io.jalvolia.core.consumption.domain.usecase.BreakdownResponseDto
import io.jalvolia.core.databinding.LayoutBreakdownBinding
import io.jalvolia.core.di.ShouldShowBreakdownInfoUseCaseEntryPoint
import io.jalvolia.core.main_menu.ui.insights.BreakdownResult
import io.jalvolia.core.ui_components.BaseViewHolder
import io.jalvolia.core.utilities.dialog.DialogFactory
import io.jalvolia.core.utilities.extensions.hide
import io.jalvolia.core.utilities.extensions.remove
import io.jalvolia.core.utilities.extensions.replaceWithLineSeparator
import io.jalvolia.core.utilities.extensions.show
import io.jalvolia.eliqmodels.breakdown.BreakdownError
import io.jalvolia.eliqmodels.breakdown.BreakdownErrorCode
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit

class BreakdownViewHolder(val binding: LayoutBreakdownBinding) :
    BaseViewHolder(binding.root) {

    /**
     * Resolved on first use through a Hilt entry point on the application context, then cached for
     * this holder's lifetime.
     */
    private val shouldShowBreakdownInfoUseCase: ShouldShowBreakdownInfoUseCase by lazy {
        EntryPointAccessors.fromApplication(
            itemView.context,
            ShouldShowBreakdownInfoUseCaseEntryPoint::class.java
        ).shouldShowBreakdownInfoUseCase()
    }

    @Suppress("RemoveBraces")
    fun bindData(breakdownResult: BreakdownResult<BreakdownResponseDto>) {
        binding.run {
            // The translation is set before either branch so the layout's bound texts are present
            // in both the success and error states.
            translation = this@BreakdownViewHolder.translation.insights_breakdown
        }
        when (breakdownResult) {
            is BreakdownResult.Success -> this.initSuccessData(breakdownResult.data)
            is BreakdownResult.Error -> this.initErrorData(breakdownResult.error)
        }
        // Error results count as not current, so their dialog never gets the current-month
        // paragraph.
        this.initInfoIcon(
            breakdownResult is BreakdownResult.Success && breakdownResult.data.isCurrentMonth,
            shouldShowBreakdownInfoUseCase.invoke()
        )
    }

    private fun initInfoIcon(isCurrentMonth: Boolean, shouldShowBreakdownInfo: Boolean) =
        translation.insights_breakdown.let { translation ->
            binding.run {
                if (shouldShowBreakdownInfo) {
                    ivInfo.show()
                    // The listener is replaced on each bind, so it captures this bind's
                    // isCurrentMonth rather than that of an earlier item.
                    ivInfo.setOnClickListener {
                        DialogFactory.buildInfoSimpleDialog(
                            root.context, translation.info_dialog_title,
                            "${translation.info_dialog.replaceWithLineSeparator()}" + if (!isCurrentMonth) "" else "${System.lineSeparator().repeat(2)}${translation.info_dialog_current.replaceWithLineSeparator()}"
                        ).show()
                    }
                } else ivInfo.hide()
            }
        }


    private fun initSuccessData(result: BreakdownResponseDto) =
        binding.run {
            llFullData.show()
            // Hides every row left from an earlier bind; findOrCreateItemView re-shows only the
            // indices used now, so surplus rows stay hidden.
            llData.children.forEach {
                it.visibility = View.GONE
            }
            tvNoData.remove()
            btnAddProfile.remove()
            ivPreview.remove()
            val data = result.breakdown.sortedByDescending { it.value }

            title = if (result.isCurrentMonth) {
                this@BreakdownViewHolder.translation.insights_breakdown.what_consumed_the_most_current
            } else {
                this@BreakdownViewHolder.translation.insights_breakdown.what_consumed_the_most
            }
            // Taken from the unsorted list, but it equals the first sorted value; an empty list
            // gives 0.0.
            val maxValue = result.breakdown.maxOfOrNull { it.value } ?: 0.0

            // Filtering after sorting keeps the descending order, and the index counts only kept
            // rows, so shown rows pack from the top. With total 1000, a value of 5 (0.005) is
            // dropped and 10 (0.01) is kept.
            data.filter { item -> valueAboveThreshold(item.value, result.total) }
                .forEachIndexed { index, item ->
                    findOrCreateItemView(index).initData(
                        item,
                        ConsumptionUnit.fromRemote(result.unit),
                        this@BreakdownViewHolder.translation.breakdown_categories[item.category] ?: item.category,
                        maxValue,
                        result.isCurrentMonth
                    )
                }

            tvLink.setOnClickListener {
                openHomeProfile()
            }
        }


    /**
     * Indices arrive in order 0, 1, 2…, so when childCount < index + 1 the appended view lands
     * exactly at index. Reused children are cast, which relies on llData holding only
     * BreakdownItemView rows.
     */
    private fun findOrCreateItemView(index: Int): BreakdownItemView =
        if (binding.llData.childCount < index + 1) {
            val item = BreakdownItemView(itemView.context)
            binding.llData.addView(item)
            item
        } else {
            (binding.llData.getChildAt(index) as BreakdownItemView)
                .also {
                    // Re-shows a row that the hide pass in initSuccessData made GONE.
                    it.visibility = View.VISIBLE
                }
        }

    // Breakdowns below 1% of the total are not shown
    private fun valueAboveThreshold(value: Double, total: Double): Boolean =
        (value / total).let { share -> share.isFinite() && share >= 0.01 }

    /**
     * Reached from both the success link and the error add-profile button.
     */
    private fun openHomeProfile() =
        itemView.context.startActivity(
            Intent(
                itemView.context,
                HomeProfileActivity::class.java
            )
        )

    /**
     * Swaps the full-data section out for the no-data message; ivStud is hidden in every branch.
     */
    private fun initErrorData(error: BreakdownError) =
        translation.insights_breakdown.let { translation ->
            binding.run {
                llNoData.show()
                tvNoData.show()
                llFullData.remove()
                when (error.code) {
                    // Only this error shows the add-profile button and preview, inviting the user
                    // to complete the home profile.
                    BreakdownErrorCode.HOUSE_TYPE_REQUIRED_FOR_EUC -> {
                        ivStud.hide()
                        btnAddProfile.show()
                        ivPreview.show()
                        tvNoData.text = translation.house_type_required
                    }
                    BreakdownErrorCode.EUC_FOR_CURRENT_MONTH_IS_NOT_SUPPORTED -> {
                        ivStud.hide()
                        btnAddProfile.remove()
                        ivPreview.remove()
                        tvNoData.text = translation.not_supported_for_ongoing_month
                    }
                    else -> {
                        ivStud.hide()
                        btnAddProfile.remove()
                        ivPreview.remove()
                        tvNoData.text = translation.not_enough_data
                    }
                }
                // Attached for every error, but the button is visible only in the house-type case.
                btnAddProfile.setOnClickListener {
                    openHomeProfile()
                }
            }
        }
}
