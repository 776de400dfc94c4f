/*
 * Builds SmsCodeLoginFragment.Model instances from three providers. create stores the providers,
 * and nothing is resolved until get. get fetches a SavedStateHandle, a LoginWithSmsCode and a
 * Translation and passes them to newInstance, which calls the Model constructor.
 */
package io.jalvolia.core.login.ui.sms;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.login.data.LoginWithSmsCode;
import io.jalvolia.eliqmodels.translation.Translation;

public final class SmsCodeLoginFragment_Model_Factory implements Factory<SmsCodeLoginFragment.Model> {
  private final Provider<SavedStateHandle> handleProvider;

  private final Provider<LoginWithSmsCode> loginProvider;

  private final Provider<Translation> translationProvider;

  private SmsCodeLoginFragment_Model_Factory(Provider<SavedStateHandle> handleProvider,
      Provider<LoginWithSmsCode> loginProvider, Provider<Translation> translationProvider) {
    this.handleProvider = handleProvider;
    this.loginProvider = loginProvider;
    this.translationProvider = translationProvider;
  }

  @Override
  public SmsCodeLoginFragment.Model get() {
    // Arguments are evaluated left to right, so the handle is fetched first and the translation
    // last. If a provider throws, the later ones are not asked and no Model is built.
    return newInstance(handleProvider.get(), loginProvider.get(), translationProvider.get());
  }

  public static SmsCodeLoginFragment_Model_Factory create(Provider<SavedStateHandle> handleProvider,
      Provider<LoginWithSmsCode> loginProvider, Provider<Translation> translationProvider) {
    return new SmsCodeLoginFragment_Model_Factory(handleProvider, loginProvider, translationProvider);
  }

  /**
   * Builds a Model from values already resolved, with no provider involved, and makes a new Model
   * on every call.
   */
  public static SmsCodeLoginFragment.Model newInstance(SavedStateHandle handle,
      LoginWithSmsCode login, Translation translation) {
    return new SmsCodeLoginFragment.Model(handle, login, translation);
  }
}
