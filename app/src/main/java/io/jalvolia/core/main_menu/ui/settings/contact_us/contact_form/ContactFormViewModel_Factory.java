/*
 * Supplies ContactFormViewModel instances from five providers: settings items, user email, form
 * repository, chat repository and translation. create stores them, and get resolves all five and
 * passes them by position to newInstance, which calls the view model constructor. All five
 * parameter types differ, so a mismatch in order between these methods fails to compile rather
 * than wiring the wrong object.
 */
package io.jalvolia.core.main_menu.ui.settings.contact_us.contact_form;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.appstructure.domain.usecase.GetSettingsItemsUseCase;
import io.jalvolia.core.chat.ChatRepository;
import io.jalvolia.core.main_menu.ui.settings.usecase.UserEmailUseCase;
import io.jalvolia.core.translation.domain.usecase.GetTranslationUseCase;

public final class ContactFormViewModel_Factory implements Factory<ContactFormViewModel> {
  private final Provider<GetSettingsItemsUseCase> getSettingsItemsUseCaseProvider;

  private final Provider<UserEmailUseCase> getUserEmailUseCaseProvider;

  /**
   * FormsRepository needs no import because it is declared in this same package.
   */
  private final Provider<FormsRepository> formsRepositoryProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<GetTranslationUseCase> getTranslationUseCaseProvider;

  private ContactFormViewModel_Factory(
      Provider<GetSettingsItemsUseCase> getSettingsItemsUseCaseProvider,
      Provider<UserEmailUseCase> getUserEmailUseCaseProvider,
      Provider<FormsRepository> formsRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<GetTranslationUseCase> getTranslationUseCaseProvider) {
    this.getSettingsItemsUseCaseProvider = getSettingsItemsUseCaseProvider;
    this.getUserEmailUseCaseProvider = getUserEmailUseCaseProvider;
    this.formsRepositoryProvider = formsRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.getTranslationUseCaseProvider = getTranslationUseCaseProvider;
  }

  @Override
  public ContactFormViewModel get() {
    // Calls each of the five providers once per get, in constructor order, and returns a new view
    // model every time.
    return newInstance(getSettingsItemsUseCaseProvider.get(), getUserEmailUseCaseProvider.get(), formsRepositoryProvider.get(), chatRepositoryProvider.get(), getTranslationUseCaseProvider.get());
  }

  /**
   * Static entry point; the five providers are kept as the given references, with no null checks.
   */
  public static ContactFormViewModel_Factory create(
      Provider<GetSettingsItemsUseCase> getSettingsItemsUseCaseProvider,
      Provider<UserEmailUseCase> getUserEmailUseCaseProvider,
      Provider<FormsRepository> formsRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<GetTranslationUseCase> getTranslationUseCaseProvider) {
    return new ContactFormViewModel_Factory(getSettingsItemsUseCaseProvider, getUserEmailUseCaseProvider, formsRepositoryProvider, chatRepositoryProvider, getTranslationUseCaseProvider);
  }

  /**
   * Used directly when the dependencies are already resolved, bypassing the providers.
   */
  public static ContactFormViewModel newInstance(GetSettingsItemsUseCase getSettingsItemsUseCase,
      UserEmailUseCase getUserEmailUseCase, FormsRepository formsRepository,
      ChatRepository chatRepository, GetTranslationUseCase getTranslationUseCase) {
    return new ContactFormViewModel(getSettingsItemsUseCase, getUserEmailUseCase, formsRepository, chatRepository, getTranslationUseCase);
  }
}
