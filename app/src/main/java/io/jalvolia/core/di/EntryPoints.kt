/*
 * Declares Hilt entry points in the singleton component, each exposing one app-wide binding to
 * code that cannot take constructor injection. Six of them return an object directly. The seventh
 * fills fields of a HomeProfileCardViewHolder instead of returning anything. Every object comes
 * from the singleton component's graph.
 */
package io.jalvolia.core.di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.jalvolia.analytics.AnalyticsRepository
import io.jalvolia.appstructure.domain.repository.AppStructureRepository
import io.jalvolia.appstructure.domain.usecase.ShouldShowBreakdownInfoUseCase
import io.jalvolia.core.login.domain.LoginRepository
import io.jalvolia.core.main_menu.ui.home.cards.home_profile.HomeProfileCardViewHolder
import io.jalvolia.eliqmodels.translation.Translation
import io.jalvolia.network.service.TokenRepository

// Access to app-wide objects for classes Hilt does not inject (receivers, view holders, observers),
// through EntryPointAccessors.fromApplication.

@EntryPoint
@InstallIn(SingletonComponent::class)
interface AnalyticsRepositoryEntryPoint {
    /**
     * Whether repeated calls return the same instance depends on how the binding is scoped, not on
     * this interface.
     */
    fun analyticsRepository(): AnalyticsRepository
}

@EntryPoint
@InstallIn(SingletonComponent::class)
interface LoginRepositoryEntryPoint {
    fun loginRepository(): LoginRepository
}

@EntryPoint
@InstallIn(SingletonComponent::class)
interface TokenRepositoryEntryPoint {
    fun tokenRepository(): TokenRepository
}

@EntryPoint
@InstallIn(SingletonComponent::class)
interface TranslationEntryPoint {
    fun translation(): Translation
}

@EntryPoint
@InstallIn(SingletonComponent::class)
interface AppStructureRepositoryEntryPoint {
    fun appStructureRepository(): AppStructureRepository
}

@EntryPoint
@InstallIn(SingletonComponent::class)
interface ShouldShowBreakdownInfoUseCaseEntryPoint {
    fun shouldShowBreakdownInfoUseCase(): ShouldShowBreakdownInfoUseCase
}

@EntryPoint
@InstallIn(SingletonComponent::class)
interface HomeProfileCardViewHolderEntryPoint {
    /**
     * A members-injection method: it fills the holder's injectable members in place, so it must
     * run before the holder reads them.
     */
    fun inject(holder: HomeProfileCardViewHolder)
}
