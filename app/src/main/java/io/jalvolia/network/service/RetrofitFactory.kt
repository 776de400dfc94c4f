/*
 * Builds the app's Retrofit instances on an OkHttp client with authentication, user-agent,
 * timestamp and optional debug interceptors. retrofit() creates the client and picks Gson or
 * kotlinx JSON for bodies. It stores the result in the shared retrofit field when the network
 * connection check is enabled, and parseErrorBody then reads that field.
 */
package io.jalvolia.network.service

import android.content.Context
import android.content.SharedPreferences

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory

import io.jalvolia.debugtool.interceptor.DebugInterceptor
import io.jalvolia.utils.createGson
import io.jalvolia.utils.TranslationsDebugSwitch

import java.util.concurrent.TimeUnit

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object RetrofitFactory {

    enum class Serializer {
        Gson,
        KotlinX,
    }

    /**
     * Logs full bodies, but the Authorization value added by the auth interceptor is hidden in the
     * log.
     */
    private val loggingInterceptor = HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.BODY
        redactHeader("Authorization")
    }

    var retrofit: Retrofit? = null
    var tokenService: EliqApi? = null

    /**
     * The token is read on every request, so a refreshed token is used without rebuilding the
     * client.
     */
    private fun buildAuthInterceptor(tokenRepo: TokenRepository) = Interceptor { chain ->
        chain.proceed(
            chain.request().newBuilder()
                .addHeader("Authorization", "Bearer ${tokenRepo.getAccessToken()}")
                .build()
        )
    }

    private fun buildOkHttpClient(
        context: Context,
        prefs: SharedPreferences,
        tokenRepo: TokenRepository,
        clientId: Long,
        loggingEnabled: Boolean,
        withNetworkInterceptor: Boolean,
        translationsDebugSwitch: TranslationsDebugSwitch,
    ): OkHttpClient {
        // OkHttp runs application interceptors in the order added, so the connection check comes
        // first and the logging ones added later see the auth and Triggered-At headers; OkHttp
        // asks TokenAuthenticator to answer 401 responses.
        val client = OkHttpClient()
            .newBuilder()
            .apply {
                if (withNetworkInterceptor) {
                    addInterceptor(NetworkConnectionInterceptor(context))
                }
            }
            .addInterceptor(UserAgentInterceptor(context))
            .callTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(buildAuthInterceptor(tokenRepo))
            .addInterceptor(triggeredAtHeaderInterceptor())
            .authenticator(TokenAuthenticator(prefs, tokenRepo, clientId))

        // client is the builder itself, so these calls extend it before build();
        // TranslationsDebugInterceptor sits innermost, so logging shows its rewritten body.
        if (loggingEnabled) {
            client
                .addInterceptor(loggingInterceptor)
                .addInterceptor(DebugInterceptor.create())
                .addInterceptor(TranslationsDebugInterceptor(translationsDebugSwitch))
        }

        return client.build()
    }

    fun retrofit(
        baseUrl: String,
        clientId: Long,
        context: Context,
        prefs: SharedPreferences,
        tokenRepo: TokenRepository,
        loggingEnabled: Boolean,
        withNetworkInterceptor: Boolean = true,
        serializer: Serializer = Serializer.Gson,
        translationsDebugSwitch: TranslationsDebugSwitch,
    ): Retrofit {

        val builder = Retrofit.Builder()
            .client(
                buildOkHttpClient(context, prefs, tokenRepo, clientId, loggingEnabled, withNetworkInterceptor,
                    translationsDebugSwitch)
            )
            .baseUrl(baseUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(
                when (serializer) {
                    Serializer.Gson -> GsonConverterFactory.create(createGson())
                    Serializer.KotlinX -> @OptIn(ExperimentalSerializationApi::class)
                    // Unknown JSON fields are skipped, defaults are written out, and nulls or
                    // unknown enum values for non-null fields fall back to the property defaults.
                    Json { ignoreUnknownKeys = true; encodeDefaults = true; coerceInputValues = true }
                        .asConverterFactory("application/json".toMediaType())
                }
            )
            .addConverterFactory(EnumConverterFactory())
            .addConverterFactory(LocalDateTimeConverterFactory())
            .build()

        // A Retrofit built without the connection check is returned but not stored, so the earlier
        // shared instance stays in place.
        if (withNetworkInterceptor)
            this.retrofit = builder
        return builder
    }
}
