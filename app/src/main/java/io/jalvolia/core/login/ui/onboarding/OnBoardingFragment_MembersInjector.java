/*
 * Sets the appStructureRepository field on an OnBoardingFragment that already exists, using a
 * Dagger provider captured when create builds the injector. injectMembers reads the provider and
 * passes the value to injectAppStructureRepository.
 */
package io.jalvolia.core.login.ui.onboarding;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.jalvolia.appstructure.domain.repository.AppStructureRepository;

public final class OnBoardingFragment_MembersInjector implements MembersInjector<OnBoardingFragment> {
  private final Provider<AppStructureRepository> appStructureRepositoryProvider;

  private OnBoardingFragment_MembersInjector(
      Provider<AppStructureRepository> appStructureRepositoryProvider) {
    this.appStructureRepositoryProvider = appStructureRepositoryProvider;
  }

  @Override
  public void injectMembers(OnBoardingFragment instance) {
    // The provider is asked on every call, so injecting the same fragment twice can leave a
    // different repository in the field.
    injectAppStructureRepository(instance, appStructureRepositoryProvider.get());
  }

  public static MembersInjector<OnBoardingFragment> create(
      Provider<AppStructureRepository> appStructureRepositoryProvider) {
    return new OnBoardingFragment_MembersInjector(appStructureRepositoryProvider);
  }

  /**
   * Writes the field directly, so the fragment's field must stay non-private and in this package.
   */
  public static void injectAppStructureRepository(OnBoardingFragment instance,
      AppStructureRepository appStructureRepository) {
    instance.appStructureRepository = appStructureRepository;
  }
}
