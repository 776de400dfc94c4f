/*
 * A vertical form for choosing a top-up amount from three fixed chips or an "Other" chip that
 * reveals a free-text amount field. Checking a chip writes its Amount into the shared selection
 * flow. Each chip has a coroutine collecting that flow and unchecks its chip whenever another
 * amount is chosen, so at most one chip remains checked. Chip listeners, collectors and the text
 * watcher are installed on attach and removed on detach, and need a lifecycle owner in the view
 * tree. Callers read the choice through selectedAmount, which also shows error messages.
 */
package io.jalvolia.core.top_up

import android.animation.LayoutTransition
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.material.chip.Chip
import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.core.FALLBACK_CURRENCY
import io.jalvolia.core.databinding.ViewTopUpAmountBinding
import io.jalvolia.core.utilities.Utilities
import io.jalvolia.core.utilities.extensions.resetErrorOnTextChanged
import io.jalvolia.eliqmodels.translation.Translation
import io.jalvolia.utils.TopUpAmount
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(LinearLayout::class)
class TopUpAmountView(
    context: Context,
    attrs: AttributeSet?,
) : Hilt_TopUpAmountView(context, attrs) {
    @Inject
    lateinit var translation: Translation

    /**
     * Passing this as parent attaches the inflated children directly to this LinearLayout.
     */
    private val binding = ViewTopUpAmountBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        // Animates the amount field and messages as their visibility changes.
        layoutTransition = LayoutTransition()
    }

    init {
        // setupChildren reads the injected translation, so it is skipped in the layout editor
        // preview.
        if (!isInEditMode) setupChildren(binding)
    }

    private fun setupChildren(binding: ViewTopUpAmountBinding) {
        binding.selectAmount.text = translation.guestTopUp.selectAmount
        binding.amount10.text = Utilities.getCurrencyFormattedValue(10.0, false)
        binding.amount15.text = Utilities.getCurrencyFormattedValue(15.0, false)
        binding.amount20.text = Utilities.getCurrencyFormattedValue(20.0, false)
        binding.amountOther.text = translation.guestTopUp.other
        binding.amountLayout.prefixText = FALLBACK_CURRENCY.symbol
        binding.amountLayout.resetErrorOnTextChanged()
        binding.amountNotSelected.text = translation.guestTopUp.amountNotSelected
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // These run on every attach, and onDetachedFromWindow cancels the previous collectors so
        // they do not pile up.
        binding.setup(binding.amount10, Amount.Fixed10)
        binding.setup(binding.amount15, Amount.Fixed15)
        binding.setup(binding.amount20, Amount.Fixed20)
        // Unchecking Other, including when a collector clears it, hides the free-text field again.
        binding.setup(binding.amountOther, Amount.Other) {
            binding.amountLayout.isVisible = it
            if (it) binding.amount.requestFocus()
        }

        amountWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) = Unit

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) = binding.amountNotSelected.run {
                // Typing an amount clears any earlier "amount not selected" message.
                isVisible = false
            }

            override fun afterTextChanged(s: Editable?) = Unit
        }.also { binding.amount.addTextChangedListener(it) }
    }

    override fun onDetachedFromWindow() {
        collectorJobs.forEach { it.cancel() }
        collectorJobs.clear()
        amountWatcher?.let { binding.amount.removeTextChangedListener(it) }
        amountWatcher = null
        super.onDetachedFromWindow()
    }

    private enum class Amount {
        Fixed10,
        Fixed15,
        Fixed20,
        Other,
    }

    /**
     * Starts as null, so the first collection unchecks every chip. Tapping 15 sets Fixed15, and
     * the collectors for 10, 20 and Other uncheck their chips.
     */
    private val selection: MutableStateFlow<Amount?> = MutableStateFlow(null)

    private val collectorJobs = mutableListOf<Job>()

    private var amountWatcher: TextWatcher? = null

    private fun ViewTopUpAmountBinding.setup(
        chip: Chip,
        amount: Amount,
        onCheckedChange: (Boolean) -> Unit = {},
    ) {
        // Only one amount chip stays checked: the others uncheck when the selection moves away from them.
        collectorJobs += chip.findViewTreeLifecycleOwner()!!.lifecycleScope.launch {
            // The lifecycleOwner lookup throws if the view is attached outside a lifecycle-owning
            // tree.
            selection.collectLatest { if (it != amount) chip.isChecked = false }
        }

        chip.setOnCheckedChangeListener { _, isChecked ->
            amountNotSelected.isVisible = false
            // Unchecking a chip leaves the selection unchanged, so only a new check moves it.
            if (isChecked) selection.value = amount

            onCheckedChange(isChecked)
        }
    }

    fun selectedAmount(): TopUpAmount? {
        return when {
            // Fixed chips are tested before Other, and the first checked chip in this order wins.
            binding.amount10.isChecked -> TopUpAmount(10)
            binding.amount15.isChecked -> TopUpAmount(15)
            binding.amount20.isChecked -> TopUpAmount(20)
            binding.amountOther.isChecked ->
                binding.amount.text!!.toString().toIntOrNull().run {
                    when {
                        this != null && isValidAmount(this) -> TopUpAmount(this)
                        else -> {
                            binding.amountLayout.error = translation.topUp.invalidAmount
                            null
                        }
                    }
                }

            else -> {
                // No chip is checked, so the missing selection is shown and the caller gets null.
                binding.amountNotSelected.isVisible = true
                null
            }
        }
    }
}
