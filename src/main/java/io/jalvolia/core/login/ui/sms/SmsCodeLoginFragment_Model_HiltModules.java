/*
 * Registers SmsCodeLoginFragment.Model in two maps keyed by its class. BindsModule maps the key to
 * the Model itself as a ViewModel, and KeyModule maps the same key to true.
 */
package io.jalvolia.core.login.ui.sms;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SmsCodeLoginFragment_Model_HiltModules {
  /**
   * Private constructor, since the outer class only groups the two modules.
   */
  private SmsCodeLoginFragment_Model_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SmsCodeLoginFragment.Model.class)
    public abstract ViewModel binds(SmsCodeLoginFragment.Model vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SmsCodeLoginFragment.Model.class)
    public static boolean provide() {
      return true;
    }
  }
}
