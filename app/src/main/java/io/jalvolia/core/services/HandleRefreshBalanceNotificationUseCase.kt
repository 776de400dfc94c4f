/*
 * Refreshes the cached balance when a push message reports a balance change for one fuel type.
 * Both the use case and isBalanceUpdated rely on balanceUpdatedFuel, so they agree on which
 * messages qualify.
 */
package io.jalvolia.core.services

import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.SerializedName

import io.jalvolia.core.consumption.domain.usecase.toUi
import io.jalvolia.core.consumption.model.FuelType
import io.jalvolia.core.main_menu.ui.top_up.data.FetchAndCacheBalanceUseCase
import io.jalvolia.eliqmodels.fuel.FuelType as FuelTypeOwn

import javax.inject.Inject

class HandleRefreshBalanceNotificationUseCase
@Inject
constructor(private val fetchAndCacheBalance: FetchAndCacheBalanceUseCase) {
  // Returns Unit when the message doesn't qualify. Otherwise it returns fetchAndCacheBalance's
  // result, falling back to Unit if that result is null.
  operator fun invoke(message: RemoteMessage) =
    message.balanceUpdatedFuel()?.let { updatedFuel ->
      fetchAndCacheBalance(
        null,
        fuel = updatedFuel,
        calledOn = FetchAndCacheBalanceUseCase.CalledOn.NotificationReceived
      )
    }
      ?: Unit
}

fun RemoteMessage.isBalanceUpdated(): Boolean = balanceUpdatedFuel() != null

internal fun RemoteMessage.balanceUpdatedFuel(): FuelType? {
    data class Model(
        val header: String?,
        @SerializedName("text")
        val fuelType: FuelTypeOwn?,
    )

    // A message qualifies only if its data map has exactly one entry whose value is JSON with
    // header "Balance updated" and a non-null "text" fuel type. Malformed JSON yields null instead
    // of throwing.
    return data.entries.singleOrNull()
        ?.value
        ?.let {
            try {
                Gson().fromJson(it, Model::class.java)
            } catch (e: JsonSyntaxException) {
                null
            }
        }
        ?.takeIf { it.header == "Balance updated" }
        ?.fuelType
        ?.toUi()
}
