/*
 * Builds LoginEmailAccountViewModel objects for the Dagger graph. The factory keeps one Provider
 * for each of the ten constructor dependencies and resolves them only when get() runs. create()
 * wraps the providers once. Each later get() pulls a value from every provider and passes it to
 * newInstance, which calls the view model constructor directly. Whether a dependency is shared or
 * new on each call is decided by its provider, not by this factory.
 */
package io.jalvolia.core.login.ui.email_account;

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
 * Implements Dagger's Factory, so the component can obtain a ready view model through a single
 * get() call. The only state is the ten final provider fields.
 */
public final class LoginEmailAccountViewModel_Factory implements Factory<LoginEmailAccountViewModel> {
  /**
   * The provider fields are read only inside get(), and none is checked for null here. A null
   * provider therefore surfaces as a NullPointerException on the first get(), not when create()
   * runs.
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
   * Private, so every instance comes from create(). It only stores the providers and calls none of
   * them, so building the factory never creates any dependency.
   */
  private LoginEmailAccountViewModel_Factory(Provider<LoginRepository> loginRepositoryProvider,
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
   * Java evaluates arguments left to right, so the providers are asked in field order. If one
   * throws, the providers after it are not called and no view model is built.
   */
  @Override
  public LoginEmailAccountViewModel get() {
    return newInstance(loginRepositoryProvider.get(), analyticsRepositoryProvider.get(), notificationsRepositoryProvider.get(), homeProfileRepositoryProvider.get(), translationRepositoryProvider.get(), fetchUserConsentsUseCaseProvider.get(), getConsentsUseCaseProvider.get(), updateConsentUseCaseProvider.get(), logoutUseCaseProvider.get(), fetchTranslationsUseCaseProvider.get());
  }

  /**
   * Static entry point for building the factory. It does no checking and forwards the ten
   * providers to the private constructor, position for position.
   */
  public static LoginEmailAccountViewModel_Factory create(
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
    return new LoginEmailAccountViewModel_Factory(loginRepositoryProvider, analyticsRepositoryProvider, notificationsRepositoryProvider, homeProfileRepositoryProvider, translationRepositoryProvider, fetchUserConsentsUseCaseProvider, getConsentsUseCaseProvider, updateConsentUseCaseProvider, logoutUseCaseProvider, fetchTranslationsUseCaseProvider);
  }

  /**
   * Skips providers entirely for callers that already hold concrete dependencies. Each call uses
   * new, so two calls with the same arguments still yield two distinct view models.
   */
  public static LoginEmailAccountViewModel newInstance(LoginRepository loginRepository,
      AnalyticsRepository analyticsRepository, NotificationsRepository notificationsRepository,
      HomeProfileRepository homeProfileRepository, TranslationRepository translationRepository,
      FetchUserConsentsUseCase fetchUserConsentsUseCase, GetConsentsUseCase getConsentsUseCase,
      UpdateConsentUseCase updateConsentUseCase, LogoutUseCase logoutUseCase,
      FetchTranslationsUseCase fetchTranslationsUseCase) {
    // This argument order must mirror the view model constructor. get() relies on that order
    // through this method, so reordering parameters here changes what both paths pass.
    return new LoginEmailAccountViewModel(loginRepository, analyticsRepository, notificationsRepository, homeProfileRepository, translationRepository, fetchUserConsentsUseCase, getConsentsUseCase, updateConsentUseCase, logoutUseCase, fetchTranslationsUseCase);
  }
}
