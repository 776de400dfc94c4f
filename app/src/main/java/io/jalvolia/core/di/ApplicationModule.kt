package io.jalvolia.core.di

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.res.AssetManager
import androidx.room.Room
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import io.jalvolia.analytics.AnalyticsRepository
import io.jalvolia.analytics.AnalyticsRepositoryImpl
import io.jalvolia.analytics.trackers.ApptentiveTrackerImpl
import io.jalvolia.analytics.trackers.ConsoleTrackerImpl
import io.jalvolia.analytics.trackers.CrashlyticsTracker
import io.jalvolia.analytics.trackers.CrashlyticsTrackerImpl
import io.jalvolia.analytics.trackers.DebugTracker
import io.jalvolia.analytics.trackers.FirebaseAnalyticsTrackerImpl
import io.jalvolia.appstructure.data.AppStructureRepositoryImpl
import io.jalvolia.appstructure.domain.repository.AppStructureRepository
import io.jalvolia.appstructure.domain.usecase.GetBillsTabUseCase
import io.jalvolia.core.R
import io.jalvolia.core.chat.ChatDataSource
import io.jalvolia.core.chat.ChatFactory
import io.jalvolia.core.chat.ChatRepository
import io.jalvolia.core.chat.ChatRepositoryImpl
import io.jalvolia.core.database.EliqDB
import io.jalvolia.core.database.PreferenceManager
import io.jalvolia.core.database.user.UserDAO
import io.jalvolia.core.database.location.LocationDAO
import io.jalvolia.core.database.location.LocationDeviceDAO
import io.jalvolia.core.database.forecast.ForecastDAO
import io.jalvolia.core.database.similarhomes.SimilarHomesDAO
import io.jalvolia.core.meter.MeterDao
import io.jalvolia.core.database.balance.BalanceDao
import io.jalvolia.core.database.bill_breakdown.BillBreakdownDAO
import io.jalvolia.core.database.accounts.BillingAccountsDAO
import io.jalvolia.core.database.fuel.DistrictHeatingDAO
import io.jalvolia.core.database.fuel.ElectricityDAO
import io.jalvolia.core.database.fuel.GasDAO
import io.jalvolia.core.database.fuel.TemperatureDao
import io.jalvolia.core.database.marketprice.MarketPriceDao
import io.jalvolia.features.toggle.Features
import io.jalvolia.features.model.BillSettingsApiType
import io.jalvolia.core.main_menu.ui.bills.data.BillingDataSource
import io.jalvolia.core.main_menu.ui.bills.data.BillingDataSourceImpl
import io.jalvolia.core.main_menu.ui.bills.data.BillingDataSourceMock
import io.jalvolia.core.ev.data.EvDataSource
import io.jalvolia.core.ev.data.EvDataSourceImpl
import io.jalvolia.core.ev.data.EvDataSourceMock
import io.jalvolia.core.translation.domain.repository.TranslationRepository
import io.jalvolia.debugtool.analytics.AnalyticsEntriesHolder
import io.jalvolia.eliqdepparser.EliqParser
import io.jalvolia.eliqmodels.translation.Translation
import io.jalvolia.network.service.EliqApi
import io.jalvolia.network.service.RetrofitFactory
import io.jalvolia.network.service.TokenRepository
import io.jalvolia.utils.TranslationsDebugSwitch
import javax.inject.Provider
import javax.inject.Qualifier
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The app-wide objects: the API clients (base URL from the string resource api_base_url), the
 * database and its DAOs, the app-structure config, analytics and the current translation.
 */
@Module
@InstallIn(SingletonComponent::class)
internal class ApplicationModule {

    /**
     * The second API client, reading JSON with kotlinx serialization (the first reads it with
     * Gson).
     */
    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class NewApiClient

    @Provides
    @Singleton
    fun provideEliqApi(
        @ApplicationContext appContext: Context,
        tokenRepository: TokenRepository,
        preferenceManager: PreferenceManager,
        translationsDebugSwitch: TranslationsDebugSwitch,
    ): EliqApi {
        // The token refresh goes through a client built without the network-state interceptor.
        RetrofitFactory.tokenService = RetrofitFactory.retrofit(
            baseUrl = appContext.getString(R.string.api_base_url),
            clientId = CLIENT_ID,
            context = appContext,
            prefs = preferenceManager.sharedPreferences,
            tokenRepo = tokenRepository,
            loggingEnabled = appContext.isDebuggable(),
            withNetworkInterceptor = false,
            translationsDebugSwitch = translationsDebugSwitch,
        ).create(EliqApi::class.java)

        return RetrofitFactory.retrofit(
            baseUrl = appContext.getString(R.string.api_base_url),
            clientId = CLIENT_ID,
            context = appContext,
            prefs = preferenceManager.sharedPreferences,
            tokenRepo = tokenRepository,
            loggingEnabled = appContext.isDebuggable(),
            translationsDebugSwitch = translationsDebugSwitch,
        ).create(EliqApi::class.java)
    }

    @Provides
    @Singleton
    @NewApiClient
    fun provideNewApiClient(
        @ApplicationContext appContext: Context,
        tokenRepository: TokenRepository,
        preferenceManager: PreferenceManager,
        translationsDebugSwitch: TranslationsDebugSwitch,
    ): EliqApi = RetrofitFactory.retrofit(
        baseUrl = appContext.getString(R.string.api_base_url),
        clientId = CLIENT_ID,
        context = appContext,
        prefs = preferenceManager.sharedPreferences,
        tokenRepo = tokenRepository,
        loggingEnabled = appContext.isDebuggable(),
        serializer = RetrofitFactory.Serializer.KotlinX,
        translationsDebugSwitch = translationsDebugSwitch,
    ).create(EliqApi::class.java)

    @Provides
    @Singleton
    fun providePreferenceManager(factory: PreferenceManager.Factory): PreferenceManager = factory.create()

    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext appContext: Context): EliqDB =
        Room.databaseBuilder(appContext, EliqDB::class.java, DATABASE_NAME)
            // Several DAO reads are plain (not suspending) calls made from the main thread.
            .allowMainThreadQueries()
            .build()

    @Provides
    fun provideUserDAO(database: EliqDB): UserDAO = database.userDao()

    @Provides
    fun provideLocationDAO(database: EliqDB): LocationDAO = database.locationDAO()

    @Provides
    fun provideLocationDeviceDAO(database: EliqDB): LocationDeviceDAO = database.locationDeviceDAO()

    @Provides
    fun provideForecastDAO(database: EliqDB): ForecastDAO = database.forecastDAO()

    @Provides
    fun provideSimilarHomesDAO(database: EliqDB): SimilarHomesDAO = database.similarHomesDAO()

    @Provides
    fun provideMeterDao(database: EliqDB): MeterDao = database.meterDao()

    @Provides
    fun provideBalanceDao(database: EliqDB): BalanceDao = database.balanceDao()

    @Provides
    fun provideBillBreakdownDAO(database: EliqDB): BillBreakdownDAO = database.billBreakdownDAO()

    @Provides
    fun provideBillingAccountsDAO(database: EliqDB): BillingAccountsDAO = database.billingAccountsDAO()

    @Provides
    fun provideDistrictHeatingDAO(database: EliqDB): DistrictHeatingDAO = database.districtHeatingDAO()

    @Provides
    fun provideElectricityDAO(database: EliqDB): ElectricityDAO = database.electricityDAO()

    @Provides
    fun provideGasDAO(database: EliqDB): GasDAO = database.gasDAO()

    @Provides
    fun provideTemperatureDao(database: EliqDB): TemperatureDao = database.temperatureDAO()

    @Provides
    fun provideMarketPriceDao(database: EliqDB): MarketPriceDao = database.marketPriceDAO()

    /** The feature toggles, with their configured values. */
    @Provides
    @Singleton
    fun provideFeatures(): Features = Features()

    // bills: the billing data source the features toggle picks (the backend's, or a mock with paper
    // or digital bills); one instance, as the mock keeps the delivery it was given.
    @Provides
    @Singleton
    fun provideBillingDataSource(features: Features, remote: Provider<BillingDataSourceImpl>): BillingDataSource =
        when (features.mockedBillingDataSource.value) {
            BillSettingsApiType.REMOTE -> remote.get()
            BillSettingsApiType.MOCK_PAPER -> BillingDataSourceMock(defaultPaper = true)
            BillSettingsApiType.MOCK_DIGITAL -> BillingDataSourceMock(defaultPaper = false)
        }

    // EV: the backend's vehicles, or the mock's cars when the features toggle says so; one instance,
    // as the mock keeps what it was sent.
    @Provides
    @Singleton
    fun provideEvDataSource(features: Features, remote: Provider<EvDataSourceImpl>): EvDataSource =
        if (features.mockedEvDataSource.value) EvDataSourceMock() else remote.get()

    @Provides
    fun provideAssetManager(@ApplicationContext appContext: Context): AssetManager = appContext.assets

    @Provides
    @Singleton
    fun provideDepParser(): EliqParser = EliqParser()

    @Provides
    @Singleton
    fun provideAppStructureRepository(): AppStructureRepository =
        AppStructureRepositoryImpl(appAssets, provideDepParser())

    @Provides
    fun bindGetBillsTabUseCase(appStructureRepository: AppStructureRepository): GetBillsTabUseCase =
        GetBillsTabUseCase(appStructureRepository)

    /** The chat of the configured chat type, and where its address comes from. */
    @Provides
    fun provideChatRepository(eliqApi: EliqApi, appStructureRepository: AppStructureRepository): ChatRepository =
        ChatRepositoryImpl(ChatFactory(appStructureRepository.chatType).createInstance(), ChatDataSource(eliqApi))

    @Provides
    fun provideCrashlyticsTracker(impl: CrashlyticsTrackerImpl): CrashlyticsTracker = impl

    @Provides
    @Singleton
    fun provideAnalyticsRepository(crashlyticsTracker: CrashlyticsTracker): AnalyticsRepository =
        AnalyticsRepositoryImpl(
            crashlyticsTracker,
            listOf(
                FirebaseAnalyticsTrackerImpl(),
                ApptentiveTrackerImpl(),
                ConsoleTrackerImpl("Analytics"),
                // Feeds the debug tool's analytics list.
                DebugTracker(AnalyticsEntriesHolder::storeEntry),
            ),
        )

    /** The translation in use: the last one fetched, else the one shipped with the app. */
    @Provides
    fun provideTranslation(translationRepository: TranslationRepository): Translation =
        translationRepository.translation

    /** Work that outlives a screen (logout, patches, push-token calls). */
    @Provides
    @Singleton
    @DefaultDispatcher
    fun provideDefaultScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /** The same app-wide scope, for the classes that take it without the qualifier. */
    @Provides
    fun provideExternalScope(@DefaultDispatcher scope: CoroutineScope): CoroutineScope = scope

    @Provides
    fun providePackageName(@ApplicationContext appContext: Context): String = appContext.packageName

    private fun Context.isDebuggable() = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    companion object {
        /**
         * The app's assets (the app-structure config), for the providers that take no arguments.
         * EliqApplication sets it before Hilt builds anything.
         */
        lateinit var appAssets: AssetManager

        /** The client (brand) id the backend knows this app by. */
        const val CLIENT_ID = 2821733926L
        private const val DATABASE_NAME = "eliq_database"
    }
}
