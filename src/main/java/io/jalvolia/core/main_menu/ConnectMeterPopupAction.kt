/*
 * Shows a loading dialog while the connect flow runs with the activity's user connections, then
 * dismisses the dialog.
 */
package io.jalvolia.core.main_menu

import io.jalvolia.core.utilities.openEliqConnect

private class ConnectMeterPopupAction(private val activity: TabBarActivity) {

    suspend operator fun invoke() {
        activity.showLoadingDialog()
        activity.openEliqConnect(activity.getUserConnections)
        activity.dismissLoadingDialog()
    }

}
