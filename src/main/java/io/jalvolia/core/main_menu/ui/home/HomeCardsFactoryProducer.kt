/*
 * Gives the host activity's default ViewModelProvider.Factory. requireActivity throws if the
 * fragment is detached.
 */
package io.jalvolia.core.main_menu.ui.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

private class HomeCardsFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
