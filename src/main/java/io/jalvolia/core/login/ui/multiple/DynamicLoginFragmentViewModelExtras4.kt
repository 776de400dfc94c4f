package io.jalvolia.core.login.ui.multiple

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Prefers the producer's extras, then the owner's defaults, else empty extras.
public class DynamicLoginFragmentViewModelExtras4(
  private val extrasProducer: (() -> CreationExtras)?,
  private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
  public override operator fun invoke(): CreationExtras {
    // The producer's type is non-null, so this is null only when no producer was passed.
    val factoryPromise = extrasProducer?.invoke()
    if (factoryPromise != null) {
      return factoryPromise
    }
    // Reached only without a producer, so a supplied producer never forces the lazy owner.
    val owner = ownerDelegate.value
    return (owner as? HasDefaultViewModelProviderFactory)?.getDefaultViewModelCreationExtras()
        ?: CreationExtras.Empty
  }
}
