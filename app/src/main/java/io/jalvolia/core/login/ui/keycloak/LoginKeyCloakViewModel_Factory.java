/*
 * Supplies LoginKeyCloakViewModel objects to the Dagger graph. The factory holds one Provider for
 * each of its ten constructor dependencies and resolves them lazily. create() stores the
 * providers. get() asks each provider for a value and forwards the results to newInstance, which
 * invokes the constructor. Sharing or recreation of a dependency between calls is controlled by
 * the providers themselves, not by this class.
 */
package io.jalvolia.core.login.ui.keycloak;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.analytics.AnalyticsRepository;
import io.jalvolia.core.consent.domain.usecase.FetchUserConsentsUseCase;
import io.jalvolia.core.consent.domain.usecase.GetConsentsUseCase;
import io.jalvolia.core.consent.domain.usecase.UpdateConsentUseCase;
import io.jalvolia.core.login.domain.LoginRepository;
import io.jalvolia.core.login.domain.usecase.LogoutUseCase;
import io.jalvolia.core.main_menu.home_profile_setup.HomeProfileRepository;
import io.jalvolia.core.notifications.data.NotificationsRepository;
import io.jalvolia.core.translation.domain.repository.TranslationRepository;
import io.jalvolia.core.translation.domain.usecase.FetchTranslationsUseCase;

/**
 * Dagger Factory for the KeyCloak login view model. Its state is limited to the final provider
 * fields set once at construction.
 */
public final class LoginKeyCloakViewModel_Factory implements Factory<LoginKeyCloakViewModel> {
  /**
   * Each provider is read only when get() runs. Nothing here guards against null, so a missing
   * provider fails at the first get() rather than at create().
   */
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<NotificationsRepository> notificationsRepositoryProvider;

  private final Provider<HomeProfileRepository> homeProfileRepositoryProvider;

  private final Provider<TranslationRepository> translationRepositoryProvider;

  private final Provider<FetchUserConsentsUseCase> fetchUserConsentsUseCaseProvider;

  private final Provider<GetConsentsUseCase> getConsentsUseCaseProvider;

  private final Provider<UpdateConsentUseCase> updateConsentUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<FetchTranslationsUseCase> fetchTranslationsUseCaseProvider;

  /**
   * Private so that construction goes through create(). It assigns the fields and does not call
   * any provider, so no dependency is built yet.
   */
  private LoginKeyCloakViewModel_Factory(Provider<LoginRepository> loginRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<NotificationsRepository> notificationsRepositoryProvider,
      Provider<HomeProfileRepository> homeProfileRepositoryProvider,
      Provider<TranslationRepository> translationRepositoryProvider,
      Provider<FetchUserConsentsUseCase> fetchUserConsentsUseCaseProvider,
      Provider<GetConsentsUseCase> getConsentsUseCaseProvider,
      Provider<UpdateConsentUseCase> updateConsentUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<FetchTranslationsUseCase> fetchTranslationsUseCaseProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
    this.homeProfileRepositoryProvider = homeProfileRepositoryProvider;
    this.translationRepositoryProvider = translationRepositoryProvider;
    this.fetchUserConsentsUseCaseProvider = fetchUserConsentsUseCaseProvider;
    this.getConsentsUseCaseProvider = getConsentsUseCaseProvider;
    this.updateConsentUseCaseProvider = updateConsentUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.fetchTranslationsUseCaseProvider = fetchTranslationsUseCaseProvider;
  }

  /**
   * The providers are called in the order their arguments appear. An exception from one stops the
   * rest from being called, and no view model is produced.
   */
  @Override
  public LoginKeyCloakViewModel get() {
    return newInstance(loginRepositoryProvider.get(), analyticsRepositoryProvider.get(), notificationsRepositoryProvider.get(), homeProfileRepositoryProvider.get(), translationRepositoryProvider.get(), fetchUserConsentsUseCaseProvider.get(), getConsentsUseCaseProvider.get(), updateConsentUseCaseProvider.get(), logoutUseCaseProvider.get(), fetchTranslationsUseCaseProvider.get());
  }

  /**
   * Static factory method that passes the ten providers straight to the private constructor in the
   * same positions. It performs no validation.
   */
  public static LoginKeyCloakViewModel_Factory create(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<NotificationsRepository> notificationsRepositoryProvider,
      Provider<HomeProfileRepository> homeProfileRepositoryProvider,
      Provider<TranslationRepository> translationRepositoryProvider,
      Provider<FetchUserConsentsUseCase> fetchUserConsentsUseCaseProvider,
      Provider<GetConsentsUseCase> getConsentsUseCaseProvider,
      Provider<UpdateConsentUseCase> updateConsentUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<FetchTranslationsUseCase> fetchTranslationsUseCaseProvider) {
    return new LoginKeyCloakViewModel_Factory(loginRepositoryProvider, analyticsRepositoryProvider, notificationsRepositoryProvider, homeProfileRepositoryProvider, translationRepositoryProvider, fetchUserConsentsUseCaseProvider, getConsentsUseCaseProvider, updateConsentUseCaseProvider, logoutUseCaseProvider, fetchTranslationsUseCaseProvider);
  }

  /**
   * Lets callers with concrete dependencies build a view model without providers. Because it uses
   * new, every call produces a separate instance.
   */
  public static LoginKeyCloakViewModel newInstance(LoginRepository loginRepository,
      AnalyticsRepository analyticsRepository, NotificationsRepository notificationsRepository,
      HomeProfileRepository homeProfileRepository, TranslationRepository translationRepository,
      FetchUserConsentsUseCase fetchUserConsentsUseCase, GetConsentsUseCase getConsentsUseCase,
      UpdateConsentUseCase updateConsentUseCase, LogoutUseCase logoutUseCase,
      FetchTranslationsUseCase fetchTranslationsUseCase) {
    // The argument order matches the LoginKeyCloakViewModel constructor. get() funnels through
    // here, so any reordering affects both creation paths.
    return new LoginKeyCloakViewModel(loginRepository, analyticsRepository, notificationsRepository, homeProfileRepository, translationRepository, fetchUserConsentsUseCase, getConsentsUseCase, updateConsentUseCase, logoutUseCase, fetchTranslationsUseCase);
  }
}
