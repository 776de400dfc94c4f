/*
 * Builds the ChatRepository from the EliqApi client and the AppStructureRepository by passing both
 * to ApplicationModule.provideChatRepository. Each get() takes both values from their providers
 * and calls the module method again. The result is null-checked before it is returned.
 */
package io.jalvolia.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.jalvolia.appstructure.domain.repository.AppStructureRepository;
import io.jalvolia.core.chat.ChatRepository;
import io.jalvolia.network.service.EliqApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideChatRepositoryFactory implements Factory<ChatRepository> {
  private final ApplicationModule module;

  private final Provider<EliqApi> eliqApiProvider;

  private final Provider<AppStructureRepository> appStructureRepositoryProvider;

  private ApplicationModule_ProvideChatRepositoryFactory(ApplicationModule module,
      Provider<EliqApi> eliqApiProvider,
      Provider<AppStructureRepository> appStructureRepositoryProvider) {
    this.module = module;
    this.eliqApiProvider = eliqApiProvider;
    this.appStructureRepositoryProvider = appStructureRepositoryProvider;
  }

  @Override
  public ChatRepository get() {
    // Arguments are evaluated left to right, so the EliqApi provider is queried before the
    // AppStructureRepository provider; if the first throws, the second is never asked.
    return provideChatRepository(module, eliqApiProvider.get(), appStructureRepositoryProvider.get());
  }

  public static ApplicationModule_ProvideChatRepositoryFactory create(ApplicationModule module,
      Provider<EliqApi> eliqApiProvider,
      Provider<AppStructureRepository> appStructureRepositoryProvider) {
    return new ApplicationModule_ProvideChatRepositoryFactory(module, eliqApiProvider, appStructureRepositoryProvider);
  }

  // Static path for callers that already hold both values; a null repository from the module
  // triggers a NullPointerException.
  public static ChatRepository provideChatRepository(ApplicationModule instance, EliqApi eliqApi,
      AppStructureRepository appStructureRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideChatRepository(eliqApi, appStructureRepository));
  }
}
