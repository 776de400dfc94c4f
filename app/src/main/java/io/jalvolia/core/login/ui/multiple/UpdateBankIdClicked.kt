/*
 * Records whether the BankID option was clicked in the fragment's bankIdClicked holder.
 */
package io.jalvolia.core.login.ui.multiple

internal fun DynamicLoginFragment.updateBankIdClicked(state: Boolean) {
    bankIdClicked.value = state
}
