/*
 * Rebuilds the address screen's arguments from a Bundle or a SavedStateHandle, using the same four
 * keys in both. The three parcelable arguments are required, and requireNotNull throws
 * IllegalArgumentException when one is absent. The name of a card to save may be null.
 */
package io.jalvolia.core.top_up

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import io.jalvolia.utils.PaymentCard
import io.jalvolia.utils.TopUpAmount

/**
 * The address screen's arguments, under the keys TopUpPaymentFragmentDirections.toAddress writes;
 * a missing required one throws.
 */
data class TopUpAddressFragmentArgs(
    val details: TopUpArgs,
    val amount: TopUpAmount,
    val paymentCard: PaymentCard,
    val paymentCardToSaveName: String?,
) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): TopUpAddressFragmentArgs {
            // Set before reading parcelables, so that their classes, which belong to this app, can
            // be found even when the bundle was unparcelled with another class loader.
            bundle.classLoader = TopUpAddressFragmentArgs::class.java.classLoader
            return TopUpAddressFragmentArgs(
                requireNotNull(bundle.getParcelable("details")) { "Argument \"details\" is missing" },
                requireNotNull(bundle.getParcelable("amount")) { "Argument \"amount\" is missing" },
                requireNotNull(bundle.getParcelable("paymentCard")) { "Argument \"paymentCard\" is missing" },
                bundle.getString("paymentCardToSaveName"),
            )
        }

        /**
         * A SavedStateHandle already holds the values as objects, so no class loader is set here.
         */
        @JvmStatic
        fun fromSavedStateHandle(handle: SavedStateHandle): TopUpAddressFragmentArgs = TopUpAddressFragmentArgs(
            requireNotNull(handle.get<TopUpArgs>("details")) { "Argument \"details\" is missing" },
            requireNotNull(handle.get<TopUpAmount>("amount")) { "Argument \"amount\" is missing" },
            requireNotNull(handle.get<PaymentCard>("paymentCard")) { "Argument \"paymentCard\" is missing" },
            handle.get<String>("paymentCardToSaveName"),
        )
    }
}
