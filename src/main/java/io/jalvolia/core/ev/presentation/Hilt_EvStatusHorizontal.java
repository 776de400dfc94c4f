/*
 * Base class for EvStatusHorizontal that runs Hilt field injection from its constructor. After the
 * EvStatusView constructor finishes, inject() runs unless the view is in edit mode. inject() casts
 * this view to a component holder, takes its component, and calls the injector's
 * EvStatusHorizontal method. A flag guards that step so it runs once.
 */
package io.jalvolia.core.ev.presentation;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_EvStatusHorizontal extends EvStatusView {
  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can extend through this constructor.
   */
  Hilt_EvStatusHorizontal(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    if (!isInEditMode()) {
      // Skip injection in the layout editor
      inject();
    }
  }

  @Override
  protected void inject() {
    if (!injected) {
      // The flag is set before the cast chain runs, so if the component lookup or a cast throws,
      // later calls return early rather than retry.
      injected = true;
      ((EvStatusHorizontal_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectEvStatusHorizontal((EvStatusHorizontal) UnsafeCasts.unsafeCast(this));
    }
  }
}
