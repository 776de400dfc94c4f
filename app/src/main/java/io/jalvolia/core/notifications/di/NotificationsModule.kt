package io.jalvolia.core.notifications.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.jalvolia.core.notifications.data.NotificationsDataSource
import io.jalvolia.core.notifications.data.NotificationsDataSourceImpl
import io.jalvolia.core.notifications.data.NotificationsRepository
import io.jalvolia.core.notifications.data.NotificationsRepositoryImpl
import javax.inject.Singleton

/** The notifications: one repository for the app, so the unread count is the same on every screen. */
@Module
@InstallIn(SingletonComponent::class)
abstract class NotificationsModule {
    @Binds
    @Singleton
    abstract fun bindNotificationsRepository(impl: NotificationsRepositoryImpl): NotificationsRepository

    @Binds
    abstract fun bindNotificationsDataSource(impl: NotificationsDataSourceImpl): NotificationsDataSource
}
