/*
 * Writes the watched text into a MutableStateFlow on every change; the other two TextWatcher
 * callbacks do nothing.
 */
package io.jalvolia.core.payment_cards

import android.text.Editable
import android.text.TextWatcher
import kotlinx.coroutines.flow.MutableStateFlow

internal class TextFlowWatcher(private val flow: MutableStateFlow<String>) : TextWatcher {

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) { }

    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        // Retries compareAndSet until the write succeeds. A StateFlow skips values equal to its
        // current one, so unchanged text emits nothing.
        do {
            val curr = flow.value
            val new = text.toString()
        } while (!flow.compareAndSet(curr, new))
    }

    override fun afterTextChanged(ss: Editable?) { }
}
