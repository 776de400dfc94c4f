package io.jalvolia.core.login.ui.multiple

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Uses the owner's default factory, falling back to the fragment's own.
public class DynamicLoginFragmentViewModelFactory15(
  private val fragment: Fragment,
  private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
  public override operator fun invoke(): ViewModelProvider.Factory {
    // Reading value here forces the lazy owner when the factory is looked up, not at construction.
    val owner = ownerDelegate.value
    // An owner without a default factory yields null, so the fragment's own factory is used.
    return (owner as? HasDefaultViewModelProviderFactory)?.getDefaultViewModelProviderFactory()
        ?: fragment.getDefaultViewModelProviderFactory()
  }
}
