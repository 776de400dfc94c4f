/*
 * Turns a contract renewal result into UI on the given activity after closing its loading dialog.
 */
package io.jalvolia.core.main_menu.ui.settings.contract_renewal.ui

import io.jalvolia.core.utilities.dialog.DialogFactory

internal class ContractRenewalResultCollector(private val activity: SettingContractRenewalActivity) {
    suspend fun collect(result: ContractRenewalUIResult) {
        activity.dismissLoadingDialog()
        when (result) {
            is ContractRenewalUIResult.Success -> activity.initWebView(result.url)
            is ContractRenewalUIResult.Error -> {
                // On failure, the error dialog's positive button goes back, which leaves the
                // screen.
                DialogFactory.buildGeneralErrorDialog(
                    context = activity,
                    positiveClickListener = { activity.onBackPressedDispatcher.onBackPressed() },
                ).show()
            }
        }
    }
}
