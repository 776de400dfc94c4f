/*
 * Gives Dagger a way to build DeleteAccountActivity.Model: a DeleteUserUseCase provider is stored
 * at create time and resolved on each get before the model is constructed.
 */
package io.jalvolia.core.main_menu.ui.settings;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.usecase.DeleteUserUseCase;

public final class DeleteAccountActivity_Model_Factory implements Factory<DeleteAccountActivity.Model> {
  private final Provider<DeleteUserUseCase> deleteUserProvider;

  private DeleteAccountActivity_Model_Factory(
      Provider<DeleteUserUseCase> deleteUserProvider) {
    this.deleteUserProvider = deleteUserProvider;
  }

  @Override
  public DeleteAccountActivity.Model get() {
    // Asks the provider each time, so every call yields a new model with whichever
    // DeleteUserUseCase the provider returns.
    return newInstance(deleteUserProvider.get());
  }

  public static DeleteAccountActivity_Model_Factory create(
      Provider<DeleteUserUseCase> deleteUserProvider) {
    return new DeleteAccountActivity_Model_Factory(deleteUserProvider);
  }

  /**
   * Static construction with an already-resolved use case; the model is a nested class, hence the
   * qualified constructor call.
   */
  public static DeleteAccountActivity.Model newInstance(DeleteUserUseCase deleteUser) {
    return new DeleteAccountActivity.Model(deleteUser);
  }
}
