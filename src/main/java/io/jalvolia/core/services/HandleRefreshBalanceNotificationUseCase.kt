package io.jalvolia.core.services

import com.google.firebase.messaging.RemoteMessage

import io.jalvolia.core.main_menu.ui.top_up.data.FetchAndCacheBalanceUseCase

import javax.inject.Inject

class HandleRefreshBalanceNotificationUseCase
@Inject
constructor(private val fetchAndCacheBalance: FetchAndCacheBalanceUseCase) {
  // Fetches only when balanceUpdatedFuel() is non-null. Otherwise nothing is fetched, and the
  // result is Unit either way.
  operator fun invoke(message: RemoteMessage) =
    message.balanceUpdatedFuel()?.let { updatedFuel ->
      fetchAndCacheBalance(
        null,
        updatedFuel = updatedFuel,
        calledOn = FetchAndCacheBalanceUseCase.CalledOn.NotificationReceived
      )
    }
      ?: Unit
}
