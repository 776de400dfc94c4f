/*
 * Lists the PV cards in a plain RecyclerView built in code. The adapter gets the card list from
 * the view model first, then the usage and savings data each time their LiveData emits. The
 * observers are tied to the view lifecycle.
 */
package io.jalvolia.core.main_menu.ui.pv

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.core.listener.OnMoveTabListener

/** The PV tab: the config's PV cards (usage, savings) in a list. */
@AndroidEntryPoint(Fragment::class)
class PVFragment : Hilt_PVFragment() {

    private val viewModel by viewModels<PVViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(inflater.context) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The host activity must implement OnMoveTabListener, or this cast throws.
        val adapter = PVRecyclerViewAdapter(requireActivity() as OnMoveTabListener)
        (view as RecyclerView).adapter = adapter
        adapter.addViews(viewModel.cards)
        viewModel.usageCardData.observe(viewLifecycleOwner) { adapter.addUsageData(it) }
        viewModel.savingCardData.observe(viewLifecycleOwner) { adapter.addSavingsData(it) }
    }
}
