package io.jalvolia.core.ui_components.web.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.jalvolia.core.ui_components.web.data.WebDataSource
import io.jalvolia.core.ui_components.web.data.WebDataSourceImpl

/** The web links of the WEB tab and of the web rows, resolved through the API. */
@Module
@InstallIn(SingletonComponent::class)
abstract class WebModule {
    @Binds
    abstract fun bindWebDataSource(impl: WebDataSourceImpl): WebDataSource
}
