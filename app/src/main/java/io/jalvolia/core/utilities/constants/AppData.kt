package io.jalvolia.core.utilities.constants

import androidx.lifecycle.MutableLiveData
import io.jalvolia.eliqmodels.billing.BillDeliveryType
import io.jalvolia.eliqmodels.supply_status.OutagesResponse

/**
 * Process-wide values shared between the repositories and the screens; nothing here is persisted.
 */
object AppData {

    /** The Firebase installation id, sent as the device id with token requests. */
    var instanceId: String? = null

    /** The Firebase messaging token, registered with the backend for push notifications. */
    var fcmToken: String? = null

    /** The supply status (outages) of the first billing account; null when unknown. */
    val outages = MutableLiveData<OutagesResponse?>()

    /** The bill delivery settings of the current billing account. */
    object Invoices {
        val billingType = MutableLiveData<BillDeliveryType>()
        val email = MutableLiveData<String?>()
        val suggestedEmail = MutableLiveData<String?>()
    }
}
