/*
 * Returns creation extras for a view model, preferring a supplied producer, then the lazy owner's
 * default extras.
 */
package io.jalvolia.core.main_menu.ui.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProducer2(
        private val extrasProducer: (() -> CreationExtras)?,
        private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    /**
     * Forces the lazy owner, and the explicit cast repeats the type check already made.
     */
    override fun invoke() = extrasProducer?.invoke() ?: if (ownerDelegate.value is HasDefaultViewModelProviderFactory) {
        (ownerDelegate.value as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
    } else {
        // An owner without a default factory gives empty extras, never null.
        CreationExtras.Empty
    }
}
