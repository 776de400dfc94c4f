/*
 * A card-shaped preview mirrors what is typed into a PaymentCardInputView. bindToCardInputView
 * collects that view's preview flow while the owner is at least STARTED, and setData writes the
 * number, name and expiry into the binding. onMeasure derives the height from the width.
 */
package io.jalvolia.core.payment_cards

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.card.MaterialCardView
import io.jalvolia.core.R
import io.jalvolia.core.databinding.ViewPaymentCardPreviewBinding
import io.jalvolia.core.utilities.Utilities
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * Width divided by height; a width of 317 px gives 317 / 1.586 ≈ 199.9, truncated to 199 px.
 */
private const val CREDIT_CARD_ASPECT_RATIO = 1.586f

class PaymentCardPreviewView(context: Context, attrs: AttributeSet) : MaterialCardView(context, attrs) {

    private val binding: ViewPaymentCardPreviewBinding = ViewPaymentCardPreviewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The preview and all its children are hidden from accessibility services.
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS)

        cardElevation = 0f
        strokeWidth = Utilities.dpToPx(2f).roundToInt()
        strokeColor = context.getColor(R.color.cardBorder)
    }

    fun bindToCardInputView(lifecycleOwner: LifecycleOwner, inputView: PaymentCardInputView) {
        lifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, and collectLatest drops an
            // unfinished update when a newer preview arrives.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                inputView.observePreview().collectLatest { setData(it) }
            }
        }
    }

    private fun setData(preview: PaymentCardInputView.Preview) {
        binding.previewNumber.text = preview.cardNumber
        binding.previewName.text = preview.ownerName
        binding.previewExpiryDate.text = preview.expiryDate
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's height spec is ignored and replaced by an exact height taken from the
        // width.
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec((MeasureSpec.getSize(widthMeasureSpec) / CREDIT_CARD_ASPECT_RATIO).toInt(), MeasureSpec.EXACTLY)
        )
    }
}
