/*
 * Builds NotificationsViewModel instances for Dagger from seven dependencies. They are the
 * notifications and billing repositories, FetchBudgetWithCacheUseCase, GetLocationUseCase,
 * GetCurrentBillingAccountIdUseCase, GetNotificationsUseCase and ReportNotificationsReadUseCase.
 * create stores one provider per dependency, and get resolves all seven on each call and hands
 * them to newInstance, which runs the constructor. The view model is registered separately in
 * NotificationsViewModel_HiltModules, which keys it by class in a ViewModel map.
 */
package io.jalvolia.core.notifications.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.consumption.domain.usecase.GetLocationUseCase;
import io.jalvolia.core.main_menu.budget.data.FetchBudgetWithCacheUseCase;
import io.jalvolia.core.main_menu.ui.bills.data.BillingRepository;
import io.jalvolia.core.usecase.billingaccount.GetCurrentBillingAccountIdUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationsViewModel_Factory implements Factory<NotificationsViewModel> {
  // Providers are stored in constructor order, and get, create and newInstance all use that same
  // order.
  private final Provider<NotificationsRepository> notificationsRepositoryProvider;

  private final Provider<BillingRepository> billingRepositoryProvider;

  private final Provider<FetchBudgetWithCacheUseCase> fetchBudgetProvider;

  private final Provider<GetLocationUseCase> getLocationUseCaseProvider;

  // Like the other providers, this one is asked for a value only when get runs, not when the
  // factory is built.
  private final Provider<GetCurrentBillingAccountIdUseCase> getCurrentBillingAccountIdProvider;

  private final Provider<GetNotificationsUseCase> getNotificationsProvider;

  // Typed by the interface rather than by ReportNotificationsReadUseCaseImpl, so the view model
  // receives whatever the graph binds to that interface.
  private final Provider<ReportNotificationsReadUseCase> reportNotificationsReadProvider;

  private NotificationsViewModel_Factory(
      Provider<NotificationsRepository> notificationsRepositoryProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<FetchBudgetWithCacheUseCase> fetchBudgetProvider,
      Provider<GetLocationUseCase> getLocationUseCaseProvider,
      Provider<GetCurrentBillingAccountIdUseCase> getCurrentBillingAccountIdProvider,
      Provider<GetNotificationsUseCase> getNotificationsProvider,
      Provider<ReportNotificationsReadUseCase> reportNotificationsReadProvider) {
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.fetchBudgetProvider = fetchBudgetProvider;
    this.getLocationUseCaseProvider = getLocationUseCaseProvider;
    this.getCurrentBillingAccountIdProvider = getCurrentBillingAccountIdProvider;
    this.getNotificationsProvider = getNotificationsProvider;
    this.reportNotificationsReadProvider = reportNotificationsReadProvider;
  }

  @Override
  public NotificationsViewModel get() {
    // Each call constructs a new view model and queries each provider once; this factory neither
    // caches nor shares an instance.
    return newInstance(notificationsRepositoryProvider.get(), billingRepositoryProvider.get(), fetchBudgetProvider.get(), getLocationUseCaseProvider.get(), getCurrentBillingAccountIdProvider.get(), getNotificationsProvider.get(), reportNotificationsReadProvider.get());
  }

  public static NotificationsViewModel_Factory create(
      Provider<NotificationsRepository> notificationsRepositoryProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<FetchBudgetWithCacheUseCase> fetchBudgetProvider,
      Provider<GetLocationUseCase> getLocationUseCaseProvider,
      Provider<GetCurrentBillingAccountIdUseCase> getCurrentBillingAccountIdProvider,
      Provider<GetNotificationsUseCase> getNotificationsProvider,
      Provider<ReportNotificationsReadUseCase> reportNotificationsReadProvider) {
    return new NotificationsViewModel_Factory(notificationsRepositoryProvider, billingRepositoryProvider, fetchBudgetProvider, getLocationUseCaseProvider, getCurrentBillingAccountIdProvider, getNotificationsProvider, reportNotificationsReadProvider);
  }

  // The seven arguments map one-to-one, in order, onto the constructor, and none is checked for
  // null here.
  public static NotificationsViewModel newInstance(
      NotificationsRepository notificationsRepository, BillingRepository billingRepository,
      FetchBudgetWithCacheUseCase fetchBudget, GetLocationUseCase getLocationUseCase,
      GetCurrentBillingAccountIdUseCase getCurrentBillingAccountId,
      GetNotificationsUseCase getNotifications,
      ReportNotificationsReadUseCase reportNotificationsRead) {
    return new NotificationsViewModel(notificationsRepository, billingRepository, fetchBudget, getLocationUseCase, getCurrentBillingAccountId, getNotifications, reportNotificationsRead);
  }
}
