/*
 * Builds LoginBankIdViewModel instances for Dagger from seven dependency providers. create stores
 * the providers in a new factory, and each call to get pulls one value from every provider and
 * hands them to newInstance, which calls the view model constructor directly. The factory keeps no
 * view model between calls, so every get returns a new LoginBankIdViewModel. Whether the
 * dependencies inside it are shared or fresh depends only on the providers passed to create.
 */
package io.jalvolia.core.login.ui.multiple;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.analytics.AnalyticsRepository;
import io.jalvolia.core.consent.domain.usecase.FetchUserConsentsUseCase;
import io.jalvolia.core.consent.domain.usecase.GetConsentsUseCase;
import io.jalvolia.core.consent.domain.usecase.UpdateConsentUseCase;
import io.jalvolia.core.login.domain.LoginRepository;
import io.jalvolia.core.login.domain.usecase.LogoutUseCase;
import io.jalvolia.core.main_menu.home_profile_setup.HomeProfileRepository;

/**
 * Each field holds a provider rather than a ready dependency, so no repository or use case is
 * built until get runs.
 */
public final class LoginBankIdViewModel_Factory implements Factory<LoginBankIdViewModel> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<HomeProfileRepository> homeProfileRepositoryProvider;

  private final Provider<FetchUserConsentsUseCase> fetchUserConsentsUseCaseProvider;

  private final Provider<GetConsentsUseCase> getConsentsUseCaseProvider;

  private final Provider<UpdateConsentUseCase> updateConsentUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  /**
   * Private so that instances come only through create; the providers are stored without being
   * called.
   */
  private LoginBankIdViewModel_Factory(Provider<LoginRepository> loginRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<HomeProfileRepository> homeProfileRepositoryProvider,
      Provider<FetchUserConsentsUseCase> fetchUserConsentsUseCaseProvider,
      Provider<GetConsentsUseCase> getConsentsUseCaseProvider,
      Provider<UpdateConsentUseCase> updateConsentUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.homeProfileRepositoryProvider = homeProfileRepositoryProvider;
    this.fetchUserConsentsUseCaseProvider = fetchUserConsentsUseCaseProvider;
    this.getConsentsUseCaseProvider = getConsentsUseCaseProvider;
    this.updateConsentUseCaseProvider = updateConsentUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  @Override
  public LoginBankIdViewModel get() {
    // The argument order must match the LoginBankIdViewModel constructor exactly. Java evaluates
    // the provider calls left to right, so a provider that throws stops the providers after it
    // from being asked.
    return newInstance(loginRepositoryProvider.get(), analyticsRepositoryProvider.get(), homeProfileRepositoryProvider.get(), fetchUserConsentsUseCaseProvider.get(), getConsentsUseCaseProvider.get(), updateConsentUseCaseProvider.get(), logoutUseCaseProvider.get());
  }

  public static LoginBankIdViewModel_Factory create(Provider<LoginRepository> loginRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<HomeProfileRepository> homeProfileRepositoryProvider,
      Provider<FetchUserConsentsUseCase> fetchUserConsentsUseCaseProvider,
      Provider<GetConsentsUseCase> getConsentsUseCaseProvider,
      Provider<UpdateConsentUseCase> updateConsentUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new LoginBankIdViewModel_Factory(loginRepositoryProvider, analyticsRepositoryProvider, homeProfileRepositoryProvider, fetchUserConsentsUseCaseProvider, getConsentsUseCaseProvider, updateConsentUseCaseProvider, logoutUseCaseProvider);
  }

  /**
   * Lets a caller that already holds the seven dependencies build the view model without
   * providers. get also goes through here, so construction lives in one place.
   */
  public static LoginBankIdViewModel newInstance(LoginRepository loginRepository,
      AnalyticsRepository analyticsRepository, HomeProfileRepository homeProfileRepository,
      FetchUserConsentsUseCase fetchUserConsentsUseCase, GetConsentsUseCase getConsentsUseCase,
      UpdateConsentUseCase updateConsentUseCase, LogoutUseCase logoutUseCase) {
    return new LoginBankIdViewModel(loginRepository, analyticsRepository, homeProfileRepository, fetchUserConsentsUseCase, getConsentsUseCase, updateConsentUseCase, logoutUseCase);
  }
}
