/*
 * Supplies ContactUsViewModel instances from three providers: a settings-items use case, a chat
 * repository and a translation use case. create captures the providers once, and get resolves each
 * one and forwards them to newInstance, which calls the view model constructor directly.
 */
package io.jalvolia.core.main_menu.ui.settings.contact_us.contact;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.appstructure.domain.usecase.GetSettingsItemsUseCase;
import io.jalvolia.core.chat.ChatRepository;
import io.jalvolia.core.translation.domain.usecase.GetTranslationUseCase;

public final class ContactUsViewModel_Factory implements Factory<ContactUsViewModel> {
  private final Provider<GetSettingsItemsUseCase> getSettingsItemsUseCaseProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<GetTranslationUseCase> getTranslationUseCaseProvider;

  /**
   * Private, so instances come only through create; the providers are stored as given, without
   * null checks.
   */
  private ContactUsViewModel_Factory(Provider<GetSettingsItemsUseCase> getSettingsItemsUseCaseProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<GetTranslationUseCase> getTranslationUseCaseProvider) {
    this.getSettingsItemsUseCaseProvider = getSettingsItemsUseCaseProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.getTranslationUseCaseProvider = getTranslationUseCaseProvider;
  }

  @Override
  public ContactUsViewModel get() {
    // Each call queries every provider in constructor argument order, so each call builds a new
    // view model from whatever each provider yields at that moment.
    return newInstance(getSettingsItemsUseCaseProvider.get(), chatRepositoryProvider.get(), getTranslationUseCaseProvider.get());
  }

  public static ContactUsViewModel_Factory create(
      Provider<GetSettingsItemsUseCase> getSettingsItemsUseCaseProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<GetTranslationUseCase> getTranslationUseCaseProvider) {
    return new ContactUsViewModel_Factory(getSettingsItemsUseCaseProvider, chatRepositoryProvider, getTranslationUseCaseProvider);
  }

  /**
   * Lets callers build the view model from ready instances without going through any providers.
   */
  public static ContactUsViewModel newInstance(GetSettingsItemsUseCase getSettingsItemsUseCase,
      ChatRepository chatRepository, GetTranslationUseCase getTranslationUseCase) {
    return new ContactUsViewModel(getSettingsItemsUseCase, chatRepository, getTranslationUseCase);
  }
}
