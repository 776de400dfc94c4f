/*
 * Builds LoginViewModel instances from twelve providers. create wraps the providers in a new
 * factory. get resolves every provider at the moment an instance is requested and passes the
 * results to newInstance, which calls the LoginViewModel constructor. The constructor only stores
 * the providers, so nothing is resolved until get runs, and each get call yields a new view model.
 * The same twelve-argument order is repeated in the constructor, create, get and newInstance and
 * must be kept aligned across all four.
 */
package io.jalvolia.core.login.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.analytics.AnalyticsRepository;
import io.jalvolia.core.consent.domain.usecase.FetchUserConsentsUseCase;
import io.jalvolia.core.consent.domain.usecase.GetConsentsUseCase;
import io.jalvolia.core.consent.domain.usecase.UpdateConsentUseCase;
import io.jalvolia.core.login.data.TriggerLoginEmailUseCase;
import io.jalvolia.core.login.data.TriggerLoginSmsUseCase;
import io.jalvolia.core.login.domain.LoginRepository;
import io.jalvolia.core.login.domain.usecase.LogoutUseCase;
import io.jalvolia.core.main_menu.home_profile_setup.HomeProfileRepository;
import io.jalvolia.core.notifications.data.NotificationsRepository;
import io.jalvolia.core.translation.domain.repository.TranslationRepository;
import io.jalvolia.core.translation.domain.usecase.FetchTranslationsUseCase;

/**
 * A caller holding this as Factory<LoginViewModel> sees only get(). The provider fields are final
 * and set once, so one factory always draws from the same twelve providers.
 */
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  /**
   * Each field holds a provider rather than the dependency itself, so resolution is deferred to
   * get() and repeated on every call.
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

  private final Provider<TriggerLoginSmsUseCase> triggerLoginSmsProvider;

  private final Provider<TriggerLoginEmailUseCase> triggerLoginEmailProvider;

  /**
   * Private, so instances come only through create. There are no null checks, so a null provider
   * surfaces as a NullPointerException the first time get() runs, not here.
   */
  private LoginViewModel_Factory(Provider<LoginRepository> loginRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<NotificationsRepository> notificationsRepositoryProvider,
      Provider<HomeProfileRepository> homeProfileRepositoryProvider,
      Provider<TranslationRepository> translationRepositoryProvider,
      Provider<FetchUserConsentsUseCase> fetchUserConsentsUseCaseProvider,
      Provider<GetConsentsUseCase> getConsentsUseCaseProvider,
      Provider<UpdateConsentUseCase> updateConsentUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<FetchTranslationsUseCase> fetchTranslationsUseCaseProvider,
      Provider<TriggerLoginSmsUseCase> triggerLoginSmsProvider,
      Provider<TriggerLoginEmailUseCase> triggerLoginEmailProvider) {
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
    this.triggerLoginSmsProvider = triggerLoginSmsProvider;
    this.triggerLoginEmailProvider = triggerLoginEmailProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are asked in field order, from
   * the login repository first to the email trigger last. If one provider throws, the later ones
   * are not asked and no view model is built.
   */
  @Override
  public LoginViewModel get() {
    return newInstance(loginRepositoryProvider.get(), analyticsRepositoryProvider.get(), notificationsRepositoryProvider.get(), homeProfileRepositoryProvider.get(), translationRepositoryProvider.get(), fetchUserConsentsUseCaseProvider.get(), getConsentsUseCaseProvider.get(), updateConsentUseCaseProvider.get(), logoutUseCaseProvider.get(), fetchTranslationsUseCaseProvider.get(), triggerLoginSmsProvider.get(), triggerLoginEmailProvider.get());
  }

  /**
   * Static entry point that forwards the twelve providers unchanged to the private constructor.
   * Every call returns a separate factory, even when given the same providers.
   */
  public static LoginViewModel_Factory create(Provider<LoginRepository> loginRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<NotificationsRepository> notificationsRepositoryProvider,
      Provider<HomeProfileRepository> homeProfileRepositoryProvider,
      Provider<TranslationRepository> translationRepositoryProvider,
      Provider<FetchUserConsentsUseCase> fetchUserConsentsUseCaseProvider,
      Provider<GetConsentsUseCase> getConsentsUseCaseProvider,
      Provider<UpdateConsentUseCase> updateConsentUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<FetchTranslationsUseCase> fetchTranslationsUseCaseProvider,
      Provider<TriggerLoginSmsUseCase> triggerLoginSmsProvider,
      Provider<TriggerLoginEmailUseCase> triggerLoginEmailProvider) {
    return new LoginViewModel_Factory(loginRepositoryProvider, analyticsRepositoryProvider, notificationsRepositoryProvider, homeProfileRepositoryProvider, translationRepositoryProvider, fetchUserConsentsUseCaseProvider, getConsentsUseCaseProvider, updateConsentUseCaseProvider, logoutUseCaseProvider, fetchTranslationsUseCaseProvider, triggerLoginSmsProvider, triggerLoginEmailProvider);
  }

  /**
   * Builds the view model from already resolved dependencies, so callers can skip providers
   * altogether. get() also routes through here, so both paths share one constructor call. The
   * argument order must match LoginViewModel's constructor.
   */
  public static LoginViewModel newInstance(LoginRepository loginRepository,
      AnalyticsRepository analyticsRepository, NotificationsRepository notificationsRepository,
      HomeProfileRepository homeProfileRepository, TranslationRepository translationRepository,
      FetchUserConsentsUseCase fetchUserConsentsUseCase, GetConsentsUseCase getConsentsUseCase,
      UpdateConsentUseCase updateConsentUseCase, LogoutUseCase logoutUseCase,
      FetchTranslationsUseCase fetchTranslationsUseCase, TriggerLoginSmsUseCase triggerLoginSms,
      TriggerLoginEmailUseCase triggerLoginEmail) {
    return new LoginViewModel(loginRepository, analyticsRepository, notificationsRepository, homeProfileRepository, translationRepository, fetchUserConsentsUseCase, getConsentsUseCase, updateConsentUseCase, logoutUseCase, fetchTranslationsUseCase, triggerLoginSms, triggerLoginEmail);
  }
}
