/*
 * Builds ContactSupportViewModel objects for dependency injection from nine providers: five
 * repositories and four use cases covering consent handling and logout. create stores the
 * providers. get resolves them all and hands the results to newInstance, which calls the view
 * model's constructor. The same class is also entered into class-keyed maps as a ViewModel by
 * ContactSupportViewModel_HiltModules.
 */
package io.jalvolia.core.login.ui;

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

public final class ContactSupportViewModel_Factory implements Factory<ContactSupportViewModel> {
  /**
   * Each field holds a provider, not a value, so the dependency is looked up only when get runs.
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

  /**
   * Private, so create is the only way to obtain a factory. The parameter order here fixes the
   * order create must pass and mirrors the field declarations.
   */
  private ContactSupportViewModel_Factory(Provider<LoginRepository> loginRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<NotificationsRepository> notificationsRepositoryProvider,
      Provider<HomeProfileRepository> homeProfileRepositoryProvider,
      Provider<TranslationRepository> translationRepositoryProvider,
      Provider<FetchUserConsentsUseCase> fetchUserConsentsUseCaseProvider,
      Provider<GetConsentsUseCase> getConsentsUseCaseProvider,
      Provider<UpdateConsentUseCase> updateConsentUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
    this.homeProfileRepositoryProvider = homeProfileRepositoryProvider;
    this.translationRepositoryProvider = translationRepositoryProvider;
    this.fetchUserConsentsUseCaseProvider = fetchUserConsentsUseCaseProvider;
    this.getConsentsUseCaseProvider = getConsentsUseCaseProvider;
    this.updateConsentUseCaseProvider = updateConsentUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  /**
   * Resolves all nine providers on every call and returns a new view model. Arguments are
   * evaluated left to right, so if one provider throws, the view model is not built and the
   * providers after it are never asked.
   */
  @Override
  public ContactSupportViewModel get() {
    return newInstance(loginRepositoryProvider.get(), analyticsRepositoryProvider.get(), notificationsRepositoryProvider.get(), homeProfileRepositoryProvider.get(), translationRepositoryProvider.get(), fetchUserConsentsUseCaseProvider.get(), getConsentsUseCaseProvider.get(), updateConsentUseCaseProvider.get(), logoutUseCaseProvider.get());
  }

  /**
   * Wraps the nine providers in a factory without resolving any of them, so no dependency is
   * created at this point.
   */
  public static ContactSupportViewModel_Factory create(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<NotificationsRepository> notificationsRepositoryProvider,
      Provider<HomeProfileRepository> homeProfileRepositoryProvider,
      Provider<TranslationRepository> translationRepositoryProvider,
      Provider<FetchUserConsentsUseCase> fetchUserConsentsUseCaseProvider,
      Provider<GetConsentsUseCase> getConsentsUseCaseProvider,
      Provider<UpdateConsentUseCase> updateConsentUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new ContactSupportViewModel_Factory(loginRepositoryProvider, analyticsRepositoryProvider, notificationsRepositoryProvider, homeProfileRepositoryProvider, translationRepositoryProvider, fetchUserConsentsUseCaseProvider, getConsentsUseCaseProvider, updateConsentUseCaseProvider, logoutUseCaseProvider);
  }

  /**
   * Builds the view model straight from supplied values. get and any direct caller both go through
   * this single constructor call. A change to the constructor's parameters therefore needs
   * matching edits here, in get, in create and in the private constructor.
   */
  public static ContactSupportViewModel newInstance(LoginRepository loginRepository,
      AnalyticsRepository analyticsRepository,
      NotificationsRepository notificationsRepository,
      HomeProfileRepository homeProfileRepository,
      TranslationRepository translationRepository,
      FetchUserConsentsUseCase fetchUserConsentsUseCase, GetConsentsUseCase getConsentsUseCase,
      UpdateConsentUseCase updateConsentUseCase, LogoutUseCase logoutUseCase) {
    return new ContactSupportViewModel(loginRepository, analyticsRepository, notificationsRepository, homeProfileRepository, translationRepository, fetchUserConsentsUseCase, getConsentsUseCase, updateConsentUseCase, logoutUseCase);
  }
}
