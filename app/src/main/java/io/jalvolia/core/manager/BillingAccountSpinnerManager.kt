package io.jalvolia.core.manager

import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import kotlinx.coroutines.CoroutineScope

interface BillingAccountSpinnerManager {
    /**
     * Only scope and spinner are required; the others default to no title, no hint, start-aligned
     * text and no extra listener.
     */
    fun initData(
        scope: CoroutineScope,
        billAccountSpinner: AppCompatSpinner,
        titleView: AppCompatTextView? = null,
        hint: String? = null,
        visibleTextAlignment: Int = View.TEXT_ALIGNMENT_TEXT_START,
        itemSelectedListener: AdapterView.OnItemSelectedListener? = null
    )
}
