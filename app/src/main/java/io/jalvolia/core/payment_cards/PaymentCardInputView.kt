/*
 * Builds a card entry form from a layout binding and fills its labels and hints from Translation.
 * isFilledCorrectly reads the fields through the private getters, sets an error on each wrong one
 * and returns whether all of them passed. paymentCard reads the same getters and relies on that
 * check having passed first. Field errors clear as soon as the text changes, and the expiry field
 * is reformatted while the user types.
 */
package io.jalvolia.core.payment_cards

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import androidx.core.view.isVisible
import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.core.R
import io.jalvolia.core.databinding.ViewPaymentCardInputBinding
import io.jalvolia.core.utilities.PaymentCardExpiryDateFormattingTextWatcher
import io.jalvolia.core.utilities.extensions.resetErrorOnTextChanged
import io.jalvolia.eliqmodels.translation.Translation
import io.jalvolia.utils.PaymentCard
import io.jalvolia.utils.PaymentCardExpiryDate
import io.jalvolia.utils.PaymentCardSecurityCode
import java.time.YearMonth
import javax.inject.Inject

/**
 * The fields of a payment card: its type, number, expiry date (MM/YY), the name on it and its
 * security number. [isFilledCorrectly] marks each wrong field; [paymentCard] is the card they
 * hold, read only once they are correct.
 */
@AndroidEntryPoint(LinearLayout::class)
class PaymentCardInputView(
    context: Context,
    attrs: AttributeSet?,
) : Hilt_PaymentCardInputView(context, attrs) {

    @Inject
    lateinit var translation: Translation

    val binding = ViewPaymentCardInputBinding.inflate(LayoutInflater.from(context), this)

    /** The spinner's first row asks for a type; the card types follow in their order. */
    private val types = PaymentCard.Type.entries

    init {
        orientation = VERTICAL
        // In edit mode the children keep their layout defaults and translation is not read.
        if (!isInEditMode) setupChildren()
    }

    private fun setupChildren() {
        // Row 0 is the translated prompt and the types follow from row 1, so spinner row n maps to
        // types[n - 1].
        val labels = listOf(translation.paymentCard.type) + types.map { context.getString(it.formatted()) }
        binding.cardType.adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, labels)
        binding.cardTypeError.text = translation.paymentCard.missingCardType
        binding.cardNumberLayout.hint = translation.paymentCard.cardNumber
        binding.expiryDateLayout.hint = translation.paymentCard.expiryDateLabel
        binding.expiryDateLayout.placeholderText = translation.paymentCard.expiryDatePlaceholder
        binding.nameLayout.hint = translation.paymentCard.ownerName
        binding.nameLayout.helperText = translation.paymentCard.ownerNameHelperText
        binding.securityNumberLayout.hint = translation.paymentCard.securityNumber
        binding.securityNumberLayout.helperText = translation.paymentCard.securityNumberExplanation
        binding.cardNumberLayout.resetErrorOnTextChanged()
        binding.expiryDateLayout.resetErrorOnTextChanged()
        binding.expiryDate.addTextChangedListener(PaymentCardExpiryDateFormattingTextWatcher())
        binding.nameLayout.resetErrorOnTextChanged()
        binding.securityNumberLayout.resetErrorOnTextChanged()
    }

    /**
     * Position 0, the prompt, gives index -1, which getOrNull turns into null. Position 2 gives
     * types[1].
     */
    private val selectedType: PaymentCard.Type?
        get() = types.getOrNull(binding.cardType.selectedItemPosition - 1)

    /**
     * Non-digit characters such as spaces are dropped, so "1234 5678" gives "12345678".
     */
    private val number: String
        get() = binding.cardNumber.text.toString().filter { it.isDigit() }

    /**
     * Null when fromMmYyString cannot parse the trimmed text. The null is then reported as an
     * expiry error.
     */
    private val expiryDate: PaymentCardExpiryDate?
        get() = PaymentCardExpiryDate.fromMmYyString(binding.expiryDate.text.toString().trim())

    /** Every field is checked, so all errors show at once. */
    fun isFilledCorrectly(): Boolean {
        // There is no early return: every check runs, so each wrong field gets its error in the
        // same pass.
        var valid = true
        binding.cardTypeError.isVisible = selectedType == null
        if (selectedType == null) valid = false
        if (!isCardNumber(number)) {
            binding.cardNumberLayout.error = translation.paymentCard.cardNumberIsIncorrect
            valid = false
        }
        // A card is valid to the end of its expiry month.
        val expiry = expiryDate
        // For a card expiring in the current month, isBefore is false and the card passes. One
        // that expired last month fails.
        if (expiry == null || YearMonth.of(expiry.year.value, expiry.month).isBefore(YearMonth.now())) {
            binding.expiryDateLayout.error = translation.paymentCard.expiryDateIsIncorrect
            valid = false
        }
        if (binding.name.text.isNullOrBlank()) {
            binding.nameLayout.error = translation.common.field_cannot_not_empty
            valid = false
        }
        if (!PaymentCardSecurityCode.isCorrect(binding.securityNumber.text.toString())) {
            binding.securityNumberLayout.error = translation.paymentCard.securityNumberIsIncorrect
            valid = false
        }
        return valid
    }

    /** The entered card; throws unless [isFilledCorrectly] holds. */
    val paymentCard: PaymentCard
        get() = PaymentCard(
            number = number,
            ownerName = binding.name.text.toString().trim(),
            securityNumber = binding.securityNumber.text.toString(),
            expiryDate = expiryDate!!,
            type = selectedType!!,
        )

    /** 12 to 19 digits whose Luhn check sum is a multiple of 10. */
    private fun isCardNumber(digits: String): Boolean {
        if (digits.length !in 12..19) return false
        // Walks from the last digit. Every second digit from the right (odd index) is doubled, and
        // 9 is taken off when the result passes 9, so 7 gives 14, then 5. For 4111111111111111,
        // the seven doubled 1s give 14, the doubled 4 gives 8 and the eight undoubled 1s give 8.
        // The total is 30, a multiple of 10, so the number passes.
        val sum = digits.reversed().mapIndexed { index, c ->
            val d = c - '0'
            if (index % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d
        }.sum()
        return sum % 10 == 0
    }
}
