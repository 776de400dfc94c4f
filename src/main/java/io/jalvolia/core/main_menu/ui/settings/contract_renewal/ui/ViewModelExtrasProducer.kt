/*
 * Supplies CreationExtras for creating a view model: the given producer's extras when one is
 * passed, otherwise the activity's default extras.
 */
package io.jalvolia.core.main_menu.ui.settings.contract_renewal.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
