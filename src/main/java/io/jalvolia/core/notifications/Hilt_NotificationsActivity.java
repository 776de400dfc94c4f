/*
 * Base activity that makes NotificationsActivity receive its dependencies once a Context exists.
 * The constructor registers a context-available listener, and that listener calls inject. inject
 * fetches the activity's component, casts it to NotificationsActivity_GeneratedInjector and
 * injects this instance.
 */
package io.jalvolia.core.notifications;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import io.jalvolia.core.base.BaseActivity;

public abstract class Hilt_NotificationsActivity extends BaseActivity {
  /**
   * Guards inject so that repeated calls do nothing after the first.
   */
  private boolean injected = false;

  Hilt_NotificationsActivity() {
    super();

    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The flag is set before injecting, so if injection throws, later calls will not retry it.
    if (!injected) {
      injected = true;
      ((NotificationsActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectNotificationsActivity((NotificationsActivity) UnsafeCasts.<Object>unsafeCast(this));
    }
  }
}
