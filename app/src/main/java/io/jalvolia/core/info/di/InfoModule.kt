package io.jalvolia.core.info.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.jalvolia.core.info.data.repo.CategoryCardsRepository
import io.jalvolia.core.info.data.repo.CategoryCardsRepositoryImpl
import io.jalvolia.core.info.data.source.CategoryCardsDataSource
import io.jalvolia.core.info.data.source.CategoryCardsDataSourceImpl
import javax.inject.Singleton

/** The info cards: one repository for the app, so the cards fetched at start reach the home screen. */
@Module
@InstallIn(SingletonComponent::class)
abstract class InfoModule {
    @Binds
    @Singleton
    abstract fun bindCategoryCardsRepository(impl: CategoryCardsRepositoryImpl): CategoryCardsRepository

    @Binds
    abstract fun bindCategoryCardsDataSource(impl: CategoryCardsDataSourceImpl): CategoryCardsDataSource
}
