/*
 * A Hilt-injected Material card shows one payment card: its title, a translated expiry label with
 * the formatted date, an optional image and a "default card" label. setCard writes a card's fields
 * into the inflated binding. The default label scales and fades in with an overshoot when it turns
 * on, and hides at once when it turns off.
 */
package io.jalvolia.core.payment_cards

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.core.view.isVisible
import com.google.android.material.card.MaterialCardView
import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.core.databinding.ViewPaymentCardBinding
import io.jalvolia.eliqmodels.translation.Translation
import javax.inject.Inject

@AndroidEntryPoint(MaterialCardView::class)
class PaymentCardView(context: Context, attrs: AttributeSet?) : Hilt_PaymentCardView(context, attrs) {

    private val binding: ViewPaymentCardBinding = ViewPaymentCardBinding.inflate(LayoutInflater.from(context), this)

    @Inject
    lateinit var translation: Translation

    /**
     * This runs after the superclass constructor, so translation must already be injected by then;
     * reading an unset lateinit field throws.
     */
    init {
        binding.defaultCard.text = translation.paymentCard.defaultCard
    }

    fun setCard(card: PaymentCard) {
        binding.title.text = card.title
        binding.expiryDate.text = translation.paymentCard.expiryDateLabel + ": " + card.expiryDate.format()

        // Set visibility for default card label
        binding.defaultCard.setIsVisibleAnimating(card.isDefault)

        // A card without an image clears the drawable, so an image from a previously bound card
        // does not stay on screen.
        card.image?.let {
            binding.cardImage.setImageResource(it)
        } ?: binding.cardImage.setImageDrawable(null)
    }

    private fun View.setIsVisibleAnimating(shouldBeVisible: Boolean) {
        // Returning when nothing changes keeps repeated setCard calls from replaying the
        // animation.
        if ((this.isVisible) == shouldBeVisible) return

        if (shouldBeVisible) {
            this.alpha = 0F
            this.scaleX = 0F
            this.scaleY = 0F
            this.isVisible = true
            // A pivot of 0 makes the label grow out from its left edge.
            this.pivotX = 0F
            this.animate().alpha(1f).scaleX(1f).scaleY(1f)
                .setInterpolator(OvershootInterpolator()).start()
        } else {
            this.isVisible = false
        }
    }
}
