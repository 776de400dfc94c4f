/*
 * Declares the app's HTTP calls as a single Retrofit interface. Each method's annotations turn its
 * arguments into a relative URL, query string and body, and the reply is decoded into a model
 * type, many of them nested at the end. The calls fall into groups: location data series, billing
 * accounts and their PDFs, user and vehicle calls, notification settings, and the payment/paypoint
 * writes that answer with a ticket id. Related ids travel between models: SmsLoginResponse decodes
 * an id that VerifySmsCodeRequest sends as ticket_id, getTokenWithTicket also takes a ticket id,
 * and checkTicketStatus takes the ticketId of a paypoint request. The companion constant is the
 * single source of the token URL used by both token methods.
 */
package io.jalvolia.network.service

import com.google.gson.annotations.SerializedName

import io.jalvolia.eliqmodels.billing.BillingAccount
import io.jalvolia.eliqmodels.billing.BillingInvoice
import io.jalvolia.eliqmodels.billing.PaymentMethod
import io.jalvolia.eliqmodels.billing.PaymentUrlModel
import io.jalvolia.eliqmodels.breakdown.BreakdownResponse
import io.jalvolia.eliqmodels.budget.Budgets
import io.jalvolia.eliqmodels.budget.BudgetsItem
import io.jalvolia.eliqmodels.budget.PutBudget
import io.jalvolia.eliqmodels.chat.ChatWebResponse
import io.jalvolia.eliqmodels.chat.RingCentralChatRequest
import io.jalvolia.eliqmodels.chat.RingCentralChatResponse
import io.jalvolia.eliqmodels.common.Ticket
import io.jalvolia.eliqmodels.connections.ConnectionMetaData
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import io.jalvolia.eliqmodels.consumption.LocationDataRemote
import io.jalvolia.eliqmodels.consumption.MarketPriceSummaryRemote
import io.jalvolia.eliqmodels.consumption.MarketPricesRemote
import io.jalvolia.eliqmodels.consumption.PVSavingsData
import io.jalvolia.eliqmodels.contact_us.FormsModel
import io.jalvolia.eliqmodels.contact_us.PostFormModel
import io.jalvolia.eliqmodels.contract_renewal.ContractRenewalResponse
import io.jalvolia.eliqmodels.customer_info.CustomerInfoModel
import io.jalvolia.eliqmodels.estimate.Estimate
import io.jalvolia.eliqmodels.estimate.EstimateSuggestionResponse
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
import io.jalvolia.eliqmodels.login.UserModel
import io.jalvolia.eliqmodels.login.UserPatchRequest
import io.jalvolia.eliqmodels.meters.Direction
import io.jalvolia.eliqmodels.meters.MeterHistory
import io.jalvolia.eliqmodels.meters.PostMeterRead
import io.jalvolia.eliqmodels.meters.SMRDevice
import io.jalvolia.eliqmodels.meters.SubmittableMeters
import io.jalvolia.eliqmodels.meters.ValidationError
import io.jalvolia.eliqmodels.notifications.Notification
import io.jalvolia.eliqmodels.notifications.NotificationCategories
import io.jalvolia.eliqmodels.notifications.ReplaceNotificationItem
import io.jalvolia.eliqmodels.similar_homes.SimilarHomesResponse
import io.jalvolia.eliqmodels.supply_status.OutagesResponse
import io.jalvolia.eliqmodels.supply_status.ReportOutage
import io.jalvolia.eliqmodels.support_ticket.ApplicantInfo
import io.jalvolia.eliqmodels.support_ticket.ClaimRequestModel
import io.jalvolia.eliqmodels.tariff.TariffModel
import io.jalvolia.eliqmodels.translation.Translation
import io.jalvolia.eliqmodels.web.WebLink
import io.jalvolia.network.service.payment_card.AddPaymentCardRequest
import io.jalvolia.network.service.payment_card.GetPaymentCardsRequest
import io.jalvolia.network.service.payment_card.GetPaymentCardsResponse
import io.jalvolia.network.service.remote.advices.Advice
import io.jalvolia.network.service.remote.auth.GrantType
import io.jalvolia.network.service.remote.auth.MagicLinkResponse
import io.jalvolia.network.service.remote.auth.OAuthRequest
import io.jalvolia.network.service.remote.auth.OAuthResponse
import io.jalvolia.network.service.remote.auth.TokenResponse
import io.jalvolia.network.service.remote.bankid.BankIdAuthRequest
import io.jalvolia.network.service.remote.bankid.BankIdAuthResponse
import io.jalvolia.network.service.remote.bankid.BankIdTicketResponse
import io.jalvolia.network.service.remote.bill_breakdown.BillBreakdownResponse
import io.jalvolia.network.service.remote.billing.BillDeliveryStatusRequestBody
import io.jalvolia.network.service.remote.billing.BillDeliveryStatusRequestResponse
import io.jalvolia.network.service.remote.billing.BillDeliveryStatusResponse
import io.jalvolia.network.service.remote.consent.Consent
import io.jalvolia.network.service.remote.consent.MarketingPreference
import io.jalvolia.network.service.remote.consent.PutConsent
import io.jalvolia.network.service.remote.consent.UpdatePref
import io.jalvolia.network.service.remote.location.WeatherResponse
import io.jalvolia.network.service.remote.notifications.LogoutData
import io.jalvolia.network.service.remote.notifications.NotificationSetting
import io.jalvolia.network.service.remote.notifications.PushTokenData
import io.jalvolia.network.service.remote.notifications.UpdatedNotificationSetting
import io.jalvolia.network.service.remote.user.AvailableVendorsResponse
import io.jalvolia.network.service.remote.user.ChargingResponse
import io.jalvolia.network.service.remote.user.SmartChargeSavingResponse
import io.jalvolia.network.service.remote.user.SmartChargingConfigurationResponse
import io.jalvolia.network.service.remote.user.VehicleDetailResponse
import io.jalvolia.network.service.remote.user.VehicleResponse
import io.jalvolia.network.service.remote.user.VendorAuthUrlResponse
import io.jalvolia.network.service.top_up.InitTopUpRequest
import io.jalvolia.network.service.top_up.PaypointTicketIdResponse
import io.jalvolia.utils.MeterPan
import io.jalvolia.utils.PaymentCardId

import java.time.LocalDateTime
import java.time.ZonedDateTime
import java.util.Currency
import java.util.LinkedHashMap
import kotlin.Unit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Every call returns Response<T>, so a non-2xx status does not throw; callers must check
 * isSuccessful(), and body() may be null. Network failures still throw from the suspend call.
 * Paths have no leading slash, so Retrofit resolves them against the base URL's path.
 *
 * Retrofit service whose relative paths resolve against the client's base URL. Methods returning
 * Response do not throw on non-2xx status, so callers must check isSuccessful; network failures
 * still throw IOException.
 *
 * One interface serves both clients: the Gson one and the KotlinX one
 * (`@ApplicationModule.NewApiClient`). A nested type carries Gson `@SerializedName` when a Gson
 * caller's endpoint uses it, and kotlinx `@Serializable` when a KotlinX caller's endpoint does.
 */
interface EliqApi {

    /**
     * fuel is nullable, so Retrofit omits the fuel key when it is null. triggeredBy is required
     * and takes one of the BalanceTriggeredBy constants nested below.
     */
    @GET("billingaccounts/{billing_account_id}/accountbalance")
    suspend fun getAccountBalance(
        @Path("billing_account_id") billingAccountId: String,
        @Query("fuel") fuel: FuelType?,
        @Query("triggered_by") triggeredBy: EliqApi.BalanceTriggeredBy
    ): Response<AccountBalanceModel>

    /**
     * The location id goes in the path and limit is always sent as a query value. The JSON array
     * reply becomes a list of Advice.
     */
    @GET("locations/{location_id}/advices")
    suspend fun getAdvices(
        @Path("location_id") locationId: Int,
        @Query("limit") limit: Int
    ): Response<List<Advice>>

    /**
     * Unlike getAdvices, the location id is sent here as a query value rather than a path segment.
     * The adviceId argument travels under the key advisor_id.
     */
    @GET("config/energy-advisor-iframe-url")
    suspend fun getAdvicesWebLinkNew(
        @Query("location_id") locationId: Int,
        @Query("advisor_id") adviceId: String
    ): Response<WebLink>

    /**
     * Takes no arguments and decodes into the same WebLink model as getAdvicesWebLinkNew, so
     * callers can handle either reply the same way.
     */
    @GET("config/energy-advisor-url")
    suspend fun getAdvicesWebLinkOld(): Response<WebLink>

    /**
     * The raw ResponseBody carries the PDF bytes without decoding, and the caller has to read and
     * close that stream. The argument named invoiceId fills the agreement_id segment.
     */
    @GET("billingaccounts/{billing_account_id}/agreements/{agreement_id}/pdf")
    suspend fun getAgreementPDF(
        @Path("billing_account_id") billingAccountId: String,
        @Path("agreement_id") invoiceId: String
    ): Response<ResponseBody>

    /**
     * The billing account goes in the path and the Int user id in the query as user_id; both are
     * required.
     */
    @GET("billingaccounts/{billing_account_id}/agreements")
    suspend fun getAgreements(
        @Path("billing_account_id") billingAccountId: String,
        @Query("user_id") userId: Int
    ): Response<List<TariffModel>>

    /**
     * clientId is a Long, while user ids elsewhere in this interface are Int. Both values are
     * required query parameters.
     */
    @GET("translations")
    suspend fun getAllTranslations(
        @Query("client_id") clientId: Long,
        @Query("language_code") languageCode: String
    ): Response<Translation>

    /**
     * The user id fills the path; the reply is a JSON array of vendors.
     */
    @GET("users/{user_id}/available_vendors")
    suspend fun getAvailableVendors(
        @Path("user_id") userId: Int
    ): Response<List<AvailableVendorsResponse>>

    /**
     * orderRef fills the path segment, and client_id is sent as a query value, the same way
     * loginBankId sends it.
     */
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
     * from and to are passed as ready-made strings, so the caller decides the date format, and
     * Retrofit only percent-encodes them.
     */
    @GET("billingaccounts/{billing_account_id}/transactions/billbreakdown")
    suspend fun getBillBreakdown(
        @Path("billing_account_id") billingAccountId: String,
        @Query("from") fromDate: String,
        @Query("to") toDate: String
    ): Response<BillBreakdownResponse>

    /**
     * The billing account is sent under the key account_id. setBillDeliveryStatus uses the same
     * path with POST.
     */
    @GET("clients/cge/billdeliverystatus")
    suspend fun getBillDeliveryStatus(
        @Query("account_id") billingAccountId: String
    ): Response<BillDeliveryStatusResponse>

    /**
     * If a caller leaves out unit, Kotlin fills in ConsumptionUnit.COST before Retrofit sees the
     * call, so the unit key is present on every request.
     */
    @GET("locations/{location_id}/budgets")
    suspend fun getBudget(
        @Path("location_id") locationId: Int,
        @Query("unit") unit: ConsumptionUnit = ConsumptionUnit.COST
    ): Response<Budgets>

    /**
     * No parameters; the chat address is read from ChatWebResponse.
     */
    @GET("config/web-based-chat")
    suspend fun getChatWebUrl(): Response<ChatWebResponse>

    /**
     * callbackUri is a non-encoded query value, so Retrofit percent-encodes it. Passing a URI that
     * is already encoded would encode it a second time.
     */
    @GET("users/{userId}/connections/web-portal-uri")
    suspend fun getConnectMeterURI(
        @Path("userId") userId: Int,
        @Query("callback_uri") callbackUri: String
    ): Response<WebLink>

    /**
     * includeVersioning defaults to true, so a bare getConsents() call sends
     * include_versioning=true. putConsent has the same default.
     */
    @GET("users/consents")
    suspend fun getConsents(
        @Query("include_versioning") includeVersioning: Boolean = true
    ): Response<List<Consent>>

    /**
     * No parameters; the reply is decoded into ContractRenewalResponse.
     */
    @GET("config/contract-renewal-url")
    suspend fun getContractUrl(): Response<ContractRenewalResponse>

    /**
     * The reply is a list, even though it is asked for a single billing account.
     */
    @GET("billingaccounts/{billing_account_id}/customer")
    suspend fun getCustomerInfo(
        @Path("billing_account_id") billingAccountId: String
    ): Response<List<CustomerInfoModel>>

    /**
     * Uses the same transactions path as getInvoices, but sends its cursor under the key
     * transaction instead of cursor and has no fuel filter. A null limit or cursor drops that key.
     */
    @GET("billingaccounts/{billing_account_id}/transactions")
    suspend fun getFilteredTransactions(
        @Path("billing_account_id") billingAccountId: String?,
        @Query("limit") limit: Int?,
        @Query("transaction") cursor: String?
    ): Response<List<BillingInvoice>>

    /**
     * GET counterpart of postForm on the same forms path.
     */
    @GET("forms")
    suspend fun getForms(): Response<List<FormsModel>>

    /**
     * Response<String> relies on the active converter to turn the reply body into a String. fuel
     * is required.
     */
    @GET("billingaccounts/{billing_account_id}/google-wallet")
    suspend fun getGoogleWalletToken(
        @Path("billing_account_id") billingAccountId: String,
        @Query("fuel") fuel: FuelType
    ): Response<String>

    /**
     * Reads the home profile image model for the location in the path.
     */
    @GET("locations/{location_id}/homeprofile/image")
    suspend fun getHomeProfileImage(
        @Path("location_id") locationId: Int
    ): Response<ImageResponse>

    /**
     * account_id is nullable, so a null sends the request with no account key at all.
     */
    @GET("clients/cge/initpoweroutage")
    suspend fun getInitPowerOutageAsync(
        @Query("account_id") billingAccountId: String?
    ): Response<ApplicantInfo>

    /**
     * A null limit, cursor or fuel leaves that parameter out.
     */
    @GET("billingaccounts/{billing_account_id}/transactions")
    suspend fun getInvoices(
        @Path("billing_account_id") billingAccountId: String?,
        @Query("limit") limit: Int?,
        @Query("cursor") cursor: String?,
        @Query("fuel") fuel: FuelType?
    ): Response<List<BillingInvoice>>

    /**
     * Calls clients/info, but decodes the reply only into Languages.
     */
    @GET("clients/info")
    suspend fun getLanguageCodes(): Response<Languages>

    /**
     * langCode is nullable; when it is null, the language_code key is left out.
     */
    @GET("users/{userId}/cards")
    suspend fun getLinkCards(
        @Path("userId") userId: Int,
        @Query("language_code") langCode: String?
    ): Response<List<LinkCard>>

    /**
     * Same as getLinkCards with the category as an extra path segment. langCode is again optional.
     */
    @GET("users/{userId}/cards/{categoryName}")
    suspend fun getLinkCardsWithCategory(
        @Path("userId") userId: Int,
        @Path("categoryName") categoryName: String,
        @Query("language_code") langCode: String?
    ): Response<List<LinkCard>>

    /**
     * Decodes into an Array rather than a List, as getUserBillingAccounts also does.
     */
    @GET("locations/{location_id}/billingaccounts")
    suspend fun getLocationBillingAccounts(
        @Path("location_id") locationId: Int
    ): Response<Array<BillingAccount>>

    /**
     * unit and fuel are plain strings here, not the enum types getLocationConsumption takes, so
     * the caller supplies the wire text. from and to become text through the client's string
     * conversion.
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
     * All seven values are required. includeCO2 is written as true or false under include_co2.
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
     * Same path as getMeters, but decoded into the full LocationDevice model, as an Array.
     */
    @GET("locations/{location_id}/devices")
    suspend fun getLocationDevices(
        @Path("location_id") locationId: Int
    ): Response<Array<LocationDevice>>

    /**
     * getLocationExport, getLocationImport and getLocationProduction take the same parameters,
     * with unit and resolution as strings, and all three decode into LocationDataRemote. Only the
     * final path segment differs.
     */
    @GET("locations/{location_id}/export")
    suspend fun getLocationExport(
        @Path("location_id") locationId: Int,
        @Query("fuel") fuel: FuelType,
        @Query("unit") unit: String,
        @Query("resolution") resolution: String,
        @Query("from") fromDate: LocalDateTime,
        @Query("to") toDate: LocalDateTime
    ): Response<LocationDataRemote>

    /**
     * Takes the same typed parameters as getLocationConsumption minus include_co2, and decodes
     * into LocationForecast.
     */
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
     * A LinkedHashMap keeps the keys in the order the JSON lists them, so home profile sections
     * stay in server order. Each key maps to a list of Property.
     */
    @GET("locations/{location_id}/homeprofile")
    suspend fun getLocationHomeProfile(
        @Path("location_id") id: Int,
        @Query("country_code") countryCode: String
    ): Response<LinkedHashMap<String, List<Property>>>

    /**
     * The location id is the only input; HomeProfileCompletion is nested below.
     */
    @GET("locations/{location_id}/homeprofile/completion")
    suspend fun getLocationHomeProfileCompletion(
        @Path("location_id") id: Int
    ): Response<HomeProfileCompletion>

    /**
     * Import variant of the trio described at getLocationExport.
     */
    @GET("locations/{location_id}/import")
    suspend fun getLocationImport(
        @Path("location_id") locationId: Int,
        @Query("fuel") fuel: FuelType,
        @Query("unit") unit: String,
        @Query("resolution") resolution: String,
        @Query("from") fromDate: LocalDateTime,
        @Query("to") toDate: LocalDateTime
    ): Response<LocationDataRemote>

    /**
     * Takes no fuel or unit; only resolution and the from-to window choose the prices.
     */
    @GET("locations/{location_id}/marketprice/prices")
    suspend fun getLocationMarketPrice(
        @Path("location_id") locationId: Int,
        @Query("resolution") resolution: Resolution,
        @Query("from") fromDate: LocalDateTime,
        @Query("to") toDate: LocalDateTime
    ): Response<MarketPricesRemote>

    /**
     * Same parameters as getLocationMarketPrice, but decodes a summary for the window instead of
     * the price series.
     */
    @GET("locations/{location_id}/marketprice/price-summary")
    suspend fun getLocationMarketPriceSummary(
        @Path("location_id") locationId: Int,
        @Query("resolution") resolution: Resolution,
        @Query("from") fromDate: LocalDateTime,
        @Query("to") toDate: LocalDateTime
    ): Response<MarketPriceSummaryRemote>

    /**
     * Production variant of the trio described at getLocationExport.
     */
    @GET("locations/{location_id}/production")
    suspend fun getLocationProduction(
        @Path("location_id") locationId: Int,
        @Query("fuel") fuel: FuelType,
        @Query("unit") unit: String,
        @Query("resolution") resolution: String,
        @Query("from") fromDate: LocalDateTime,
        @Query("to") toDate: LocalDateTime
    ): Response<LocationDataRemote>

    /**
     * The user id fills the path; the reply is a list of LocationJson.
     */
    @GET("users/{user_id}/locations")
    suspend fun getLocations(
        @Path("user_id") userId: Int
    ): Response<List<LocationJson>>

    /**
     * MaintenanceWindow reads its two ZonedDateTime fields through a kotlinx custom serializer, so
     * those dates decode as intended only through a kotlinx converter.
     */
    @GET("clients/{clientId}/maintenance")
    suspend fun getMaintenanceWindows(
        @Path("clientId") clientId: Long
    ): Response<List<MaintenanceWindow>>

    /**
     * A GET keyed by user_id in the query. patchMarketingPreferences writes to the same path.
     */
    @GET("thirdparty/marketing-preferences")
    suspend fun getMarketingPreferences(
        @Query("user_id") userId: Int
    ): Response<List<MarketingPreference>>

    /**
     * meter_id is a String path segment. The unit, resolution and window are all required.
     */
    @GET("meters/{meter_id}/energy")
    suspend fun getMeterEnergy(
        @Path("meter_id") meterId: String,
        @Query("unit") unit: ConsumptionUnit,
        @Query("resolution") resolution: Resolution,
        @Query("from") fromDate: LocalDateTime,
        @Query("to") toDate: LocalDateTime
    ): Response<GetMeterEnergyResponse>

    /**
     * The id placeholder takes the meter id. This path extends the one that getSubmittableMeters
     * and postMeterRead use.
     */
    @GET("billingaccounts/{billing_account_id}/smr/meters/{id}/reads")
    suspend fun getMeterReadHistory(
        @Path("billing_account_id") billingAccountId: String,
        @Path("id") meterId: String
    ): Response<List<MeterHistory>>

    /**
     * This shares the devices endpoint with getLocationDevices. Meter keeps only id,
     * devicetype, fuel, custom and model, and Gson ignores the other fields.
     */
    @GET("locations/{location_id}/devices")
    suspend fun getMeters(
        @Path("location_id") locationId: Int
    ): Response<List<Meter>>

    /**
     * cursor is an Int here, not a String as on the transactions calls. Because categories is an
     * array, Retrofit adds one notification_types pair per element, and a null array drops the key
     * entirely.
     */
    @GET("users/{user_id}/notifications")
    suspend fun getNotifications(
        @Path("user_id") userId: Int,
        @Query("limit") limit: Int,
        @Query("cursor") cursor: Int?,
        @Query("notification_types") categories: Array<NotificationCategories>?
    ): Response<List<Notification>>

    /**
     * from and to are ready-made strings; pv_id is the path segment.
     */
    @GET("pv_systems/{pv_id}/savings")
    suspend fun getPVSavings(
        @Path("pv_id") pvId: Int,
        @Query("from") from: String,
        @Query("to") to: String
    ): Response<PVSavingsData>

    /**
     * The billing account in the path selects whose payment methods are listed.
     */
    @GET("billingaccounts/{billing_account_id}/paymentmethods")
    suspend fun getPaymentMethods(
        @Path("billing_account_id") billingAccountId: String
    ): Response<List<PaymentMethod>>

    /**
     * The path id is typed nullable, but Retrofit throws IllegalArgumentException when it builds a
     * request with a null path value, so callers must pass an id.
     */
    @GET("billingaccounts/{billing_account_id}/paylink")
    suspend fun getPaymentURL(
        @Path("billing_account_id") billingAccountId: String?
    ): Response<PaymentUrlModel>

    /**
     * A POST despite the get prefix; the request model is serialized as the JSON body.
     */
    @POST("thirdparty/ringcentral/token")
    suspend fun getRingCentralToken(
        @Body body: RingCentralChatRequest
    ): Response<RingCentralChatResponse>

    /**
     * Lists the SMR devices of the billing account in the path.
     */
    @GET("billingaccounts/{billing_account_id}/smr/meters")
    suspend fun getSMRDevices(
        @Path("billing_account_id") billingAccountId: String
    ): Response<List<SMRDevice>>

    /**
     * Takes no arguments and decodes into SSOTicketResponse.
     */
    @GET("authentication/autologin/ticket")
    suspend fun getSSOTicket(): Response<SSOTicketResponse>

    /**
     * The parameter keeps the snake_case name client_id, matching its query key.
     */
    @GET("clients/signup/url")
    suspend fun getSignUpUrl(
        @Query("client_id") client_id: Long
    ): Response<SignUpUrlResponse>

    /**
     * Same string unit and resolution parameters as getLocationExport, decoded into
     * SimilarHomesResponse. The method is a suspend call despite its Async suffix.
     */
    @GET("locations/{location_id}/similarhomes/consumption")
    suspend fun getSimilarHomesConsumptionAsync(
        @Path("location_id") locationId: Int,
        @Query("fuel") fuel: FuelType,
        @Query("unit") unit: String,
        @Query("resolution") resolution: String,
        @Query("from") fromDate: LocalDateTime,
        @Query("to") toDate: LocalDateTime
    ): Response<SimilarHomesResponse>

    /**
     * Both the user id and the vehicle id go in the path.
     */
    @GET("users/{user_id}/vehicle/{vehicle_id}/saving")
    suspend fun getSmartChargeSaving(
        @Path("user_id") userId: Int,
        @Path("vehicle_id") vehicleId: Int
    ): Response<SmartChargeSavingResponse>

    /**
     * putSmartChargingConfigurations writes to this same path with PUT.
     */
    @GET("users/{user_id}/vehicle/{vehicle_id}/smart_charging_configurations")
    suspend fun getSmartChargingConfigurations(
        @Path("user_id") userId: Int,
        @Path("vehicle_id") vehicleId: Int
    ): Response<List<SmartChargingConfigurationResponse>>

    /**
     * Same path as postMeterRead. GET reads the meter's submittable state, and POST sends a read.
     */
    @GET("billingaccounts/{billing_account_id}/smr/meters/{id}")
    suspend fun getSubmittableMeters(
        @Path("billing_account_id") billingAccountId: String,
        @Path("id") meterId: String
    ): Response<SubmittableMeters>

    /**
     * Like the other payment/paypoint writes, it answers with a PaypointTicketIdResponse instead
     * of the finished result.
     */
    @POST("payment/paypoint/user/addaccount")
    suspend fun addPaypointAccount(@Body body: AddPaypointAccountRequest): Response<PaypointTicketIdResponse>

    /**
     * The body type comes from the payment_card package; the reply is a ticket id, as for
     * addPaypointAccount.
     */
    @POST("payment/paypoint/user/addcard")
    suspend fun addPaymentCard(@Body body: AddPaymentCardRequest): Response<PaypointTicketIdResponse>

    /**
     * The query key is camelCase ticketId. The reply status is one of
     * CheckTicketStatusResponse.Status, and its expectedFailed set groups the failure states.
     */
    @GET("payment/paypoint/ticketstatus")
    suspend fun checkTicketStatus(@Query("ticketId") ticketId: String): Response<CheckTicketStatusResponse>

    /**
     * Both values go in the query under camelCase keys. Response<Unit> makes Retrofit discard the
     * body, so only the status code is left to check.
     */
    @GET("payment/paypoint/guest/confirm")
    suspend fun confirmPayment(@Query("clientId") clientId: Long, @Query("ticketId") ticketId: String): Response<Unit>

    /**
     * Reuses PaymentCardActionRequest, as makePaymentCardDefault does.
     */
    @POST("payment/paypoint/user/deletecard")
    suspend fun deletePaymentCard(@Body body: PaymentCardActionRequest): Response<PaypointTicketIdResponse>

    /**
     * Success is judged by the status code alone, since the Unit body is discarded.
     */
    @DELETE("users/{user_id}")
    suspend fun deleteUser(@Path("user_id") userId: Int): Response<Unit>

    /**
     * The removal is a POST with the connection id in the path rather than a DELETE. Response<Any>
     * leaves the reply untyped.
     */
    @POST("users/{user_id}/vehicle/remove_vendor_connection/{vendor_connection_id}")
    suspend fun deleteVendorConnection(
        @Path("user_id") userId: Int,
        @Path("vendor_connection_id") vendorConnectionId: Int
    ): Response<Any>

    /**
     * A read carried out as a POST. ClientIdEmailRequest supplies the clientId and email, as
     * getUserInfo also does.
     */
    @POST("payment/paypoint/user/getaccounts")
    suspend fun getPaypointAccounts(@Body body: ClientIdEmailRequest): Response<GetPaypointAccountsResponse>

    /**
     * Request and response types come from the payment_card package.
     */
    @POST("payment/paypoint/user/getcards")
    suspend fun getPaymentCards(@Body body: GetPaymentCardsRequest): Response<GetPaymentCardsResponse>


    //region Authentication
    @POST("authentication/login/sms")
    suspend fun loginSms(@Body request: SmsLoginRequest): Response<SmsLoginResponse>

    /**
     * ticketId pairs with the id that SmsLoginResponse decodes. The reply status is Completed,
     * Error, or null when the key is missing.
     */
    @POST("authentication/login/sms/verify")
    suspend fun verifySmsCode(@Body request: VerifySmsCodeRequest): Response<VerifySmsCodeResponse>

    /**
     * The OAuth request model is the JSON body, and the reply decodes into OAuthResponse.
     */
    @POST("authentication/login/oauth")
    suspend fun loginOAuth(@Body request: OAuthRequest): Response<OAuthResponse>

    /**
     * The body is typed Any, so the caller's object goes to the converter unchanged and is
     * serialized from its runtime class.
     */
    @POST("authentication/login/magiclink")
    suspend fun loginMagicLink(@Body request: Any): Response<MagicLinkResponse>

    /**
     * BankIdAuthRequest is the body and client_id a query value, so one request carries both.
     */
    @POST("authentication/bankid")
    suspend fun loginBankId(
        @Body request: BankIdAuthRequest,
        @Query("client_id") clientId: Long
    ): Response<BankIdAuthResponse>

    /**
     * Every argument is a required query value, so the ticket id and device id travel in the URL
     * of a GET.
     */
    @GET(tokenPath)
    suspend fun getTokenWithTicket(
        @Query("grant_type") grantType: GrantType,
        @Query("ticket_id") ticketId: String,
        @Query("device_uuid") deviceUUID: String,
        @Query("client_id") clientId: Long
    ): Response<TokenResponse>

    // Blocking variant of the token refresh call
    @GET(tokenPath)
    fun getTokenWithRefreshTokenSync(
        @Query("grant_type") grantType: GrantType,
        @Query("user_id") userId: Int,
        @Query("refresh_token") refreshToken: String,
        @Query("device_uuid") deviceUUID: String,
        @Query("client_id") clientId: Long
    ): Call<TokenResponse>

    /**
     * Looks up a ticket by the id in the path.
     */
    @GET("authentication/tickets/{ticket_id}")
    suspend fun getTicket(@Path("ticket_id") ticketId: String): Response<Ticket>

    //endregion

    //region Users
    @GET("users/{user_id}")
    suspend fun getUser(@Path("user_id") userId: Int): Response<UserModel>

    /**
     * The whole list of UserPatchRequest items goes in one PATCH body, and the reply decodes into
     * UserModel, as getUser's does.
     */
    @PATCH("users/{user_id}")
    suspend fun patchUser(
        @Path("user_id") userId: Int,
        @Body request: List<UserPatchRequest>
    ): Response<UserModel>

    /**
     * Array reply, matching getLocationBillingAccounts.
     */
    @GET("users/{user_id}/billingaccounts")
    suspend fun getUserBillingAccounts(@Path("user_id") userId: Int): Response<Array<BillingAccount>>

    @GET
    suspend fun getWebLink(@Url endpoint: String): Response<WebLinkResponse>

    //endregion

    //region Vehicles
    @GET("users/{user_id}/vehicle/list")
    suspend fun getVehicles(@Path("user_id") userId: Int): Response<List<VehicleResponse>>

    /**
     * One vehicle, chosen by both path ids, decoded into VehicleDetailResponse.
     */
    @GET("users/{user_id}/vehicle/{vehicle_id}")
    suspend fun getVehicle(
        @Path("user_id") userId: Int,
        @Path("vehicle_id") vehicleId: Int
    ): Response<VehicleDetailResponse>

    /**
     * vendor_id comes from the path; the reply holds the vendor's auth URL.
     */
    @GET("users/{user_id}/vehicle/get_vendor_auth_url/{vendor_id}")
    suspend fun getVendorAuthUrl(
        @Path("user_id") userId: Int,
        @Path("vendor_id") vendorId: Int
    ): Response<VendorAuthUrlResponse>

    /**
     * Starting and stopping a charge are both GET requests, and each decodes into
     * ChargingResponse.
     */
    @GET("users/{user_id}/vehicle/{vehicle_id}/start_charging")
    suspend fun startCharging(
        @Path("user_id") userId: Int,
        @Path("vehicle_id") vehicleId: Int
    ): Response<ChargingResponse>

    /**
     * Same shape as startCharging, with the stop path.
     */
    @GET("users/{user_id}/vehicle/{vehicle_id}/stop_charging")
    suspend fun stopCharging(
        @Path("user_id") userId: Int,
        @Path("vehicle_id") vehicleId: Int
    ): Response<ChargingResponse>

    /**
     * The PUT body and the reply use the same SmartChargingConfigurationResponse list type that
     * getSmartChargingConfigurations reads.
     */
    @PUT("users/{user_id}/vehicle/{vehicle_id}/smart_charging_configurations")
    suspend fun putSmartChargingConfigurations(
        @Path("user_id") userId: Int,
        @Path("vehicle_id") vehicleId: Int,
        @Body body: List<SmartChargingConfigurationResponse>
    ): Response<List<SmartChargingConfigurationResponse>>
    //endregion

    //region Estimates
    @GET("locations/{locationId}/yearly_estimates")
    suspend fun getYearlyEstimate(
        @Path("locationId") locationId: String,
        @Query("year_from") from: String,
        @Query("year_to") to: String,
        @Query("fuel") fuel: String,
        @Query("type") type: String
    ): Response<List<Estimate>>

    /**
     * locationId is an Int here, but a String in getYearlyEstimate and postYearlyEstimate. The
     * confidence level is sent under confidence_level_percentage.
     */
    @GET("locations/{locationId}/yearly_estimates/suggestion")
    suspend fun getYearlyEstimateSuggestion(
        @Path("locationId") locationId: Int,
        @Query("confidence_level_percentage") confidenceLevel: Int
    ): Response<EstimateSuggestionResponse>

    /**
     * locationId is a String path value. One Estimate is sent, and the reply decodes into an
     * Estimate.
     */
    @POST("locations/{locationId}/yearly_estimates")
    suspend fun postYearlyEstimate(
        @Path("locationId") locationId: String,
        @Body value: Estimate
    ): Response<Estimate>
    //endregion

    //region Consent
    @PUT("users/consents")
    suspend fun putConsent(
        @Body body: List<PutConsent>,
        @Query("include_versioning") includeVersioning: Boolean = true
    ): Response<List<Consent>>

    /**
     * Although named patch, this is issued as a PUT. Response<Void> leaves no body, so only the
     * status code shows the outcome.
     */
    @PUT("thirdparty/marketing-preferences")
    suspend fun patchMarketingPreferences(
        @Query("user_id") userId: Int,
        @Body updatedPrefs: List<UpdatePref>
    ): Response<Void>
    //endregion

    //region Budgets
    @PUT("locations/{location_id}/budgets")
    suspend fun putBudget(
        @Path("location_id") locationId: Int,
        @Query("fuel") fuel: String,
        @Query("unit") unit: String,
        @Query("resolution") resolution: String,
        @Body putItem: PutBudget
    ): Response<BudgetsItem>
    //endregion

    //region Support Items
    @POST("clients/cge/submitsupportticket")
    suspend fun postSupportTicket(@Body claimRequestModel: ClaimRequestModel): Response<Void>

    /**
     * accountId may be null, which drops account_id from the query.
     */
    @GET("clients/cge/supplystatus")
    suspend fun getSupplyStatus(@Query("account_id") accountId: String?): Response<OutagesResponse>

    /**
     * Returns a ClaimRequestModel, the same type that postSupportTicket sends as its body.
     */
    @GET("clients/cge/initsupportticket")
    suspend fun getSupportTicket(@Query("account_id") billingAccountId: String): Response<ClaimRequestModel>

    /**
     * Response<Any> leaves the reply untyped.
     */
    @POST("forms")
    suspend fun postForm(@Body body: PostFormModel): Response<Any>
    //endregion

    //region Notifications
    @POST("users/{user_id}/pushtoken")
    suspend fun registerPushToken(@Path("user_id") userId: Int, @Body pushToken: PushTokenData): Response<Any>

    /**
     * The parameter is named pushToken, but its body type is LogoutData.
     */
    @POST("users/{user_id}/logout")
    suspend fun registerLogout(@Path("user_id") userId: Int, @Body pushToken: LogoutData): Response<Any>

    /**
     * The Int passed here fills the user_id segment, whatever the parameter's name.
     */
    @GET("users/{user_id}/notifications/unread")
    suspend fun getUnreadNotificationCount(
        @Path("user_id") billingAccountId: Int
    ): Response<UnreadNotificationCountResponse>

    /**
     * notificationIds is a single ready-made string, so a caller that targets several ids has to
     * build that text itself. The body lists the replacement items.
     */
    @PATCH("users/{user_id}/notifications")
    suspend fun patchUserNotifications(
        @Path("user_id") userId: Int,
        @Query("notification_ids") notificationIds: String,
        @Body replaceModel: List<ReplaceNotificationItem>
    ): Response<Unit>
    //endregion

    //region Notification Settings
    @GET("locations/{location_id}/notifications/settings")
    suspend fun getUserNotificationSettings(
        @Path("location_id") locationId: Int
    ): Response<List<NotificationSetting>>

    /**
     * Overload of putUserNotificationSettings. Kotlin picks this one for (Int, Int,
     * NotificationSetting) and the user-level one for (Int, List), and each maps to its own path.
     */
    @PUT("locations/{location_id}/notifications/settings/{notification_type_id}")
    suspend fun putUserNotificationSettings(
        @Path("location_id") locationId: Int,
        @Path("notification_type_id") notificationTypeId: Int,
        @Body data: NotificationSetting
    ): Response<UpdatedNotificationSetting>

    /**
     * Sends a type and enabled pair for each listed category in one PUT; Response<Unit> keeps only
     * the status.
     */
    @PUT("users/{user_id}/notificationsettings")
    suspend fun putUserNotificationSettings(
        @Path("user_id") userId: Int,
        @Body data: List<NotificationSettingSimple>
    ): Response<Unit>
    //endregion

    //region Location
    @GET("locations/{location_id}/weather")
    suspend fun getWeather(
        @Path("location_id") locationId: Int,
        @Query("timestamp") time: LocalDateTime,
        @Query("unit") unit: String
    ): Response<WeatherResponse>

    /**
     * The temperature series decodes into the same LocationDataRemote model as the consumption
     * calls.
     */
    @GET("locations/{location_id}/temperature")
    suspend fun getTemperature(
        @Path("location_id") locationId: Int,
        @Query("resolution") resolution: Resolution,
        @Query("from") from: LocalDateTime,
        @Query("to") to: LocalDateTime
    ): Response<LocationDataRemote>

    /**
     * The body is typed Any, so the caller decides the patch's shape. The reply is the full home
     * profile map that getLocationHomeProfile returns.
     */
    @PATCH("locations/{location_id}/homeprofile")
    suspend fun patchLocationHomeProfileAsync(
        @Path("location_id") id: Int,
        @Query("country_code") countryCode: String,
        @Body request: Any
    ): Response<LinkedHashMap<String, List<Property>>>

    @POST("clients/cge/submitpoweroutage")
    suspend fun postReportPowerOutageAsync(@Body request: ReportOutage?): Response<Void>
    //endregion

    //region Billing
    @GET("billingaccounts/{billing_account_id}/transactions/{transaction_id}/pdf")
    suspend fun getTransactionBreakdownPDF(
        @Path("billing_account_id") billingAccountId: String?,
        @Path("transaction_id") invoiceId: String?,
        @Query("breakdown") breakdownKey: String?
    ): Response<ResponseBody>

    /**
     * Same path shape as getTransactionBreakdownPDF but without the breakdown query. Both return
     * the raw PDF body.
     */
    @GET("billingaccounts/{billing_account_id}/transactions/{invoice_id}/pdf")
    suspend fun getTransactionPDF(
        @Path("billing_account_id") billingAccountId: String?,
        @Path("invoice_id") invoiceId: String?
    ): Response<ResponseBody>

    /**
     * The reply decodes as a list of ValidationError.
     */
    @POST("billingaccounts/{billing_account_id}/smr/meters/{id}")
    suspend fun postMeterRead(
        @Path("billing_account_id") billingAccountId: String,
        @Path("id") meterId: String,
        @Body postItem: PostMeterRead
    ): Response<List<ValidationError>>

    /**
     * Shares PaymentCardActionRequest with deletePaymentCard; only the path differs.
     */
    @POST("payment/paypoint/user/defaultcard")
    suspend fun makePaymentCardDefault(@Body body: PaymentCardActionRequest): Response<PaypointTicketIdResponse>
    //endregion

    //region Top Up
    @POST("payment/paypoint/user/getinfo")
    suspend fun getUserInfo(@Body body: ClientIdEmailRequest): Response<GetUserInfoResponse>

    /**
     * initGuestTopUp and initUserTopUp send the same InitTopUpRequest body and differ only in the
     * guest or user path segment.
     */
    @POST("payment/paypoint/guest/paymentinit")
    suspend fun initGuestTopUp(@Body body: InitTopUpRequest): Response<PaypointTicketIdResponse>

    /**
     * User variant of initGuestTopUp.
     */
    @POST("payment/paypoint/user/paymentinit")
    suspend fun initUserTopUp(@Body body: InitTopUpRequest): Response<PaypointTicketIdResponse>

    /**
     * RegisterUserRequest pairs a Long clientId with an Int userId.
     */
    @POST("payment/paypoint/user/register")
    suspend fun registerUser(@Body body: RegisterUserRequest): Response<PaypointTicketIdResponse>
    //endregion

    @POST("clients/cge/billdeliverystatus")
    suspend fun setBillDeliveryStatus(@Body data: BillDeliveryStatusRequestBody): Response<BillDeliveryStatusRequestResponse>


    /**
     * SerializedName gives each constant the snake_case text that Gson writes and reads for it;
     * TopUp, for example, maps to top_up.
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
        Notification,
    }

    /**
     * The response nests the meter list under two "Data" keys, as {"Data": {"Data": [ ... ]}}.
     *
     * Every other field is nullable, because the response may omit any of them, and each then
     * defaults to null.
     */
    @Serializable
    data class GetPaypointAccountsResponse(
        @SerialName("Data")
        val data: Data,
        val userId: Int? = null,
        val tenantId: Int? = null,
        val nationalIdNumber: String? = null,
        val phone: String? = null,
        val accountNumber: String? = null,
        val billAddress: String? = null,
        val area: String? = null,
        val country: String? = null,
        val meterId: String? = null,
        val meterUnit: Int? = null,
        val tenantRegNum: String? = null,
        val externalData: ExternalData? = null,
    ) {

        /**
         * Inner wrapper holding the meter list under the second Data key.
         */
        @Serializable
        data class Data(@SerialName("Data") val data: List<Meter>) {

            /**
             * CustomerAccountNumber decodes into a MeterPan, and Product into the top-up fuel enum
             * that InitTopUpRequest uses.
             */
            @Serializable
            data class Meter(
                @SerialName("CustomerAccountNumber") val number: MeterPan,
                @SerialName("Product") val fuel: InitTopUpRequest.PaymentData.TopUpFuel,
            )
        }
    }

    /**
     * usesBalance falls back to null when the key is absent.
     */
    @Serializable
    data class ExternalData(
        val usesBalance: Boolean? = null
    )

    /**
     * Unlike ExternalData, these fields have no default values. This is the card type that
     * PaymentCardActionRequest can carry.
     */
    @Serializable
    data class Cards(
        val expiration: String?,
        val expirationDate: String?,
        val identifier: String?,
        val token: String?,
        val transactionId: Int?
    )

    /**
     * Gson builds this without running the constructor, so id can still be null at runtime when
     * "id" is absent, despite its non-null type.
     */
    data class Meter(
        @SerializedName("id")
        val id: LocationJson.Meter.Id,
        @SerializedName("devicetype")
        val meterType: String?,
        val fuel: FuelType,
        val custom: Custom,
        val model: String
    ) {
        /**
         * The PAN key maps to a MeterPan.
         */
        data class Custom(
            @SerializedName("PAN") val pan: MeterPan
        )

        /**
         * Computed on each access with a case-sensitive search, so a model of X-DCC gives true and
         * dcc gives false. It has no backing field, so Gson neither writes nor reads it.
         */
        val isDcc: Boolean get() = model.contains("DCC")
    }

    /**
     * The non-null Long fields default to 0 when a key is missing. Only maintenanceFinish can be
     * null.
     */
    @Serializable
    data class MaintenanceWindow(
        @Serializable(with = ZonedDateTimeSerializer::class)
        @SerialName("maintenance_start_utc")
        val start: ZonedDateTime,
        @Serializable(with = ZonedDateTimeSerializer::class)
        @SerialName("maintenance_end_utc")
        val end: ZonedDateTime,
        val content: List<Content>,
        @SerialName("id")
        val id: Long = 0,
        @SerialName("maintenance_start")
        val maintenanceStart: Long = 0,
        @SerialName("maintenance_finish")
        val maintenanceFinish: Long? = null,
        @SerialName("created_date")
        val createdDate: Long = 0,
        @SerialName("modified_date")
        val modifiedDate: Long = 0
    ) {
        /**
         * Each content entry holds one text string under content_text.
         */
        @Serializable
        data class Content(
            @SerialName("content_text")
            val text: String,
        )
    }

    /**
     * Each row in data, and each value inside a row, may be null. Callers have to check at both
     * levels. meter holds one series per direction.
     */
    data class GetMeterEnergyResponse(
        @SerializedName("min")
        val min: Double?,
        @SerializedName("max")
        val max: Double?,
        @SerializedName("min_level")
        val minLevel: Double?,
        @SerializedName("data")
        val data: List<List<Double?>?>?,
        @SerializedName("meter")
        val meter: List<Meter>
    ) {
        /**
         * Each direction's series is a list of non-null doubles, unlike the nullable rows of data.
         */
        data class Meter(
            @SerializedName("data")
            val data: List<Double>,
            @SerializedName("direction")
            val direction: Direction
        )
    }

    /**
     * Both properties go on the wire under their own names, clientId and email.
     */
    @Serializable
    data class ClientIdEmailRequest(val clientId: Long, val email: String)

    /**
     * At this level only ClientId is renamed; email and userAccount keep their property names.
     */
    @Serializable
    data class AddPaypointAccountRequest(
        @SerialName("ClientId") val clientId: Long,
        val email: String,
        val userAccount: UserAccount
    ) {
        // The UserAccount label is "Eliq " followed by the fuel's remoteName.
        constructor(clientId: Long, email: String, fuel: InitTopUpRequest.PaymentData.TopUpFuel, meterNumber: MeterPan)
                : this(clientId, email, UserAccount(meterNumber, fuel, "Eliq ${fuel.asEliqFuelType().remoteName}"))

        /**
         * All three keys are PascalCase. CustomerAccountNumber and Product match the Meter entry
         * in GetPaypointAccountsResponse.
         */
        @Serializable
        data class UserAccount(
            @SerialName("CustomerAccountNumber")
            val customerAccountNumber: MeterPan,
            @SerialName("Product")
            val product: InitTopUpRequest.PaymentData.TopUpFuel,
            @SerialName("Nickname")
            val nickname: String,
        )
    }

    /**
     * Only clientId is renamed on the wire, to "ClientId"; cardId, email and card keep their
     * property names. card is the whole saved card, sent only when a caller has one.
     */
    @Serializable
    data class PaymentCardActionRequest(
        @SerialName("ClientId") val clientId: Long,
        val cardId: PaymentCardId,
        val email: String,
        val card: Cards? = null,
    )

    /**
     * The fields are read from a top-level "data" object in the response. status is always
     * there; data, when sent, holds the message, the 3-D Secure page or the receipt fields.
     */
    @Serializable
    data class CheckTicketStatusResponse(
        val status: Status,
        val data: Data? = null,
        val transactionTime: Long? = null,
        val transactionType: String? = null
    ) {

        /**
         * The constants carry no SerialName, so kotlinx matches the JSON text to the constant name
         * exactly.
         */
        enum class Status {
            DefaultCardInitiated,
            DefaultCardCompleted,
            DefaultCardFailed,
            RegisterInitiated,
            RegisterCompleted,
            RegisterFailed,
            GuestPaymentInitiated,
            UserPaymentInitiated,
            PaymentInitCompleted,
            PaymentInitFailed,
            AddCardInitiated,
            AddCardCompleted,
            AddCardFailed,
            DeleteCardInitiated,
            DeleteCardCompleted,
            DeleteCardFailed,
            /**
             * ReadyToConfirm and ConfirmInit are neither completed nor failed states, so they are
             * outside expectedFailed.
             */
            ReadyToConfirm,
            ConfirmInit,
            ConfirmCompleted,
            ConfirmFailed,
            AddAccountInitiated,
            AddAccountCompleted,
            AddAccountFailed,
            PayByBankFailed,
            /**
             * The general failure state, grouped in expectedFailed with the flow-specific ones.
             */
            Failed;

            companion object {
                /**
                 * Holds every constant whose name ends in Failed, nine in all, from
                 * DefaultCardFailed to Failed. A single membership test therefore covers every
                 * failure state.
                 */
                val expectedFailed = setOf(
                    DefaultCardFailed,
                    RegisterFailed,
                    PaymentInitFailed,
                    AddCardFailed,
                    DeleteCardFailed,
                    ConfirmFailed,
                    AddAccountFailed,
                    PayByBankFailed,
                    Failed,
                )
            }
        }

        /**
         * Every field defaults to null, so any subset may arrive. Currency needs
         * CurrencySerializer because kotlinx has no built-in serializer for java.util.Currency.
         */
        @Serializable
        data class Data(
            @SerialName("eliq3dSecureUrl") val confirmWebUrl: String? = null,
            @SerialName("Amount") val amount: Double? = null,
            @Serializable(with = CurrencySerializer::class)
            @SerialName("Currency") val currency: Currency? = null,
            @SerialName("MaskedCardNumber") val cardEnding: String? = null,
            @SerialName("ExtraData") val extraData: ExtraData? = null,
            @SerialName("AccountReference") val accountReference: String? = null,
            @SerialName("AccountType") val accountType: InitTopUpRequest.PaymentData.TopUpFuel? = null,
            @SerialName("Message") val message: String? = null
        ) {
            /**
             * The key Payment Reference contains a space, which SerialName takes like any other
             * string.
             */
            @Serializable
            data class ExtraData(
                @SerialName("Payment Reference")
                val paymentReference: String? = null,
                @SerialName("UTRN")
                val utrn: String? = null,
            )
        }
    }

    /**
     * completion_percentage may be null, but home_profile_completion is a non-null Int. Gson skips
     * the constructor, so a missing key leaves it 0.
     */
    data class HomeProfileCompletion(
        @SerializedName("completion_percentage")
        val completionPercentage: Int?,
        @SerializedName("home_profile_completion")
        val homeProfileCompletion: Int,
    )

    /**
     * card_content maps to the barcode property that getBarcode's reply fills; result may be null.
     */
    data class BarcodeBody(
        @SerializedName("result")
        val result: String?,
        @SerializedName("card_content")
        val barcode: String,
    )

    /**
     * eventUrl is the only field, and it may be null.
     */
    data class BarcodeV2Body(
        @SerializedName("eventUrl")
        val eventUrl: String?
    )

    /**
     * Every field defaults to null, and Gson by default leaves null fields out when it writes
     * JSON.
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

    // The user registration lookup of the paypoint top-up.

    @Serializable
    data class GetUserInfoResponse(
        val isUserRegistered: Boolean,
    )

    // Notification settings and the request bodies.

    data class NotificationSettingSimple(
        val type: NotificationCategories,
        val enabled: Boolean
    )

    /**
     * Both keys go on the wire under their property names.
     */
    @Serializable
    data class RegisterUserRequest(
        val clientId: Long,
        val userId: Int,
    )

    // Request and response models for SMS login, unread notification counts,
    // SMS code verification and web links.

    @Serializable
    data class SmsLoginRequest(
        @SerialName("client_id") val clientId: Long,
        @SerialName("phone_number") val phoneNumber: String,
    )

    /**
     * The JSON id becomes ticketId. status stays null unless the server sends the one value the
     * enum knows.
     */
    @Serializable
    data class SmsLoginResponse(
        @SerialName("id") val ticketId: String,
        val status: Status? = null,
    ) {

        @Serializable
        enum class Status {
            @SerialName("login_not_supported_traditional") LoginNotSupportedTraditional,
        }
    }

    /**
     * ticket_id and pincode are the wire keys for the ticket and the entered code.
     */
    data class VerifySmsCodeRequest(
        @SerializedName("ticket_id") val ticketId: String,
        @SerializedName("pincode") val code: String,
    )

    /**
     * status is nullable with no default, so under Gson a missing key leaves it null.
     */
    data class VerifySmsCodeResponse(
        val status: Status?,
    ) {

        /**
         * Gson matches completed and error through SerializedName.
         */
        enum class Status {
            @SerializedName("completed") Completed,
            @SerializedName("error") Error,
        }

    }

    /**
     * unread is a non-null Int, and Gson leaves it 0 when the key is absent.
     */
    data class UnreadNotificationCountResponse(
        val unread: Int,
    )

    /**
     * url is the only field read from getWebLink's reply.
     */
    data class WebLinkResponse(
        val url: String,
    )

    /**
     * Holds the constant that the token annotations reference by name.
     */
    companion object {
        /**
         * Must stay a const val because annotation arguments have to be compile-time constants.
         * Both token calls above share it, so changing it moves both. This is a relative path
         * like the annotated ones, so it resolves against the same base URL.
         */
        const val tokenPath: String = "authentication/oauth/token"
    }
}
