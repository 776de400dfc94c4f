package io.jalvolia.core.main_menu.ui.settings.customer_info.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 *  Supplies the CreationExtras for the view model
 *  of [CustomerInfoActivity], falling back to the
 *  activity's default extras.
 * */

internal class CustomerInfoExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val viewModelsActivity: ComponentActivity
) : () -> CreationExtras {

    /**
     * The supplied producer is called on every invocation, and its result is never merged with the
     * default extras.
     */
    override fun invoke(): CreationExtras = extrasProducer?.let { it() }
        ?: viewModelsActivity.defaultViewModelCreationExtras
}
