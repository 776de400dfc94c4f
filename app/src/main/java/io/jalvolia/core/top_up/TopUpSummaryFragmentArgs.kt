/*
 * Converts the three required arguments of the top-up summary screen (details, amount and card
 * type) between a typed object and either a navigation Bundle or a SavedStateHandle. toBundle and
 * toSavedStateHandle write each value under the keys "details", "amount" and "cardType", and
 * fromBundle and fromSavedStateHandle read them back under the same keys, so renaming a key means
 * changing all four methods. Each value is stored as Parcelable if its declared class implements
 * that interface, otherwise as Serializable; if it implements neither, an
 * UnsupportedOperationException is thrown. The readers reject a missing key or a null value with
 * IllegalArgumentException, so no instance is ever built with a gap.
 */
package io.jalvolia.core.top_up

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import io.jalvolia.utils.TopUpAmount
import java.io.Serializable

/**
 * The constructor is private, so code outside this class gets instances through fromBundle or
 * fromSavedStateHandle rather than building them field by field.
 */
data class TopUpSummaryFragmentArgs private constructor(
    val details: TopUpArgs,
    val amount: TopUpAmount,
    val cardType: PaymentCardType
) : NavArgs {

    /**
     * isAssignableFrom tests the declared class, not the runtime value, so each property always
     * takes the same branch on every call. Because the Parcelable test runs first, a type
     * implementing both interfaces is written with putParcelable.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TopUpArgs::class.java)) {
            result.putParcelable("details", this.details as Parcelable)
        } else {
            if (Serializable::class.java.isAssignableFrom(TopUpArgs::class.java)) {
                result.putSerializable("details", this.details as Serializable)
            } else {
                // Reached only when the declared type implements neither interface; the exception
                // aborts the whole call, so no partly filled Bundle is returned.
                throw UnsupportedOperationException(
                    TopUpArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }
        if (Parcelable::class.java.isAssignableFrom(TopUpAmount::class.java)) {
            result.putParcelable("amount", this.amount as Parcelable)
        } else {
            if (Serializable::class.java.isAssignableFrom(TopUpAmount::class.java)) {
                result.putSerializable("amount", this.amount as Serializable)
            } else {
                throw UnsupportedOperationException(
                    TopUpAmount::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }
        if (Parcelable::class.java.isAssignableFrom(PaymentCardType::class.java)) {
            result.putParcelable("cardType", this.cardType as Parcelable)
        } else {
            if (Serializable::class.java.isAssignableFrom(PaymentCardType::class.java)) {
                result.putSerializable("cardType", this.cardType as Serializable)
            } else {
                throw UnsupportedOperationException(
                    PaymentCardType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }
        return result
    }

    /**
     * Mirrors toBundle key for key, so fromSavedStateHandle can read back exactly what this
     * writes. The same Parcelable-then-Serializable order decides which overload of set is used.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(TopUpArgs::class.java)) {
            result.set("details", this.details as Parcelable)
        } else {
            if (Serializable::class.java.isAssignableFrom(TopUpArgs::class.java)) {
                result.set("details", this.details as Serializable)
            } else {
                throw UnsupportedOperationException(
                    TopUpArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }
        if (Parcelable::class.java.isAssignableFrom(TopUpAmount::class.java)) {
            result.set("amount", this.amount as Parcelable)
        } else {
            if (Serializable::class.java.isAssignableFrom(TopUpAmount::class.java)) {
                result.set("amount", this.amount as Serializable)
            } else {
                throw UnsupportedOperationException(
                    TopUpAmount::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }
        if (Parcelable::class.java.isAssignableFrom(PaymentCardType::class.java)) {
            result.set("cardType", this.cardType as Parcelable)
        } else {
            if (Serializable::class.java.isAssignableFrom(PaymentCardType::class.java)) {
                result.set("cardType", this.cardType as Serializable)
            } else {
                throw UnsupportedOperationException(
                    PaymentCardType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TopUpSummaryFragmentArgs {
            // The class loader must be set before any value is read so that the Bundle can
            // unparcel the app's own Parcelable classes. Without it, reading a Bundle restored
            // from a parcel can fail to find those classes.
            bundle.classLoader = TopUpSummaryFragmentArgs::class.java.classLoader
            val __details: TopUpArgs?
            if (bundle.containsKey("details")) {
                // Either interface is accepted here because Bundle.get returns whatever form
                // toBundle stored. The cast to TopUpArgs? throws ClassCastException if the key
                // holds a value of some other type.
                if (Parcelable::class.java.isAssignableFrom(TopUpArgs::class.java) ||
                    Serializable::class.java.isAssignableFrom(TopUpArgs::class.java)
                ) {
                    __details = bundle.get("details") as TopUpArgs?
                } else {
                    throw UnsupportedOperationException(
                        TopUpArgs::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A present key with a null value is a distinct error from a missing key. For
                // example, a Bundle with "details" mapped to null fails here, while a Bundle
                // without "details" fails at the else branch below.
                if (__details == null) {
                    throw IllegalArgumentException("Argument \"details\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no fallback value, so a Bundle lacking the key stops construction
                // entirely.
                throw IllegalArgumentException("Required argument \"details\" is missing and does not have an android:defaultValue")
            }

            // Follows the same present, type-check and non-null sequence as details. The first
            // failing argument, in the order details, amount, cardType, determines which exception
            // is thrown.
            val __amount: TopUpAmount?
            if (bundle.containsKey("amount")) {
                if (Parcelable::class.java.isAssignableFrom(TopUpAmount::class.java) ||
                    Serializable::class.java.isAssignableFrom(TopUpAmount::class.java)
                ) {
                    __amount = bundle.get("amount") as TopUpAmount?
                } else {
                    throw UnsupportedOperationException(
                        TopUpAmount::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__amount == null) {
                    throw IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue")
            }

            val __cardType: PaymentCardType?
            if (bundle.containsKey("cardType")) {
                if (Parcelable::class.java.isAssignableFrom(PaymentCardType::class.java) ||
                    Serializable::class.java.isAssignableFrom(PaymentCardType::class.java)
                ) {
                    __cardType = bundle.get("cardType") as PaymentCardType?
                } else {
                    throw UnsupportedOperationException(
                        PaymentCardType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__cardType == null) {
                    throw IllegalArgumentException("Argument \"cardType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cardType\" is missing and does not have an android:defaultValue")
            }

            // Each local is non-null at this point because every null or missing path above
            // throws, so the smart cast lets them fill the non-null constructor parameters.
            return TopUpSummaryFragmentArgs(
                details = __details,
                amount = __amount,
                cardType = __cardType
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TopUpSummaryFragmentArgs {
            val __details: TopUpArgs?
            if (savedStateHandle.contains("details")) {
                if (Parcelable::class.java.isAssignableFrom(TopUpArgs::class.java) ||
                    Serializable::class.java.isAssignableFrom(TopUpArgs::class.java)
                ) {
                    __details = savedStateHandle.get<TopUpArgs?>("details")
                } else {
                    throw UnsupportedOperationException(
                        TopUpArgs::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // As in fromBundle, a key stored with a null value is rejected, which keeps the
                // details property non-null.
                if (__details == null) {
                    throw IllegalArgumentException("Argument \"details\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"details\" is missing and does not have an android:defaultValue")
            }

            val __amount: TopUpAmount?
            if (savedStateHandle.contains("amount")) {
                if (Parcelable::class.java.isAssignableFrom(TopUpAmount::class.java) ||
                    Serializable::class.java.isAssignableFrom(TopUpAmount::class.java)
                ) {
                    __amount = savedStateHandle.get<TopUpAmount?>("amount")
                } else {
                    throw UnsupportedOperationException(
                        TopUpAmount::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__amount == null) {
                    throw IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue")
            }

            // Read last, so a handle missing both amount and cardType reports only amount.
            val __cardType: PaymentCardType?
            if (savedStateHandle.contains("cardType")) {
                if (Parcelable::class.java.isAssignableFrom(PaymentCardType::class.java) ||
                    Serializable::class.java.isAssignableFrom(PaymentCardType::class.java)
                ) {
                    __cardType = savedStateHandle.get<PaymentCardType?>("cardType")
                } else {
                    throw UnsupportedOperationException(
                        PaymentCardType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__cardType == null) {
                    throw IllegalArgumentException("Argument \"cardType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cardType\" is missing and does not have an android:defaultValue")
            }

            return TopUpSummaryFragmentArgs(
                details = __details,
                amount = __amount,
                cardType = __cardType
            )
        }
    }
}
