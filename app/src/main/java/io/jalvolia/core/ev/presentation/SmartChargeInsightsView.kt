/*
 * Custom card that shows smart-charging savings on two tabs, latest and lifetime, and keeps one
 * ChargeInsightsCardData for each tab. setData stores both states and redraws whichever tab is
 * selected. Selecting a tab redraws it from the stored state and reports the choice to the
 * listener. updateTabData switches between the money and CO2 cards and a message card, based on
 * the state subtype. The init block reads the lazily loaded translation, so it relies on the use
 * case already being injected by then.
 */
package io.jalvolia.core.ev.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.core.databinding.SmartChargeInsightsViewBinding
import io.jalvolia.core.translation.domain.usecase.GetTranslationUseCase
import io.jalvolia.core.utilities.dialog.DialogFactory
import io.jalvolia.core.utilities.extensions.visibleIf
import io.jalvolia.eliqmodels.translation.EvInsightsCard
import javax.inject.Inject

@AndroidEntryPoint(MaterialCardView::class)
class SmartChargeInsightsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Hilt_SmartChargeInsightsView(context, attrs, defStyleAttr), TabLayout.OnTabSelectedListener {

    private var listener: SmartChargeInsightsViewListener? = null
    private var LATEST_POS = 0
    private val LIFETIME_POS = 1
    /**
     * Both tabs start as NoData, so until setData runs, the draw at the end of init shows the
     * no-data message.
     */
    private var latestTabData: ChargeInsightsCardData = ChargeInsightsCardData.NoData
    private var lifetimeTabData: ChargeInsightsCardData = ChargeInsightsCardData.NoData

    @Inject
    lateinit var getTranslationUseCase: GetTranslationUseCase
    /**
     * First touched in init, so the translation is loaded once while the view is being built.
     */
    val translation: EvInsightsCard by lazy { getTranslationUseCase().ev_insights_card }

    private lateinit var binding: SmartChargeInsightsViewBinding

    init {
        binding = SmartChargeInsightsViewBinding.inflate(LayoutInflater.from(context), this, true)

        binding.savingsTabs.addOnTabSelectedListener(this)
        binding.tvTitle.setText(translation.title)

        binding.imgInfo.setOnClickListener {
            listener?.openInfo()
            DialogFactory.buildInfoSimpleDialog(context, translation.title, translation.infoPopup).show()
        }

        // The amount placeholder is stripped so the label stands alone, because the value is shown
        // in a separate text view.
        binding.txtMoney.setText(translation.money.replace(KEY_AMOUNT, "").trim())
        binding.txtCo2.setText(translation.co2.replace(KEY_AMOUNT, "").trim())
        binding.savingsTabs.getTabAt(LATEST_POS)?.setText(translation.latestCharging)
        binding.savingsTabs.getTabAt(LIFETIME_POS)?.setText(translation.lifetimeCharging)

        updateTabData(latestTabData)
    }

    fun setInsightsListener(insightsListener: SmartChargeInsightsViewListener?) {
        listener = insightsListener
    }

    fun setData(
        latest: ChargeInsightsCardData,
        lifetime: ChargeInsightsCardData
    ) {
        latestTabData = latest
        lifetimeTabData = lifetime

        // Redraws the selected tab, not always the latest one. If no tab is selected, getTabAt
        // gives null, and getTabData maps null to the lifetime data.
        updateTabData(getTabData(binding.savingsTabs.getTabAt(binding.savingsTabs.selectedTabPosition)))

    }

    private fun updateTabData(
        data: ChargeInsightsCardData
    ) {


        // The first pass picks the data cards or the message card. For Data, the block below then
        // narrows visibility per field.
        with(binding) {
            cardMoney.visibleIf(data is ChargeInsightsCardData.Data)
            cardCo2.visibleIf(data is ChargeInsightsCardData.Data)
            dummy.visibleIf(data is ChargeInsightsCardData.Data)
            cardMessage.visibleIf(data is ChargeInsightsCardData.NoData || data is ChargeInsightsCardData.NotUsedYet)
        }

        if (data is ChargeInsightsCardData.Data) {

            with(binding) {
                txtDateTime.setText(data.dateTimeText)
                txtMoneyValue.setText(data.moneyText)
                txtCo2value.setText(data.co2Text)


                // Each card hides when its text is null; for example, a missing CO2 entry hides
                // cardCo2. The dummy view shows only when both cards are visible.
                cardMoney.visibleIf(data.moneyText != null)
                cardCo2.visibleIf(data.co2Text != null)
                dummy.visibleIf(data.moneyText != null && data.co2Text != null)
            }
        } else if (data == ChargeInsightsCardData.NoData) {
            binding.txtMessage.setText(translation.noData)
        } else if (data == ChargeInsightsCardData.NotUsedYet) {
            binding.txtMessage.setText(translation.initialMesssage)


        }
    }

    interface SmartChargeInsightsViewListener {
        fun openInfo()
        fun changeTab(isLifetimeTab: Boolean)
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        updateTabData(getTabData(tab))
        // The listener gets true only for position LIFETIME_POS, and a null tab reports false.
        listener?.changeTab(tab?.position == LIFETIME_POS)
    }

    /**
     * Any position other than LATEST_POS, including a null tab, returns the lifetime data.
     */
    private fun getTabData(tab: TabLayout.Tab?): ChargeInsightsCardData = if (tab?.position == LATEST_POS)
        latestTabData
    else
        lifetimeTabData

    override fun onTabReselected(tab: TabLayout.Tab?) = Unit

    override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

    companion object {
        private const val KEY_AMOUNT = "{{amount}}"
    }
}
