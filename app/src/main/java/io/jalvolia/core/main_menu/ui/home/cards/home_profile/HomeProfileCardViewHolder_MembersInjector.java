/*
 * Fills the homeProfileRepository field of a HomeProfileCardViewHolder that was built elsewhere,
 * instead of constructing the holder. A caller obtains the injector through create() and calls
 * injectMembers on each holder. That call takes a repository from the provider and assigns it
 * through injectHomeProfileRepository.
 */
package io.jalvolia.core.main_menu.ui.home.cards.home_profile;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.jalvolia.core.main_menu.home_profile_setup.HomeProfileRepository;

public final class HomeProfileCardViewHolder_MembersInjector implements MembersInjector<HomeProfileCardViewHolder> {
  private final Provider<HomeProfileRepository> homeProfileRepositoryProvider;

  private HomeProfileCardViewHolder_MembersInjector(
      Provider<HomeProfileRepository> homeProfileRepositoryProvider) {
    this.homeProfileRepositoryProvider = homeProfileRepositoryProvider;
  }

  public static MembersInjector<HomeProfileCardViewHolder> create(
      Provider<HomeProfileRepository> homeProfileRepositoryProvider) {
    return new HomeProfileCardViewHolder_MembersInjector(homeProfileRepositoryProvider);
  }

  @Override
  public void injectMembers(HomeProfileCardViewHolder instance) {
    // Every call asks the provider again, so holders get the same repository only if the binding
    // behind the provider returns one.
    injectHomeProfileRepository(instance, homeProfileRepositoryProvider.get());
  }

  /**
   * Writes the field directly, so homeProfileRepository must stay visible to this package. Nothing
   * is checked, so a null argument is stored as is.
   */
  public static void injectHomeProfileRepository(HomeProfileCardViewHolder instance,
      HomeProfileRepository homeProfileRepository) {
    instance.homeProfileRepository = homeProfileRepository;
  }
}
