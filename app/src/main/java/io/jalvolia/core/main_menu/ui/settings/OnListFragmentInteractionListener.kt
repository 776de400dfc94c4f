package io.jalvolia.core.main_menu.ui.settings

/** Told which row of the settings list was tapped. */
interface OnListFragmentInteractionListener {
    fun onListFragmentInteraction(item: SettingsItemWrapper)
}
