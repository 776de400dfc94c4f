/*
 * Sets the translation field of an SmsCodeLoginFragment. injectMembers takes one Translation from
 * the stored provider on each call and hands it to injectTranslation, which assigns it directly.
 */
package io.jalvolia.core.login.ui.sms;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.jalvolia.eliqmodels.translation.Translation;

public final class SmsCodeLoginFragment_MembersInjector implements MembersInjector<SmsCodeLoginFragment> {
  private final Provider<Translation> translationProvider;

  private SmsCodeLoginFragment_MembersInjector(Provider<Translation> translationProvider) {
    this.translationProvider = translationProvider;
  }

  @Override
  public void injectMembers(SmsCodeLoginFragment instance) {
    // The provider is asked again on every call, so injecting the same fragment twice may write a
    // different Translation over the first.
    injectTranslation(instance, translationProvider.get());
  }

  public static MembersInjector<SmsCodeLoginFragment> create(
      Provider<Translation> translationProvider) {
    return new SmsCodeLoginFragment_MembersInjector(translationProvider);
  }

  public static void injectTranslation(SmsCodeLoginFragment instance, Translation translation) {
    instance.translation = translation;
  }
}
