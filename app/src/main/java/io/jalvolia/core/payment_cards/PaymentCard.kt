/*
 * Holds a payment card's id, title, expiry, default flag, optional image and optional billing
 * address as a hand-written Parcelable. The parcel constructor must read fields in exactly the
 * order writeToParcel writes them.
 */
package io.jalvolia.core.payment_cards

import android.os.Parcel
import android.os.Parcelable
import io.jalvolia.network.service.payment_card.GetPaymentCardsResponse
import io.jalvolia.utils.PaymentCardExpiryDate
import io.jalvolia.utils.PaymentCardId

data class PaymentCard(
	val id: PaymentCardId,
	val title: String,
	val expiryDate: PaymentCardExpiryDate,
	val isDefault: Boolean,
	val image: Int?,
	val address: GetPaymentCardsResponse.BillingAddress?
) : Parcelable {
	/**
	 * Reads fields in the same order as writeToParcel; a mismatch would shift every later value.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readSerializable() as PaymentCardId,
		parcel.readString()!!,
		parcel.readParcelable(PaymentCard::class.java.classLoader)!!,
		parcel.readInt() != 0,
		if (parcel.readInt() != 0) parcel.readInt() else null,
		parcel.readSerializable() as GetPaymentCardsResponse.BillingAddress?
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeSerializable(id)
		parcel.writeString(title)
		parcel.writeParcelable(expiryDate, flags)
		parcel.writeInt(if (isDefault) 1 else 0)
		// A nullable image is written as a presence flag followed by the value: null writes 0,
		// while 5 writes 1 then 5.
		if (image != null) {
			parcel.writeInt(1)
			parcel.writeInt(image)
		} else {
			parcel.writeInt(0)
		}
		parcel.writeSerializable(address)
	}

	override fun describeContents(): Int = 0

	companion object CREATOR : Parcelable.Creator<PaymentCard> {
		override fun createFromParcel(parcel: Parcel): PaymentCard {
			return PaymentCard(parcel)
		}

		override fun newArray(size: Int): Array<PaymentCard?> {
			return arrayOfNulls(size)
		}
	}
}
