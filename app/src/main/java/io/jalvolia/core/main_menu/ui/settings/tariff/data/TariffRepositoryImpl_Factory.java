/*
 * Builds TariffRepositoryImpl instances. get() pulls one value each from the tariff data source,
 * billing account use case and user DAO providers and hands them to newInstance, which calls the
 * constructor. The factory keeps no state besides those providers, and create is the only way to
 * wrap them, since the constructor is private.
 */
package io.jalvolia.core.main_menu.ui.settings.tariff.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.database.user.UserDAO;
import io.jalvolia.core.main_menu.ui.bills.usecase.GetBillingAccountUseCase;
import io.jalvolia.core.main_menu.ui.settings.tariff.domain.TariffDataSource;

public final class TariffRepositoryImpl_Factory implements Factory<TariffRepositoryImpl> {
  private final Provider<TariffDataSource> tariffDataSourceProvider;

  private final Provider<GetBillingAccountUseCase> getBillingAccountUseCaseProvider;

  private final Provider<UserDAO> userDAOProvider;

  private TariffRepositoryImpl_Factory(Provider<TariffDataSource> tariffDataSourceProvider,
      Provider<GetBillingAccountUseCase> getBillingAccountUseCaseProvider,
      Provider<UserDAO> userDAOProvider) {
    this.tariffDataSourceProvider = tariffDataSourceProvider;
    this.getBillingAccountUseCaseProvider = getBillingAccountUseCaseProvider;
    this.userDAOProvider = userDAOProvider;
  }

  @Override
  public TariffRepositoryImpl get() {
    // A new repository is built on every call, and nothing here caches it, so any sharing must
    // come from how the binding is scoped elsewhere.
    return newInstance(tariffDataSourceProvider.get(), getBillingAccountUseCaseProvider.get(), userDAOProvider.get());
  }

  public static TariffRepositoryImpl_Factory create(
      Provider<TariffDataSource> tariffDataSourceProvider,
      Provider<GetBillingAccountUseCase> getBillingAccountUseCaseProvider,
      Provider<UserDAO> userDAOProvider) {
    return new TariffRepositoryImpl_Factory(tariffDataSourceProvider, getBillingAccountUseCaseProvider, userDAOProvider);
  }

  /**
   * Direct construction path that get() also uses; the arguments keep the constructor's order of
   * data source, billing use case and DAO.
   */
  public static TariffRepositoryImpl newInstance(TariffDataSource tariffDataSource,
      GetBillingAccountUseCase getBillingAccountUseCase, UserDAO userDAO) {
    return new TariffRepositoryImpl(tariffDataSource, getBillingAccountUseCase, userDAO);
  }
}
