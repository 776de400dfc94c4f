/*
 * Builds the meter-connection URL for the current user. It asks connectWebTypeUseCase which web
 * type to use, chooses the return URI sent to the data source from that type, and wraps the
 * returned url with the caller's callback URI and the type. Both failure paths, no current user
 * and a failed data-source call, become Failure(Unit).
 */
package io.jalvolia.core.connect_meter.domain.usecase

import dev.forkhandles.result4k.Failure
import dev.forkhandles.result4k.Result
import dev.forkhandles.result4k.Success

import io.jalvolia.core.user.domain.UserDataSource
import io.jalvolia.core.user.domain.UserRepository
import io.jalvolia.eliqmodels.connect_meter.ConnectWebType

import javax.inject.Inject

class GetUserConnectionsUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val connectWebTypeUseCase: ConnectWebTypeUseCase,
    private val dataSource: UserDataSource,
) {
    /**
     * redirectURI always holds the caller's callbackUri, even for browser types, where a different
     * URI was sent to the data source.
     */
    data class Data(val url: String, val redirectURI: String, val webType: ConnectWebType)

    suspend operator fun invoke(callbackUri: String = "https://www.google.com"): Result<Data, Unit> {
        val type = connectWebTypeUseCase.invoke()

        // Browser based flows return to the app through an intent URI.
        val connectUri = when (type) {
            ConnectWebType.WEBVIEW -> callbackUri
            ConnectWebType.INTERNAL_BROWSER, ConnectWebType.DEFAULT_BROWSER -> "intent://io.jalvolia.e"
        }

        /**
         * The web type is already resolved at this point, but a null user id returns Failure
         * before any request is made.
         */
        val currentUserId = userRepository.getCurrentUserId() ?: return Failure(Unit)

        return when (
            val result = dataSource.getConnectMeterURI(
                currentUserId,
                connectUri,
            )
        ) {
            is Success -> Success(
                Data(url = result.value.url, redirectURI = callbackUri, webType = type),
            )
            is Failure -> Failure(Unit)
        }
    }
}
