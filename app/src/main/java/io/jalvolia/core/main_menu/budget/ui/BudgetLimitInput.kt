/*
 * Sets up the budget limit field: digit-only entry, the currency symbol as prefix, and the hint.
 */
package io.jalvolia.core.main_menu.budget.ui

import android.text.InputType
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import io.jalvolia.core.R
import io.jalvolia.core.utilities.Utilities
import io.jalvolia.core.utilities.extensions.resetErrorOnTextChanged
import io.jalvolia.eliqmodels.translation.Translation

/** The budget's limit field: whole amounts in the currency, its symbol before them. */
fun Translation.setupBudgetLimitInput(layout: TextInputLayout, editText: EditText) {
    // A plain number class without the decimal flag, so the keyboard offers whole numbers only.
    editText.inputType = InputType.TYPE_CLASS_NUMBER
    // The symbol comes from formatting zero and dropping digits, dots and commas. For example,
    // "$0.00" becomes "$" and "0,00 kr" becomes "kr".
    layout.prefixText = Utilities.getCurrencyFormattedValue(0.0).filterNot { it.isDigit() || it == '.' || it == ',' }.trim()
    // The hint comes from an Android string resource, not from the Translation receiver.
    layout.hint = layout.context.getString(R.string.budget_amount)
    layout.resetErrorOnTextChanged()
}
