/*
 * Supplies view-model creation extras from the given producer, and falls back to the activity's
 * default extras when no producer is given.
 */
package io.jalvolia.core.main_menu

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ExtrasWithDefault(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: activity.defaultViewModelCreationExtras
}
