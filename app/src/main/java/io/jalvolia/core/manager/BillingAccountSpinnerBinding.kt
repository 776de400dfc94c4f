package io.jalvolia.core.manager

import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import io.jalvolia.core.R
import io.jalvolia.core.ui_components.EliqSpinnerAdapter
import io.jalvolia.core.ui_components.EliqSpinnerItem
import io.jalvolia.core.utilities.extensions.alignDropDownWidth
import io.jalvolia.core.utilities.extensions.remove
import io.jalvolia.core.utilities.extensions.setSpinnerFocusable
import io.jalvolia.core.utilities.extensions.show
import io.jalvolia.eliqmodels.billing.BillingAccount

/*
/ This will bind the user's billing accounts to the spinner and show it if there is more than 1 account
 */
internal fun BillingAccountSpinnerManagerImpl.bindBillingAccounts(
    accounts: Array<BillingAccount>,
    billAccountSpinner: AppCompatSpinner,
    hint: String?,
    visibleTextAlignment: Int,
    titleView: AppCompatTextView?
) = with(billAccountSpinner) {
    // The adapter is installed once. A repeat call, or an empty array, only realigns the drop-down
    // width.
    if (adapter == null && accounts.isNotEmpty()) {
        setSpinnerFocusable()
        adapter = EliqSpinnerAdapter(
            context,
            R.layout.simple_spinner_item,
            accounts.map { EliqSpinnerItem(it.user_ref) },
            hint?.let { EliqSpinnerItem(hint) }
        )
        textAlignment = visibleTextAlignment
        onItemSelectedListener = this@bindBillingAccounts

        // The spinner appears only when there is a choice; with a single account the title view
        // shows instead.
        if (accounts.size > 1) {
            show()
            titleView?.remove()

        } else {
            remove()
            titleView?.show()
        }

        setSelection(0, true)
    }

    alignDropDownWidth()
}
