package io.jalvolia.core.top_up

import android.content.Context
import android.text.InputType
import android.text.InputFilter
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint
import dev.forkhandles.result4k.Failure
import dev.forkhandles.result4k.Result
import dev.forkhandles.result4k.Success
import io.jalvolia.core.Loadable
import io.jalvolia.core.payment_cards.PaymentCard
import io.jalvolia.core.utilities.extensions.resetErrorOnTextChanged
import io.jalvolia.eliqmodels.translation.Translation
import io.jalvolia.utils.PaymentCardSecurityCode
import javax.inject.Inject

/**
 * The user's stored payment cards to pay with: one to choose, then its security number. While the
 * cards load it shows progress, and a failure shows its reason. A guest's list is empty, so
 * nothing shows.
 */
@AndroidEntryPoint(LinearLayout::class)
class ChoosePaymentCardView(
    context: Context,
    attrs: AttributeSet?,
) : Hilt_ChoosePaymentCardView(context, attrs) {

    @Inject
    lateinit var translation: Translation

    private var cards: List<PaymentCard> = emptyList()
    private val cardGroup = RadioGroup(context)
    private val securityNumberLayout = TextInputLayout(context)
    private val securityNumber = TextInputEditText(securityNumberLayout.context)

    init {
        orientation = VERTICAL
    }

    /** Shows [cards], then calls [onShown] so the caller can update what depends on them. */
    fun setCards(cards: Loadable<Result<List<PaymentCard>, String>>, onShown: () -> Unit) {
        removeAllViews()
        this.cards = emptyList()
        cardGroup.removeAllViews()
        when (cards) {
            Loadable.Loading -> addView(ProgressBar(context))
            is Loadable.Loaded -> when (val result = cards.data) {
                is Failure -> addView(TextView(context).apply { text = result.reason })
                is Success -> showCards(result.value)
            }
        }
        onShown()
    }

    private fun showCards(cards: List<PaymentCard>) {
        this.cards = cards
        if (cards.isEmpty()) return
        cardGroup.removeAllViews()
        cards.forEachIndexed { index, card ->
            cardGroup.addView(RadioButton(context).apply {
                id = View.generateViewId()
                text = card.title
                isChecked = card.isDefault || (index == 0 && cards.none { it.isDefault })
            })
        }
        addView(cardGroup)
        securityNumberLayout.hint = translation.paymentCard.securityNumber
        securityNumberLayout.resetErrorOnTextChanged()
        if (securityNumber.parent == null) {
            securityNumber.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            securityNumber.filters = arrayOf(InputFilter.LengthFilter(3))
            securityNumberLayout.addView(securityNumber)
        }
        addView(securityNumberLayout)
    }

    /**
     * The chosen card with its security number; null (and the error shown) while the number is
     * not three digits, or when no card is chosen.
     */
    val selectedCard: Pair<PaymentCard, PaymentCardSecurityCode>?
        get() {
            val index = (0 until cardGroup.childCount).firstOrNull {
                (cardGroup.getChildAt(it) as RadioButton).isChecked
            } ?: return null
            val code = securityNumber.text.toString()
            if (!PaymentCardSecurityCode.isCorrect(code)) {
                securityNumberLayout.error = translation.paymentCard.securityNumberIsIncorrect
                return null
            }
            return cards[index] to PaymentCardSecurityCode(code)
        }
}
