/*
 * Arguments for a top-up flow, made Parcelable by hand. writeToParcel and createFromParcel must
 * handle the fields in the same order.
 */
package io.jalvolia.core.top_up

import android.os.Parcel
import android.os.Parcelable
import io.jalvolia.network.service.top_up.InitTopUpRequest
import io.jalvolia.utils.MeterPan

data class TopUpArgs(
    val fuel: InitTopUpRequest.PaymentData.TopUpFuel,
    val meterNumber: MeterPan?,
    val email: String?,
    val phone: String?,
    val payer: Payer,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The fuel enum is stored by its name. valueOf throws if the name read back matches no
        // constant.
        dest.writeString(fuel.name)
        dest.writeParcelable(meterNumber, flags)
        dest.writeString(email)
        dest.writeString(phone)
        // Both parcelables are read with this class's classloader. Only payer is asserted non-null
        // when read back.
        dest.writeParcelable(payer, flags)
    }

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<TopUpArgs> {
                override fun createFromParcel(source: Parcel): TopUpArgs =
                    TopUpArgs(
                        fuel = InitTopUpRequest.PaymentData.TopUpFuel.valueOf(source.readString()!!),
                        meterNumber = source.readParcelable<MeterPan>(TopUpArgs::class.java.classLoader),
                        email = source.readString(),
                        phone = source.readString(),
                        payer = source.readParcelable(TopUpArgs::class.java.classLoader)!!,
                    )

                // Used by the framework to hold arrays of this type, with each slot starting as
                // null.
                override fun newArray(size: Int): Array<TopUpArgs?> = arrayOfNulls(size)
            }
    }
}
