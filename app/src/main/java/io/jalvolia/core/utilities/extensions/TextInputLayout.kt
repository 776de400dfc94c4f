package io.jalvolia.core.utilities.extensions

import androidx.core.widget.doOnTextChanged
import com.google.android.material.textfield.TextInputLayout

/** Clears the field's error as soon as its text is edited. */
fun TextInputLayout.resetErrorOnTextChanged() {
    editText?.doOnTextChanged { _, _, _, _ -> error = null }
}
