/*
 * Hosts one fragment picked by the "key" extra of its launch intent, and only the bills type maps
 * to a fragment. onCreate inflates the layout, adds that fragment on first creation, then
 * registers a back callback that works from the fragment back stack. Intents are built through the
 * companion, so the extra name written matches the one getBaseFragment reads.
 */
package io.jalvolia.core.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.analytics.events.Screen
import io.jalvolia.core.databinding.ActivityFragmentBinding
import io.jalvolia.core.main_menu.ui.bills.ui.BillsFragment

@AndroidEntryPoint(BaseActivity::class)
class FragmentActivity : Hilt_FragmentActivity() {

    private lateinit var binding: ActivityFragmentBinding

    /**
     * Null, so BaseActivity's onResume reports no screen for this host.
     */
    override var trackableScreen: Screen? = null
    private fun getBaseFragment(): BaseFragment {
        // A missing or unknown type throws here, during onCreate, so the activity cannot open
        // without a valid type.
        return when (intent.getStringExtra(KEY)) {
            TYPE_BILLS -> BillsFragment()

            else -> throw IllegalArgumentException("${intent.getStringExtra(KEY)} doesn't map to a fragment")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityFragmentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            // Putting the first fragment on the back stack makes the count start at 1, so the
            // first back press finishes the activity.
            supportFragmentManager.beginTransaction()
                .add(binding.fragment.id, getBaseFragment())
                .addToBackStack(null)
                .commit()
        }

        addOnBackPressedCallback()
    }

    private fun addOnBackPressedCallback() {
        // Tied to this activity's lifecycle, so the callback is dropped when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    when {
                        // Finishing on the last entry avoids popping to a blank screen.
                        supportFragmentManager.backStackEntryCount == 1 -> finish()
                        supportFragmentManager.backStackEntryCount > 1 -> supportFragmentManager.popBackStack()
                        else -> onBackPressedDispatcher.onBackPressed()
                    }
                }
            },
        )
    }

    companion object {

        private const val KEY = "key"
        private const val TYPE_BILLS = "bills"
        private const val DATE = "scrollToDate"

        /**
         * Callers use newBillsIntent, which leaves the date extra null.
         */
        private fun create(context: Context, type: String, date: String? = null) =
            Intent(context, FragmentActivity::class.java).apply {
                putExtra(KEY, type)
                putExtra(DATE, date)
            }

        fun newBillsIntent(context: Context) = create(context, TYPE_BILLS)
    }
}
