package io.jalvolia.core.consent.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.jalvolia.core.consent.data.ConsentDataSourceImpl
import io.jalvolia.core.consent.data.ConsentRepositoryImpl
import io.jalvolia.core.consent.domain.ConsentDataSource
import io.jalvolia.core.consent.domain.ConsentRepository
import io.jalvolia.core.consent.domain.usecase.FetchUserConsentsUseCase
import io.jalvolia.core.consent.domain.usecase.FetchUserConsentsUseCaseImpl
import io.jalvolia.core.consent.domain.usecase.GetConsentsUseCase
import io.jalvolia.core.consent.domain.usecase.GetConsentsUseCaseImpl
import io.jalvolia.core.consent.domain.usecase.UpdateConsentUseCase
import io.jalvolia.core.consent.domain.usecase.UpdateConsentUseCaseImpl
import javax.inject.Singleton

/** The consent domain: one repository for the app, so every screen sees the same consents. */
@Module
@InstallIn(SingletonComponent::class)
internal abstract class ConsentModule {
    @Binds
    @Singleton
    abstract fun bindConsentRepository(impl: ConsentRepositoryImpl): ConsentRepository

    @Binds
    abstract fun bindConsentDataSource(impl: ConsentDataSourceImpl): ConsentDataSource

    @Binds
    abstract fun bindGetConsentsUseCase(impl: GetConsentsUseCaseImpl): GetConsentsUseCase

    @Binds
    abstract fun bindFetchUserConsentsUseCase(impl: FetchUserConsentsUseCaseImpl): FetchUserConsentsUseCase

    @Binds
    abstract fun bindUpdateConsentUseCase(impl: UpdateConsentUseCaseImpl): UpdateConsentUseCase
}
