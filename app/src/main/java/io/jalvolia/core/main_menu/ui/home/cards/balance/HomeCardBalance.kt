/*
 * Renders a home-screen balance card as a LinearLayout whose children come from an inflated
 * binding, with all fixed text taken from an injected Translation. Callers first wire behaviour
 * through setup and the listener setters, then push values with setData. setData hands each value
 * to a private helper that sets the visibility and text of one part of the card. A null input
 * hides its view instead of showing empty text, and isWarning both switches the balance colour and
 * picks which of two message views is shown.
 */
package io.jalvolia.core.main_menu.ui.home.cards.balance

import android.widget.LinearLayout
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import com.google.android.material.color.MaterialColors

import dagger.hilt.android.AndroidEntryPoint

import io.jalvolia.core.R
import io.jalvolia.core.consumption.model.FuelType
import io.jalvolia.core.consumption.model.getName
import io.jalvolia.core.consumption.model.getTopUpIcon
import io.jalvolia.core.databinding.HomeCardBalanceBinding
import io.jalvolia.eliqmodels.translation.Translation
import io.jalvolia.eliqmodels.translation.replacePlaceholder
import io.jalvolia.network.service.AccountBalanceModel.AccountBalance.ProcessingStatus

import javax.inject.Inject

@AndroidEntryPoint(LinearLayout::class)
class HomeCardBalance(
    context: Context,
    attrs: AttributeSet? = null
) : Hilt_HomeCardBalance(context, attrs) {

    /**
     * Hilt fills this while the superclass constructor runs, which is why the init block below can
     * already read it; reading an uninitialised lateinit would throw.
     */
    @Inject
    lateinit var translation: Translation
    /**
     * attachToRoot is true, so the inflated layout becomes the children of this card itself.
     */
    private val binding = HomeCardBalanceBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.info.contentDescription = translation.common.moreInfo
        // The warning background is set once here; setMessage later changes only the visibility
        // and text of that view.
        binding.messageWarning.background = warningBackground()
        binding.topUp.text = translation.common.topUp
        binding.viewPayments.text = translation.balance.viewPayments
    }

    fun setOnInfoClickListener(listener: () -> Unit) {
        binding.info.setOnClickListener { listener() }
    }
    /**
     * The listener's result decides the spin: returning true rotates the refresh icon. rotationBy
     * is relative, so each accepted tap adds another full 360 degree turn over one second.
     */
    fun setRefreshClickListener(listener: () -> Boolean) {
        binding.refresh.setOnClickListener {
            val shouldAnimate = listener()
            if (shouldAnimate) {
                binding.refresh.animate()
                    .rotationBy(360f)
                    .setDuration(1000)
                    .setInterpolator(FastOutSlowInInterpolator())
                    .start()
            }
        }
    }

    fun setup(
        fuelType: FuelType,
        showHeader: Boolean,
        onTopUpClick: () -> Unit,
    ) {
        // When showHeader is false the header is left as it is rather than hidden.
        if (showHeader) {
            binding.header.isVisible = true
            // The fuel placeholder in the header text is replaced with the fuel type's translated
            // name.
            binding.header.text = translation.balance.header
                .replacePlaceholder("fuel", fuelType.getName(translation.common))
        }
        binding.fuelIcon.isVisible = true
        binding.fuelIcon.setImageResource(fuelType.getTopUpIcon())
        binding.topUp.setOnClickListener { onTopUpClick() }
    }

    fun setOnViewPaymentsClickListener(listener: () -> Unit) {
        // The payments button is shown only once a listener has been supplied.
        binding.viewPayments.isVisible = true
        binding.viewPayments.setOnClickListener { listener() }
    }

    fun setData(
        balance: String?,
        updatedAt: String?,
        isWarning: Boolean,
        topUpVisible: Boolean,
        refreshVisible: Boolean,
        message: String?,
        status: ProcessingStatus?,
    ) {
        // The same isWarning flag drives both the balance text colour and which message variant is
        // shown.
        setBalance(balance, isWarning)
        setUpdatedAt(updatedAt)
        binding.topUp.isVisible = topUpVisible
        binding.refresh.isVisible = refreshVisible
        setStatus(status)
        setMessage(message, isWarning)
    }

    private fun setStatus(status: ProcessingStatus?): Unit = with(binding.status) {
        // A null status hides the chip and returns before any text or colour is touched.
        isVisible = status != null
        if (status == null) return
        text = when (status) {
            ProcessingStatus.Processing -> translation.topUp.balanceStatusProcessing
            ProcessingStatus.Updated -> translation.topUp.balanceStatusUpdated
        }
        val color = when (status) {
            ProcessingStatus.Processing -> MaterialColors.getColor(
                this,
                android.R.attr.colorPrimary
            )
            ProcessingStatus.Updated -> ContextCompat.getColor(context, R.color.positive)
        }
        // The stroke uses the full colour, while the fill reuses it at alpha 77 of 255, about 30
        // percent opacity. ColorDrawable reports the alpha-adjusted colour, and that is the value
        // the chip background receives.
        setChipStrokeColor(ColorStateList.valueOf(color))
        val backgroundColor = ColorDrawable(color)
        backgroundColor.alpha = 77
        setChipBackgroundColor(ColorStateList.valueOf(backgroundColor.color))
    }

    private fun setBalance(balance: String?, isWarning: Boolean) {
        binding.total.isVisible = balance != null
        binding.total.text = balance
        binding.total.setTextColor(balanceTextColor(isWarning))
    }

    private fun setUpdatedAt(updatedAt: String?) {
        binding.updated.isVisible = updatedAt != null
        binding.updated.text = updatedAt
    }

    private fun setMessage(message: String?, isWarning: Boolean) {
        // At most one message view is visible: a null message hides both, otherwise isWarning
        // picks which one shows.
        binding.messageWarning.isVisible = message != null && isWarning
        binding.messageNormal.isVisible = message != null && !isWarning

        // Text goes only to the view that matches isWarning; the other view keeps whatever it held
        // before.
        if (isWarning) {
            binding.messageWarning.text = message
        } else {
            binding.messageNormal.text = message
        }
    }

    private fun balanceTextColor(isWarning: Boolean) = when {
        isWarning -> ContextCompat.getColor(context, R.color.balanceWarning)
        else -> {
            // Balances that are not warnings use the theme's colorOnSurface, falling back to black
            // when the attribute cannot be resolved.
            MaterialColors.getColor(
                context,
                com.google.android.material.R.attr.colorOnSurface,
                Color.BLACK
            )
        }
    }

    private fun warningBackground(): ColorDrawable {
        val warningColor = ContextCompat.getColor(context, R.color.balanceWarning)
        return ColorDrawable(warningColor).apply {
            // An alpha of 25 out of 255 gives roughly a 10 percent tint of the warning colour.
            alpha = 25
        }
    }
}
