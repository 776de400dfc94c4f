/*
 * Builds InvoicePreferenceUseCaseImpl objects for injection from two providers, one for the user
 * DAO and one for the settings-items use case. create stores both, get resolves each provider
 * again on every call, and newInstance passes the pair to the constructor.
 */
package io.jalvolia.core.main_menu.ui.settings.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.appstructure.domain.usecase.GetSettingsItemsUseCase;
import io.jalvolia.core.database.user.UserDAO;

public final class InvoicePreferenceUseCaseImpl_Factory implements Factory<InvoicePreferenceUseCaseImpl> {
  private final Provider<UserDAO> userDaoProvider;

  private final Provider<GetSettingsItemsUseCase> getSettingsItemsUseCaseProvider;

  private InvoicePreferenceUseCaseImpl_Factory(Provider<UserDAO> userDaoProvider,
      Provider<GetSettingsItemsUseCase> getSettingsItemsUseCaseProvider) {
    this.userDaoProvider = userDaoProvider;
    this.getSettingsItemsUseCaseProvider = getSettingsItemsUseCaseProvider;
  }

  @Override
  public InvoicePreferenceUseCaseImpl get() {
    // The DAO is resolved and passed first and the settings-items use case second, matching the
    // parameter order of newInstance and of the constructor.
    return newInstance(userDaoProvider.get(), getSettingsItemsUseCaseProvider.get());
  }

  public static InvoicePreferenceUseCaseImpl_Factory create(Provider<UserDAO> userDaoProvider,
      Provider<GetSettingsItemsUseCase> getSettingsItemsUseCaseProvider) {
    return new InvoicePreferenceUseCaseImpl_Factory(userDaoProvider, getSettingsItemsUseCaseProvider);
  }

  /**
   * Public and static, so a caller that already holds both dependencies can build the use case
   * without any providers.
   */
  public static InvoicePreferenceUseCaseImpl newInstance(UserDAO userDao,
      GetSettingsItemsUseCase getSettingsItemsUseCase) {
    return new InvoicePreferenceUseCaseImpl(userDao, getSettingsItemsUseCase);
  }
}
