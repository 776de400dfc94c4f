/*
 * Hands out the activity's default view-model factory, reading it at each call rather than at
 * construction.
 */
package io.jalvolia.core.main_menu

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class FactoryDefault(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
