/*
 * Lets Dagger build SettingsViewModel from eleven dependencies, ten use cases or repositories plus
 * an Android Context. create only stores the providers; each get resolves all eleven in
 * constructor order and passes them to newInstance, which calls the constructor. Nothing is
 * cached, so each get returns a new view model.
 */
package io.jalvolia.core.main_menu.ui.settings;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.appstructure.domain.usecase.GetSettingsItemsUseCase;
import io.jalvolia.core.consent.domain.usecase.GetConsentLinksUseCase;
import io.jalvolia.core.consumption.domain.usecase.GetLocationUseCase;
import io.jalvolia.core.login.domain.usecase.LogoutUseCase;
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.usecase.GetMeterReadCardUseCase;
import io.jalvolia.core.main_menu.ui.settings.usecase.InvoicePreferenceUseCase;
import io.jalvolia.core.main_menu.ui.settings.usecase.UserNameUseCase;
import io.jalvolia.core.translation.domain.usecase.GetLanguageCodesUseCase;
import io.jalvolia.core.translation.domain.usecase.GetTranslationUseCase;
import io.jalvolia.core.user.domain.UserRepository;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  /**
   * Each field holds one constructor dependency; the fields follow the constructor's parameter
   * order, which get and newInstance rely on.
   */
  private final Provider<GetSettingsItemsUseCase> getSettingsItemsUseCaseProvider;

  private final Provider<GetTranslationUseCase> getTranslationUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<UserNameUseCase> userNameUseCaseProvider;

  private final Provider<GetLocationUseCase> getLocationUseCaseProvider;

  private final Provider<GetMeterReadCardUseCase> getMeterReadCardUseCaseProvider;

  private final Provider<GetConsentLinksUseCase> getConsentLinksUseCaseProvider;

  private final Provider<InvoicePreferenceUseCase> invoicePreferenceUseCaseProvider;

  private final Provider<GetLanguageCodesUseCase> getLanguageCodesUseCaseProvider;

  /**
   * A Context provider, resolved like the others on every get; which Context it yields is decided
   * by the provider, not here.
   */
  private final Provider<Context> contextProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Private, so the factory is reached only through create; all eleven providers are stored
   * unchanged.
   */
  private SettingsViewModel_Factory(Provider<GetSettingsItemsUseCase> getSettingsItemsUseCaseProvider,
      Provider<GetTranslationUseCase> getTranslationUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<UserNameUseCase> userNameUseCaseProvider,
      Provider<GetLocationUseCase> getLocationUseCaseProvider,
      Provider<GetMeterReadCardUseCase> getMeterReadCardUseCaseProvider,
      Provider<GetConsentLinksUseCase> getConsentLinksUseCaseProvider,
      Provider<InvoicePreferenceUseCase> invoicePreferenceUseCaseProvider,
      Provider<GetLanguageCodesUseCase> getLanguageCodesUseCaseProvider,
      Provider<Context> contextProvider, Provider<UserRepository> userRepositoryProvider) {
    this.getSettingsItemsUseCaseProvider = getSettingsItemsUseCaseProvider;
    this.getTranslationUseCaseProvider = getTranslationUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.userNameUseCaseProvider = userNameUseCaseProvider;
    this.getLocationUseCaseProvider = getLocationUseCaseProvider;
    this.getMeterReadCardUseCaseProvider = getMeterReadCardUseCaseProvider;
    this.getConsentLinksUseCaseProvider = getConsentLinksUseCaseProvider;
    this.invoicePreferenceUseCaseProvider = invoicePreferenceUseCaseProvider;
    this.getLanguageCodesUseCaseProvider = getLanguageCodesUseCaseProvider;
    this.contextProvider = contextProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Arguments are evaluated left to right, so the providers are asked in field order, ending
    // with the Context and then the UserRepository.
    return newInstance(getSettingsItemsUseCaseProvider.get(), getTranslationUseCaseProvider.get(), logoutUseCaseProvider.get(), userNameUseCaseProvider.get(), getLocationUseCaseProvider.get(), getMeterReadCardUseCaseProvider.get(), getConsentLinksUseCaseProvider.get(), invoicePreferenceUseCaseProvider.get(), getLanguageCodesUseCaseProvider.get(), contextProvider.get(), userRepositoryProvider.get());
  }

  /**
   * Static entry used when wiring the graph; the parameter list must stay in step with the private
   * constructor and with newInstance.
   */
  public static SettingsViewModel_Factory create(
      Provider<GetSettingsItemsUseCase> getSettingsItemsUseCaseProvider,
      Provider<GetTranslationUseCase> getTranslationUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<UserNameUseCase> userNameUseCaseProvider,
      Provider<GetLocationUseCase> getLocationUseCaseProvider,
      Provider<GetMeterReadCardUseCase> getMeterReadCardUseCaseProvider,
      Provider<GetConsentLinksUseCase> getConsentLinksUseCaseProvider,
      Provider<InvoicePreferenceUseCase> invoicePreferenceUseCaseProvider,
      Provider<GetLanguageCodesUseCase> getLanguageCodesUseCaseProvider,
      Provider<Context> contextProvider, Provider<UserRepository> userRepositoryProvider) {
    return new SettingsViewModel_Factory(getSettingsItemsUseCaseProvider, getTranslationUseCaseProvider, logoutUseCaseProvider, userNameUseCaseProvider, getLocationUseCaseProvider, getMeterReadCardUseCaseProvider, getConsentLinksUseCaseProvider, invoicePreferenceUseCaseProvider, getLanguageCodesUseCaseProvider, contextProvider, userRepositoryProvider);
  }

  /**
   * Builds the view model straight from resolved values; adding or reordering a constructor
   * parameter means changing this method, get and create together.
   */
  public static SettingsViewModel newInstance(GetSettingsItemsUseCase getSettingsItemsUseCase,
      GetTranslationUseCase getTranslationUseCase, LogoutUseCase logoutUseCase,
      UserNameUseCase userNameUseCase, GetLocationUseCase getLocationUseCase,
      GetMeterReadCardUseCase getMeterReadCardUseCase,
      GetConsentLinksUseCase getConsentLinksUseCase,
      InvoicePreferenceUseCase invoicePreferenceUseCase,
      GetLanguageCodesUseCase getLanguageCodesUseCase, Context context,
      UserRepository userRepository) {
    return new SettingsViewModel(getSettingsItemsUseCase, getTranslationUseCase, logoutUseCase, userNameUseCase, getLocationUseCase, getMeterReadCardUseCase, getConsentLinksUseCase, invoicePreferenceUseCase, getLanguageCodesUseCase, context, userRepository);
  }
}
