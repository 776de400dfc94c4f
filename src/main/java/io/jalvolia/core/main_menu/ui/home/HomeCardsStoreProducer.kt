/*
 * Returns the host activity's ViewModelStore, so view models stored there are shared with the
 * activity.
 */
package io.jalvolia.core.main_menu.ui.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class HomeCardsStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
