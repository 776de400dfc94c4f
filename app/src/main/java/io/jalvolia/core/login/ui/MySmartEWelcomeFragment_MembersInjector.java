/*
 * Sets the translation field of a MySmartEWelcomeFragment: create wraps a provider, and
 * injectMembers resolves it and hands the value to injectTranslation.
 */
package io.jalvolia.core.login.ui;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.jalvolia.eliqmodels.translation.Translation;

public final class MySmartEWelcomeFragment_MembersInjector implements MembersInjector<MySmartEWelcomeFragment> {
  private final Provider<Translation> translationProvider;

  private MySmartEWelcomeFragment_MembersInjector(Provider<Translation> translationProvider) {
    this.translationProvider = translationProvider;
  }

  /**
   * Asks the provider again on every call, so injecting the same fragment twice can assign a
   * different object.
   */
  @Override
  public void injectMembers(MySmartEWelcomeFragment instance) {
    injectTranslation(instance, translationProvider.get());
  }

  public static MembersInjector<MySmartEWelcomeFragment> create(
      Provider<Translation> translationProvider) {
    return new MySmartEWelcomeFragment_MembersInjector(translationProvider);
  }

  /**
   * Writes the field directly, so the fragment's translation field must stay visible within this
   * package.
   */
  public static void injectTranslation(MySmartEWelcomeFragment instance, Translation translation) {
    instance.translation = translation;
  }
}
