/*
 * Builds a TranslationRepositoryImpl for Dagger's object graph from five dependencies. The graph
 * calls create once with five providers, then calls get whenever an instance is needed. Each get
 * pulls one value from every provider and hands them to newInstance, which calls the constructor
 * in a fixed order: data source, parser, assets, preference manager, user DAO. Nothing is cached
 * here, so each get builds a new repository; only the providers decide whether the dependencies
 * themselves are shared.
 */
package io.jalvolia.core.translation.data;

import android.content.res.AssetManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.database.PreferenceManager;
import io.jalvolia.core.database.user.UserDAO;
import io.jalvolia.eliqdepparser.EliqParser;

public final class TranslationRepositoryImpl_Factory implements Factory<TranslationRepositoryImpl> {
  private final Provider<TranslationsDataSource> translationDataSourceProvider;

  private final Provider<EliqParser> parserProvider;

  private final Provider<AssetManager> assetsProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<UserDAO> userDAOProvider;

  /**
   * Private, so instances come only through create.
   */
  private TranslationRepositoryImpl_Factory(Provider<TranslationsDataSource> translationDataSourceProvider,
      Provider<EliqParser> parserProvider, Provider<AssetManager> assetsProvider,
      Provider<PreferenceManager> preferenceManagerProvider, Provider<UserDAO> userDAOProvider) {
    this.translationDataSourceProvider = translationDataSourceProvider;
    this.parserProvider = parserProvider;
    this.assetsProvider = assetsProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.userDAOProvider = userDAOProvider;
  }

  @Override
  public TranslationRepositoryImpl get() {
    // Each call asks every provider once, in constructor-argument order, and passes whatever comes
    // back straight through, including a shared instance.
    return newInstance(translationDataSourceProvider.get(), parserProvider.get(), assetsProvider.get(), preferenceManagerProvider.get(), userDAOProvider.get());
  }

  public static TranslationRepositoryImpl_Factory create(
      Provider<TranslationsDataSource> translationDataSourceProvider,
      Provider<EliqParser> parserProvider, Provider<AssetManager> assetsProvider,
      Provider<PreferenceManager> preferenceManagerProvider, Provider<UserDAO> userDAOProvider) {
    return new TranslationRepositoryImpl_Factory(translationDataSourceProvider, parserProvider, assetsProvider, preferenceManagerProvider, userDAOProvider);
  }

  /**
   * Builds the repository directly for a caller that already holds all five dependencies; the
   * argument order must match the constructor's.
   */
  public static TranslationRepositoryImpl newInstance(
      TranslationsDataSource translationDataSource, EliqParser parser, AssetManager assets,
      PreferenceManager preferenceManager, UserDAO userDAO) {
    return new TranslationRepositoryImpl(translationDataSource, parser, assets, preferenceManager, userDAO);
  }
}
