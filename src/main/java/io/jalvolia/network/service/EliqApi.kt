package io.jalvolia.network.service

import com.google.gson.annotations.SerializedName

import io.jalvolia.eliqmodels.billing.BillingAccount
import io.jalvolia.eliqmodels.billing.BillingInvoice
import io.jalvolia.eliqmodels.billing.PaymentMethod
import io.jalvolia.eliqmodels.billing.PaymentUrlModel
import io.jalvolia.eliqmodels.breakdown.BreakdownResponse
import io.jalvolia.eliqmodels.budget.Budgets
import io.jalvolia.eliqmodels.chat.ChatWebResponse
import io.jalvolia.eliqmodels.chat.RingCentralChatRequest
import io.jalvolia.eliqmodels.chat.RingCentralChatResponse
import io.jalvolia.eliqmodels.connections.ConnectionMetaData
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import io.jalvolia.eliqmodels.consumption.LocationDataRemote
import io.jalvolia.eliqmodels.consumption.MarketPriceSummaryRemote
import io.jalvolia.eliqmodels.consumption.MarketPricesRemote
import io.jalvolia.eliqmodels.consumption.PVSavingsData
import io.jalvolia.eliqmodels.contact_us.FormsModel
import io.jalvolia.eliqmodels.contract_renewal.ContractRenewalResponse
import io.jalvolia.eliqmodels.customer_info.CustomerInfoModel
import io.jalvolia.eliqmodels.forecast.LocationForecast
import io.jalvolia.eliqmodels.fuel.FuelType
import io.jalvolia.eliqmodels.home_profile.ImageResponse
import io.jalvolia.eliqmodels.home_profile.Property
import io.jalvolia.eliqmodels.insights.Resolution
import io.jalvolia.eliqmodels.language.Languages
import io.jalvolia.eliqmodels.link_cards.LinkCard
import io.jalvolia.eliqmodels.location.LocationDevice
import io.jalvolia.eliqmodels.location.LocationJson
import io.jalvolia.eliqmodels.login.SSOTicketResponse
import io.jalvolia.eliqmodels.login.SignUpUrlResponse
import io.jalvolia.eliqmodels.meters.MeterHistory
import io.jalvolia.eliqmodels.meters.SMRDevice
import io.jalvolia.eliqmodels.meters.SubmittableMeters
import io.jalvolia.eliqmodels.notifications.Notification
import io.jalvolia.eliqmodels.notifications.NotificationCategories
import io.jalvolia.eliqmodels.similar_homes.SimilarHomesResponse
import io.jalvolia.eliqmodels.support_ticket.ApplicantInfo
import io.jalvolia.eliqmodels.tariff.TariffModel
import io.jalvolia.eliqmodels.translation.Translation
import io.jalvolia.eliqmodels.web.WebLink
import io.jalvolia.network.service.payment_card.AddPaymentCardRequest
import io.jalvolia.network.service.payment_card.GetPaymentCardsRequest
import io.jalvolia.network.service.payment_card.GetPaymentCardsResponse
import io.jalvolia.network.service.remote.advices.Advice
import io.jalvolia.network.service.remote.bankid.BankIdTicketResponse
import io.jalvolia.network.service.remote.bill_breakdown.BillBreakdownResponse
import io.jalvolia.network.service.remote.billing.BillDeliveryStatusResponse
import io.jalvolia.network.service.remote.consent.Consent
import io.jalvolia.network.service.remote.consent.MarketingPreference
import io.jalvolia.network.service.remote.user.AvailableVendorsResponse
import io.jalvolia.network.service.remote.user.SmartChargeSavingResponse
import io.jalvolia.network.service.remote.user.SmartChargingConfigurationResponse
import io.jalvolia.network.service.top_up.PaypointTicketIdResponse

import java.time.LocalDateTime
import java.util.LinkedHashMap
import kotlin.Unit

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every call returns Response<T>, so a non-2xx status does not throw; callers must check
 * isSuccessful(), and body() may be null. Network failures still throw from the suspend call.
 * Paths have no leading slash, so Retrofit resolves them against the base URL's path.
 */
interface EliqApi {

    @GET("billingaccounts/{billing_account_id}/accountbalance")
    suspend fun getAccountBalance(
        @Path("billing_account_id") billingAccountId: String,
        @Query("fuel") fuel: FuelType,
        @Query("triggered_by") triggeredBy: EliqApi.BalanceTriggeredBy
    ): Response<AccountBalanceModel>

    @GET("locations/{location_id}/advices")
    suspend fun getAdvices(
        @Path("location_id") locationId: Int,
        @Query("limit") limit: Int
    ): Response<List<Advice>>

    /**
     * Unlike getAdvicesWebLinkOld, this needs both the location and an advisor id.
     */
    @GET("config/energy-advisor-iframe-url")
    suspend fun getAdvicesWebLinkNew(
        @Query("location_id") locationId: Int,
        @Query("advisor_id") adviceId: String
    ): Response<WebLink>

    @GET("config/energy-advisor-url")
    suspend fun getAdvicesWebLinkOld(): Response<WebLink>

    @GET("billingaccounts/{billing_account_id}/agreements/{agreement_id}/pdf")
    suspend fun getAgreementPDF(
        @Path("billing_account_id") billingAccountId: String,
        @Path("agreement_id") invoiceId: String
    ): Response<ResponseBody>

    @GET("billingaccounts/{billing_account_id}/agreements")
    suspend fun getAgreements(
        @Path("billing_account_id") billingAccountId: String,
        @Query("user_id") userId: Int
    ): Response<List<TariffModel>>

    @GET("translations")
    suspend fun getAllTranslations(
        @Query("client_id") clientId: Long,
        @Query("language_code") languageCode: String
    ): Response<Translation>

    @GET("users/{user_id}/available_vendors")
    suspend fun getAvailableVendors(
        @Path("user_id") userId: Int
    ): Response<List<AvailableVendorsResponse>>

    @GET("authentication/bankid/{order_ref}")
    suspend fun getBankIdTicket(
        @Path("order_ref") orderRef: String,
        @Query("client_id") clientId: Long
    ): Response<BankIdTicketResponse>

    @GET("billingaccounts/{billingAccountId}/balance-topup-card")
    suspend fun getBarcode(
        @Path("billingAccountId") billingAccountId: String,
        @Query("fuel") fuel: FuelType
    ): Response<BarcodeBody>

    /**
     * from and to are plain strings that the caller formats, unlike the LocalDateTime ranges on
     * the location endpoints.
     */
    @GET("billingaccounts/{billing_account_id}/transactions/billbreakdown")
    suspend fun getBillBreakdown(
        @Path("billing_account_id") billingAccountId: String,
        @Query("from") fromDate: String,
        @Query("to") toDate: String
    ): Response<BillBreakdownResponse>

    /**
     * The account id goes in the query string, not the path as on the billingaccounts endpoints.
     */
    @GET("clients/cge/billdeliverystatus")
    suspend fun getBillDeliveryStatus(
        @Query("account_id") billingAccountId: String
    ): Response<BillDeliveryStatusResponse>

    /**
     * A caller that omits unit gets ConsumptionUnit.COST.
     */
    @GET("locations/{location_id}/budgets")
    suspend fun getBudget(
        @Path("location_id") locationId: Int,
        @Query("unit") unit: ConsumptionUnit = ConsumptionUnit.COST
    ): Response<Budgets>

    @GET("config/web-based-chat")
    suspend fun getChatWebUrl(): Response<ChatWebResponse>

    @GET("users/{userId}/connections/web-portal-uri")
    suspend fun getConnectMeterURI(
        @Path("userId") userId: Int,
        @Query("callback_uri") callbackUri: String
    ): Response<WebLink>

    /**
     * This defaults to true, so versioning data is requested unless a caller passes false.
     */
    @GET("users/consents")
    suspend fun getConsents(
        @Query("include_versioning") includeVersioning: Boolean = true
    ): Response<List<Consent>>

    @GET("config/contract-renewal-url")
    suspend fun getContractUrl(): Response<ContractRenewalResponse>

    @GET("billingaccounts/{billing_account_id}/customer")
    suspend fun getCustomerInfo(
        @Path("billing_account_id") billingAccountId: String
    ): Response<List<CustomerInfoModel>>

    /**
     * This is the same path as getInvoices, but the paging key here is "transaction" rather than
     * "cursor", and no fuel filter is sent.
     */
    @GET("billingaccounts/{billing_account_id}/transactions")
    suspend fun getFilteredTransactions(
        @Path("billing_account_id") billingAccountId: String,
        @Query("limit") limit: Int,
        @Query("transaction") cursor: String
    ): Response<List<BillingInvoice>>

    @GET("forms")
    suspend fun getForms(): Response<List<FormsModel>>

    @GET("billingaccounts/{billing_account_id}/google-wallet")
    suspend fun getGoogleWalletToken(
        @Path("billing_account_id") billingAccountId: String,
        @Query("fuel") fuel: FuelType
    ): Response<String>

    @GET("locations/{location_id}/homeprofile/image")
    suspend fun getHomeProfileImage(
        @Path("location_id") locationId: Int
    ): Response<ImageResponse>

    /**
     * The account id is a query parameter under the fixed clients/cge prefix, as in
     * getBillDeliveryStatus.
     */
    @GET("clients/cge/initpoweroutage")
    suspend fun getInitPowerOutageAsync(
        @Query("account_id") billingAccountId: String
    ): Response<ApplicantInfo>

    /**
     * A null limit leaves the parameter out. cursor and fuel are always sent.
     */
    @GET("billingaccounts/{billing_account_id}/transactions")
    suspend fun getInvoices(
        @Path("billing_account_id") billingAccountId: String,
        @Query("limit") limit: Int?,
        @Query("cursor") cursor: String,
        @Query("fuel") fuel: FuelType
    ): Response<List<BillingInvoice>>

    @GET("clients/info")
    suspend fun getLanguageCodes(): Response<Languages>

    @GET("users/{userId}/cards")
    suspend fun getLinkCards(
        @Path("userId") userId: Int,
        @Query("language_code") langCode: String
    ): Response<List<LinkCard>>

    @GET("users/{userId}/cards/{categoryName}")
    suspend fun getLinkCardsWithCategory(
        @Path("userId") userId: Int,
        @Path("categoryName") categoryName: String,
        @Query("language_code") langCode: String
    ): Response<List<LinkCard>>

    @GET("locations/{location_id}/billingaccounts")
    suspend fun getLocationBillingAccounts(
        @Path("location_id") locationId: Int
    ): Response<Array<BillingAccount>>

    /**
     * unit and fuel are raw strings here, not the ConsumptionUnit and FuelType enums used by
     * getLocationConsumption.
     */
    @GET("locations/{location_id}/euc")
    suspend fun getLocationBreakdown(
        @Path("location_id") locationId: Int,
        @Query("unit") unit: String,
        @Query("fuel") fuel: String,
        @Query("from") from: LocalDateTime,
        @Query("to") to: LocalDateTime
    ): Response<BreakdownResponse>

    @GET("locations/{locationId}/connection-meta-data")
    suspend fun getLocationConnectionMetaData(
        @Path("locationId") locationId: Int,
    ): Response<ConnectionMetaData>

    /**
     * Each LocalDateTime is turned into a query string by the registered converter, or by
     * toString() when none applies. Either way it carries no time zone.
     */
    @GET("locations/{location_id}/consumption")
    suspend fun getLocationConsumption(
        @Path("location_id") locationId: Int,
        @Query("fuel") fuel: FuelType,
        @Query("unit") unit: ConsumptionUnit,
        @Query("resolution") resolution: Resolution,
        @Query("from") fromDate: LocalDateTime,
        @Query("to") toDate: LocalDateTime,
        @Query("include_co2") includeCO2: Boolean
    ): Response<LocationDataRemote>

    /**
     * This hits the same devices endpoint as getMeters but parses into LocationDevice. Changing
     * one model does not change the other.
     */
    @GET("locations/{location_id}/devices")
    suspend fun getLocationDevices(
        @Path("location_id") locationId: Int
    ): Response<Array<LocationDevice>>

    @GET("locations/{location_id}/export")
    suspend fun getLocationExport(
        @Path("location_id") locationId: Int,
        @Query("fuel") fuel: FuelType,
        @Query("unit") unit: String,
        @Query("resolution") resolution: String,
        @Query("from") fromDate: LocalDateTime,
        @Query("to") toDate: LocalDateTime
    ): Response<LocationDataRemote>

    @GET("locations/{location_id}/forecast")
    suspend fun getLocationForecast(
        @Path("location_id") locationId: Int,
        @Query("fuel") fuel: FuelType,
        @Query("unit") unit: ConsumptionUnit,
        @Query("resolution") resolution: Resolution,
        @Query("from") fromDate: LocalDateTime,
        @Query("to") toDate: LocalDateTime
    ): Response<LocationForecast>

    /**
     * The declared LinkedHashMap makes Gson keep the sections in the order the JSON object lists
     * them.
     */
    @GET("locations/{location_id}/homeprofile")
    suspend fun getLocationHomeProfile(
        @Path("location_id") id: Int,
        @Query("country_code") countryCode: String
    ): Response<LinkedHashMap<String, List<Property>>>

    @GET("locations/{location_id}/homeprofile/completion")
    suspend fun getLocationHomeProfileCompletion(
        @Path("location_id") id: Int
    ): Response<HomeProfileCompletion>

    @GET("locations/{location_id}/import")
    suspend fun getLocationImport(
        @Path("location_id") locationId: Int,
        @Query("fuel") fuel: FuelType,
        @Query("unit") unit: String,
        @Query("resolution") resolution: String,
        @Query("from") fromDate: LocalDateTime,
        @Query("to") toDate: LocalDateTime
    ): Response<LocationDataRemote>

    @GET("locations/{location_id}/marketprice/prices")
    suspend fun getLocationMarketPrice(
        @Path("location_id") locationId: Int,
        @Query("resolution") resolution: Resolution,
        @Query("from") fromDate: LocalDateTime,
        @Query("to") toDate: LocalDateTime
    ): Response<MarketPricesRemote>

    @GET("locations/{location_id}/marketprice/price-summary")
    suspend fun getLocationMarketPriceSummary(
        @Path("location_id") locationId: Int,
        @Query("resolution") resolution: Resolution,
        @Query("from") fromDate: LocalDateTime,
        @Query("to") toDate: LocalDateTime
    ): Response<MarketPriceSummaryRemote>

    @GET("locations/{location_id}/production")
    suspend fun getLocationProduction(
        @Path("location_id") locationId: Int,
        @Query("fuel") fuel: FuelType,
        @Query("unit") unit: String,
        @Query("resolution") resolution: String,
        @Query("from") fromDate: LocalDateTime,
        @Query("to") toDate: LocalDateTime
    ): Response<LocationDataRemote>

    @GET("users/{user_id}/locations")
    suspend fun getLocations(
        @Path("user_id") userId: Int
    ): Response<List<LocationJson>>

    @GET("clients/{clientId}/maintenance")
    suspend fun getMaintenanceWindows(
        @Path("clientId") clientId: Long
    ): Response<List<MaintenanceWindow>>

    @GET("thirdparty/marketing-preferences")
    suspend fun getMarketingPreferences(
        @Query("user_id") userId: Int
    ): Response<List<MarketingPreference>>

    @GET("meters/{meter_id}/energy")
    suspend fun getMeterEnergy(
        @Path("meter_id") meterId: String,
        @Query("unit") unit: ConsumptionUnit,
        @Query("resolution") resolution: Resolution,
        @Query("from") fromDate: LocalDateTime,
        @Query("to") toDate: LocalDateTime
    ): Response<GetMeterEnergyResponse>

    @GET("billingaccounts/{billing_account_id}/smr/meters/{id}/reads")
    suspend fun getMeterReadHistory(
        @Path("billing_account_id") billingAccountId: String,
        @Path("id") meterId: String
    ): Response<List<MeterHistory>>

    /**
     * This shares the devices endpoint with getLocationDevices. Meter keeps only id and
     * devicetype, and Gson ignores the other fields.
     */
    @GET("locations/{location_id}/devices")
    suspend fun getMeters(
        @Path("location_id") locationId: Int
    ): Response<List<Meter>>

    /**
     * A null cursor leaves the parameter out, which requests the first page. Retrofit repeats
     * notification_types once per array element, and an empty array sends none.
     */
    @GET("users/{user_id}/notifications")
    suspend fun getNotifications(
        @Path("user_id") userId: Int,
        @Query("limit") limit: Int,
        @Query("cursor") cursor: Int?,
        @Query("notification_types") categories: Array<NotificationCategories>
    ): Response<List<Notification>>

    /**
     * The range is passed as caller-formatted strings, as in getBillBreakdown.
     */
    @GET("pv_systems/{pv_id}/savings")
    suspend fun getPVSavings(
        @Path("pv_id") pvId: Int,
        @Query("from") from: String,
        @Query("to") to: String
    ): Response<PVSavingsData>

    @GET("billingaccounts/{billing_account_id}/paymentmethods")
    suspend fun getPaymentMethods(
        @Path("billing_account_id") billingAccountId: String
    ): Response<List<PaymentMethod>>

    @GET("billingaccounts/{billing_account_id}/paylink")
    suspend fun getPaymentURL(
        @Path("billing_account_id") billingAccountId: String
    ): Response<PaymentUrlModel>

    /**
     * This is a POST because the request travels in the body.
     */
    @POST("thirdparty/ringcentral/token")
    suspend fun getRingCentralToken(
        @Body body: RingCentralChatRequest
    ): Response<RingCentralChatResponse>

    @GET("billingaccounts/{billing_account_id}/smr/meters")
    suspend fun getSMRDevices(
        @Path("billing_account_id") billingAccountId: String
    ): Response<List<SMRDevice>>

    @GET("authentication/autologin/ticket")
    suspend fun getSSOTicket(): Response<SSOTicketResponse>

    @GET("clients/signup/url")
    suspend fun getSignUpUrl(
        @Query("client_id") client_id: Long
    ): Response<SignUpUrlResponse>

    @GET("locations/{location_id}/similarhomes/consumption")
    suspend fun getSimilarHomesConsumptionAsync(
        @Path("location_id") locationId: Int,
        @Query("fuel") fuel: FuelType,
        @Query("unit") unit: String,
        @Query("resolution") resolution: String,
        @Query("from") fromDate: LocalDateTime,
        @Query("to") toDate: LocalDateTime
    ): Response<SimilarHomesResponse>

    @GET("users/{user_id}/vehicle/{vehicle_id}/saving")
    suspend fun getSmartChargeSaving(
        @Path("user_id") userId: Int,
        @Path("vehicle_id") vehicleId: Int
    ): Response<SmartChargeSavingResponse>

    @GET("users/{user_id}/vehicle/{vehicle_id}/smart_charging_configurations")
    suspend fun getSmartChargingConfigurations(
        @Path("user_id") userId: Int,
        @Path("vehicle_id") vehicleId: Int
    ): Response<List<SmartChargingConfigurationResponse>>

    @GET("billingaccounts/{billing_account_id}/smr/meters/{id}")
    suspend fun getSubmittableMeters(
        @Path("billing_account_id") billingAccountId: String,
        @Path("id") meterId: String
    ): Response<SubmittableMeters>

    /**
     * The response is a ticket id, the same type returned by addPaymentCard and deletePaymentCard.
     */
    @POST("payment/paypoint/user/addaccount")
    suspend fun addPaypointAccount(@Body body: AddPaypointAccountRequest): Response<PaypointTicketIdResponse>

    /**
     * This returns a ticket id of the kind checkTicketStatus and confirmPayment take as ticketId.
     */
    @POST("payment/paypoint/user/addcard")
    suspend fun addPaymentCard(@Body body: AddPaymentCardRequest): Response<PaypointTicketIdResponse>

    /**
     * The paypoint endpoints use camelCase keys (ticketId, clientId), unlike the snake_case keys
     * elsewhere.
     */
    @GET("payment/paypoint/ticketstatus")
    suspend fun checkTicketStatus(@Query("ticketId") ticketId: String): Response<CheckTicketStatusResponse>

    /**
     * This is a GET whose response body is discarded. Only the status matters.
     */
    @GET("payment/paypoint/guest/confirm")
    suspend fun confirmPayment(@Query("clientId") clientId: Long, @Query("ticketId") ticketId: String): Response<Unit>

    /**
     * The card is sent as a whole Cards object in the POST body, not as a path id.
     */
    @POST("payment/paypoint/user/deletecard")
    suspend fun deletePaymentCard(@Body body: PaymentCardActionRequest): Response<PaypointTicketIdResponse>

    /**
     * The body is discarded, so success is judged by the status code alone.
     */
    @DELETE("users/{user_id}")
    suspend fun deleteUser(@Path("user_id") userId: Int): Response<Unit>

    /**
     * This is a POST despite the name. The body is not mapped to a model.
     */
    @POST("users/{user_id}/vehicle/remove_vendor_connection/{vendor_connection_id}")
    suspend fun deleteVendorConnection(
        @Path("user_id") userId: Int,
        @Path("vendor_connection_id") vendorConnectionId: Int
    ): Response<Any>

    /**
     * This is a POST even though it only reads accounts. The client id and email travel in the
     * body.
     */
    @POST("payment/paypoint/user/getaccounts")
    suspend fun getPaypointAccounts(@Body body: ClientIdEmailRequest): Response<GetPaypointAccountsResponse>

    @POST("payment/paypoint/user/getcards")
    suspend fun getPaymentCards(@Body body: GetPaymentCardsRequest): Response<GetPaymentCardsResponse>

    /**
     * Gson reads and writes these constants by their snake_case names, so renaming a constant does
     * not change the value on the wire.
     */
    enum class BalanceTriggeredBy {
        @SerializedName("refresh_button")
        RefreshButton,

        @SerializedName("first_daily_balance_viewed")
        FirstDailyBalanceViewed,

        @SerializedName("app_launch")
        AppLaunch,

        @SerializedName("top_up")
        TopUp,

        @SerializedName("notification")
        Notification
    }

    /**
     * Every field is nullable, because the response may omit any of them and Gson then leaves it
     * null.
     */
    data class GetPaypointAccountsResponse (
        @SerializedName ("userId")
        val userId: Int?,
        @SerializedName ("tenantId")
        val tenantId: Int?,
        @SerializedName ("nationalIdNumber")
        val nationalIdNumber: String?,
        @SerializedName ("phone")
        val phone: String?,
        @SerializedName ("accountNumber")
        val accountNumber: String?,
        @SerializedName ("billAddress")
        val billAddress: String?,
        @SerializedName ("area")
        val area: String?,
        @SerializedName ("country")
        val country: String?,
        @SerializedName ("meterId")
        val meterId: String?,
        @SerializedName ("meterUnit")
        val meterUnit: Int?,
        @SerializedName ("tenantRegNum")
        val tenantRegNum: String?,
        @SerializedName ("externalData")
        val externalData: ExternalData?
    )

    data class ExternalData(
        @SerializedName("usesBalance")
        val usesBalance: Boolean?
    )

    data class Cards(
        @SerializedName("expiration")
        val expiration: String?,
        @SerializedName("expirationDate")
        val expirationDate: String?,
        @SerializedName("identifier")
        val identifier: String?,
        @SerializedName("token")
        val token: String?,
        @SerializedName("transactionId")
        val transactionId: Int?
    )

    /**
     * Gson builds this without running the constructor, so meterId can still be null at runtime
     * when "id" is absent, despite its non-null type.
     */
    data class Meter(
        @SerializedName("id")
        val meterId: String,
        @SerializedName("devicetype")
        val meterType: String?,
    )

    /**
     * The non-null Long fields are primitives, so Gson leaves them at 0 when a key is missing.
     * Only maintenanceFinish can be null.
     */
    class MaintenanceWindow(
        @SerializedName("id")
        val id: Long,
        @SerializedName("maintenance_start")
        val maintenanceStart: Long,
        @SerializedName("maintenance_finish")
        val maintenanceFinish: Long?,
        @SerializedName("created_date")
        val createdDate: Long,
        @SerializedName("modified_date")
        val modifiedDate: Long
    )

    /**
     * Each row in data, and each value inside a row, may be null. Callers have to check at both
     * levels.
     */
    data class GetMeterEnergyResponse(
        @SerializedName("min")
        val min: Double?,
        @SerializedName("max")
        val max: Double?,
        @SerializedName("min_level")
        val minLevel: Double?,
        @SerializedName("data")
        val data: List<List<Double?>?>?
    )

    data class ClientIdEmailRequest(
        @SerializedName("clientId")
        var clientId: Long,
        @SerializedName("emailAddress")
        var email: String
    )

    data class AddPaypointAccountRequest(
        @SerializedName("clientId")
        val clientId: Long,
        @SerializedName("emailAddress")
        val emailAddress: String,
        @SerializedName("paypointAccount")
        val paypointAccount: String
    )

    data class PaymentCardActionRequest(
        @SerializedName("clientId")
        val clientId: Long,
        @SerializedName("emailAddress")
        val emailAddress: String,
        @SerializedName("card")
        val card: Cards
    )

    data class CheckTicketStatusResponse(
        @SerializedName("status")
        val status: String?,
        @SerializedName("transactionTime")
        val transactionTime: Long?,
        @SerializedName("transactionType")
        val transactionType: String?
    )

    data class HomeProfileCompletion(
        @SerializedName("completion_percentage")
        val completionPercentage: Int?
    )

    data class BarcodeBody(
        @SerializedName("result")
        val result: String?
    )

    data class BarcodeV2Body(
        @SerializedName("eventUrl")
        val eventUrl: String?
    )

    /**
     * Every field defaults to null. Gson's default settings leave null fields out of the JSON, so
     * only the fields that are set get sent.
     */
    data class Payload(
        @SerializedName("clientId")
        val clientId: Long? = null,
        @SerializedName("emailAddress")
        val emailAddress: String? = null,
        @SerializedName("login")
        val login: String? = null,
        @SerializedName("password")
        val password: String? = null
    )

    companion object{
        // This is a relative path like the annotated ones, so it resolves against the same base
        // URL.
        const val tokenPath = "authentication/oauth/token"
    }
}
