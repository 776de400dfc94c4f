/*
 * Links a spinner to the stored billing accounts. initData starts collecting them in the caller's
 * scope and binds each emission to the spinner. This object's own selection callbacks forward to
 * the listener the screen passed in.
 */
package io.jalvolia.core.manager

import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import io.jalvolia.core.main_menu.ui.bills.usecase.GetBillingAccountUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Fills a spinner with the user's billing accounts as they are stored, and passes the selection on
 * to the screen's listener.
 */
class BillingAccountSpinnerManagerImpl @Inject constructor(
    private val getBillingAccountUseCase: GetBillingAccountUseCase,
) : BillingAccountSpinnerManager, AdapterView.OnItemSelectedListener {

    /**
     * Replaced on every initData call; while it is null, selection events are dropped.
     */
    private var itemSelectedListener: AdapterView.OnItemSelectedListener? = null

    override fun initData(
        scope: CoroutineScope,
        billAccountSpinner: AppCompatSpinner,
        titleView: AppCompatTextView?,
        hint: String?,
        visibleTextAlignment: Int,
        itemSelectedListener: AdapterView.OnItemSelectedListener?,
    ) {
        this.itemSelectedListener = itemSelectedListener
        // Collection lasts as long as the given scope. collectLatest abandons a bind still in
        // progress when newer accounts arrive.
        scope.launch {
            getBillingAccountUseCase.getBillingAccounts().collectLatest { accounts ->
                bindBillingAccounts(accounts, billAccountSpinner, hint, visibleTextAlignment, titleView)
            }
        }
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Passes the event through unchanged, so the position matches the bound accounts.
        itemSelectedListener?.onItemSelected(parent, view, position, id)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        itemSelectedListener?.onNothingSelected(parent)
    }
}
