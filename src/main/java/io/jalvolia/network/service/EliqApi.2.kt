package io.jalvolia.network.service

import io.jalvolia.eliqmodels.billing.BillingAccount
import io.jalvolia.eliqmodels.budget.BudgetsItem
import io.jalvolia.eliqmodels.budget.PutBudget
import io.jalvolia.eliqmodels.common.Ticket
import io.jalvolia.eliqmodels.consumption.LocationDataRemote
import io.jalvolia.eliqmodels.contact_us.PostFormModel
import io.jalvolia.eliqmodels.estimate.Estimate
import io.jalvolia.eliqmodels.estimate.EstimateSuggestionResponse
import io.jalvolia.eliqmodels.home_profile.Property
import io.jalvolia.eliqmodels.insights.Resolution
import io.jalvolia.eliqmodels.login.UserModel
import io.jalvolia.eliqmodels.login.UserPatchRequest
import io.jalvolia.eliqmodels.meters.PostMeterRead
import io.jalvolia.eliqmodels.meters.ValidationError
import io.jalvolia.eliqmodels.notifications.ReplaceNotificationItem
import io.jalvolia.eliqmodels.supply_status.OutagesResponse
import io.jalvolia.eliqmodels.support_ticket.ClaimRequestModel
import io.jalvolia.network.service.remote.auth.GrantType
import io.jalvolia.network.service.remote.auth.MagicLinkResponse
import io.jalvolia.network.service.remote.auth.OAuthRequest
import io.jalvolia.network.service.remote.auth.OAuthResponse
import io.jalvolia.network.service.remote.auth.TokenResponse
import io.jalvolia.network.service.remote.bankid.BankIdAuthRequest
import io.jalvolia.network.service.remote.bankid.BankIdAuthResponse
import io.jalvolia.network.service.remote.billing.BillDeliveryStatusRequestBody
import io.jalvolia.network.service.remote.billing.BillDeliveryStatusRequestResponse
import io.jalvolia.network.service.remote.consent.Consent
import io.jalvolia.network.service.remote.consent.PutConsent
import io.jalvolia.network.service.remote.consent.UpdatePref
import io.jalvolia.network.service.remote.location.WeatherResponse
import io.jalvolia.network.service.remote.notifications.LogoutData
import io.jalvolia.network.service.remote.notifications.NotificationSetting
import io.jalvolia.network.service.remote.notifications.PushTokenData
import io.jalvolia.network.service.remote.notifications.UpdatedNotificationSetting
import io.jalvolia.network.service.remote.user.ChargingResponse
import io.jalvolia.network.service.remote.user.SmartChargingConfigurationResponse
import io.jalvolia.network.service.remote.user.VehicleDetailResponse
import io.jalvolia.network.service.remote.user.VehicleResponse
import io.jalvolia.network.service.remote.user.VendorAuthUrlResponse
import io.jalvolia.network.service.top_up.InitTopUpRequest
import io.jalvolia.network.service.top_up.PaypointTicketIdResponse

import java.time.LocalDateTime
import java.util.LinkedHashMap

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Retrofit service whose relative paths resolve against the client's base URL. Methods returning
 * Response do not throw on non-2xx status, so callers must check isSuccessful; network failures
 * still throw IOException.
 */
interface EliqApi {
    companion object {
        /**
         * Must stay a const val because annotation arguments have to be compile-time constants.
         * Both token calls below share it, so changing it moves both.
         */
        internal const val tokenPath: String = "authentication/oauth/token"
    }

    //region Authentication
    @POST("authentication/login/sms")
    suspend fun loginSms(@Body request: SmsLoginRequest): Response<SmsLoginResponse>

    @POST("authentication/login/sms/verify")
    suspend fun verifySmsCode(@Body request: VerifySmsCodeRequest): Response<VerifySmsCodeResponse>

    @POST("authentication/login/oauth")
    suspend fun loginOAuth(@Body request: OAuthRequest): Response<OAuthResponse>

    /**
     * The body is typed Any, so it must be an object the configured converter can serialize.
     */
    @POST("authentication/login/magiclink")
    suspend fun loginMagicLink(@Body request: Any): Response<MagicLinkResponse>

    /**
     * client_id goes in the query string alongside the JSON body.
     */
    @POST("authentication/bankid")
    suspend fun loginBankId(
        @Body request: BankIdAuthRequest,
        @Query("client_id") clientId: Long
    ): Response<BankIdAuthResponse>

    /**
     * Exchanges a ticket for tokens on the same path the blocking refresh call uses. Only the
     * query parameters differ.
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

    @GET("authentication/tickets/{ticket_id}")
    suspend fun getTicket(@Path("ticket_id") ticketId: String): Response<Ticket>

    //endregion

    //region Users
    @GET("users/{user_id}")
    suspend fun getUser(@Path("user_id") userId: Int): Response<UserModel>

    /**
     * The body is a list, so several user changes go in one request.
     */
    @PATCH("users/{user_id}")
    suspend fun patchUser(
        @Path("user_id") userId: Int,
        @Body request: List<UserPatchRequest>
    ): Response<UserModel>

    @GET("users/{user_id}/billingaccounts")
    suspend fun getUserBillingAccounts(@Path("user_id") userId: Int): Response<Array<BillingAccount>>

    @GET
    suspend fun getWebLink(@Url endpoint: String): Response<WebLinkResponse>

    //endregion

    //region Vehicles
    @GET("users/{user_id}/vehicle/list")
    suspend fun getVehicles(@Path("user_id") userId: Int): Response<List<VehicleResponse>>

    @GET("users/{user_id}/vehicle/{vehicle_id}")
    suspend fun getVehicle(
        @Path("user_id") userId: Int,
        @Path("vehicle_id") vehicleId: Int
    ): Response<VehicleDetailResponse>

    @GET("users/{user_id}/vehicle/get_vendor_auth_url/{vendor_id}")
    suspend fun getVendorAuthUrl(
        @Path("user_id") userId: Int,
        @Path("vendor_id") vendorId: Int
    ): Response<VendorAuthUrlResponse>

    /**
     * Both charging calls use GET and share the ChargingResponse type.
     */
    @GET("users/{user_id}/vehicle/{vehicle_id}/start_charging")
    suspend fun startCharging(
        @Path("user_id") userId: Int,
        @Path("vehicle_id") vehicleId: Int
    ): Response<ChargingResponse>

    @GET("users/{user_id}/vehicle/{vehicle_id}/stop_charging")
    suspend fun stopCharging(
        @Path("user_id") userId: Int,
        @Path("vehicle_id") vehicleId: Int
    ): Response<ChargingResponse>

    /**
     * Sends the whole configuration list in one PUT and receives a list of the same type back.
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

    @GET("locations/{locationId}/yearly_estimates/suggestion")
    suspend fun getYearlyEstimateSuggestion(
        @Path("locationId") locationId: Int,
        @Query("confidence_level_percentage") confidenceLevel: Int
    ): Response<EstimateSuggestionResponse>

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
     * Sent as PUT with user_id as a query parameter rather than a path segment.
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

    @GET("clients/cge/supplystatus")
    suspend fun getSupplyStatus(@Query("account_id") accountId: String): Response<OutagesResponse>

    @GET("clients/cge/initsupportticket")
    suspend fun getSupportTicket(@Query("account_id") billingAccountId: String): Response<ClaimRequestModel>

    @POST("forms")
    suspend fun postForm(@Body body: PostFormModel): Response<Any>
    //endregion

    //region Notifications
    @POST("users/{user_id}/pushtoken")
    suspend fun registerPushToken(@Path("user_id") userId: Int, @Body pushToken: PushTokenData): Response<Any>

    @POST("users/{user_id}/logout")
    suspend fun registerLogout(@Path("user_id") userId: Int, @Body pushToken: LogoutData): Response<Any>

    /**
     * The argument fills the user_id path segment whatever its parameter name.
     */
    @GET("users/{user_id}/notifications/unread")
    suspend fun getUnreadNotificationCount(
        @Path("user_id") billingAccountId: Int
    ): Response<UnreadNotificationCountResponse>

    /**
     * All ids travel as one query value. Any joining of several ids happens before this call.
     * Response<Unit> means the body is discarded.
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
     * Overloads the user-level method below. Kotlin picks between them by parameter types: a
     * single NotificationSetting here, a list of NotificationSettingSimple there.
     */
    @PUT("locations/{location_id}/notifications/settings/{notification_type_id}")
    suspend fun putUserNotificationSettings(
        @Path("location_id") locationId: Int,
        @Path("notification_type_id") notificationTypeId: Int,
        @Body data: NotificationSetting
    ): Response<UpdatedNotificationSetting>

    /**
     * User-scoped settings for all types at once, as opposed to the per-location, per-type call
     * above.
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
     * LocalDateTime carries no zone or offset, so the query value is a bare local timestamp.
     */
    @GET("locations/{location_id}/temperature")
    suspend fun getTemperature(
        @Path("location_id") locationId: Int,
        @Query("resolution") resolution: Resolution,
        @Query("from") from: LocalDateTime,
        @Query("to") to: LocalDateTime
    ): Response<LocationDataRemote>

    /**
     * LinkedHashMap keeps the response's keys in the order the converter reads them.
     */
    @PATCH("locations/{location_id}/homeprofile")
    suspend fun patchLocationHomeProfileAsync(
        @Path("location_id") id: Int,
        @Query("country_code") countryCode: String,
        @Body request: Any
    ): Response<LinkedHashMap<String, List<Property>>>

    /**
     * Response<Void> has no body to read, so only the status code matters.
     */
    @POST("clients/cge/submitpoweroutage")
    suspend fun postReportPowerOutageAsync(@Body request: Any): Response<Void>
    //endregion

    //region Billing
    @GET("billingaccounts/{billing_account_id}/transactions/{transaction_id}/pdf")
    suspend fun getTransactionBreakdownPDF(
        @Path("billing_account_id") billingAccountId: String,
        @Path("transaction_id") invoiceId: String,
        @Query("breakdown") breakdownKey: String
    ): Response<ResponseBody>

    /**
     * Same path shape as the breakdown variant above but without the breakdown query. The PDF
     * comes back as a raw ResponseBody instead of a converted model.
     */
    @GET("billingaccounts/{billing_account_id}/transactions/{invoice_id}/pdf")
    suspend fun getTransactionPDF(
        @Path("billing_account_id") billingAccountId: String,
        @Path("invoice_id") invoiceId: String
    ): Response<ResponseBody>

    /**
     * A 2xx response can still carry validation errors in its list body, so callers should inspect
     * it as well as the status.
     */
    @POST("billingaccounts/{billing_account_id}/smr/meters/{id}")
    suspend fun postMeterRead(
        @Path("billing_account_id") billingAccountId: String,
        @Path("id") meterId: String,
        @Body postItem: PostMeterRead
    ): Response<List<ValidationError>>

    @POST("payment/paypoint/user/defaultcard")
    suspend fun makePaymentCardDefault(@Body body: PaymentCardActionRequest): Response<PaypointTicketIdResponse>
    //endregion

    //region Top Up
    @POST("payment/paypoint/user/getinfo")
    suspend fun getUserInfo(@Body body: ClientIdEmailRequest): Response<GetUserInfoResponse>

    /**
     * Guest and user payment init share the request and response types and differ only by path.
     */
    @POST("payment/paypoint/guest/paymentinit")
    suspend fun initGuestTopUp(@Body body: InitTopUpRequest): Response<PaypointTicketIdResponse>

    @POST("payment/paypoint/user/paymentinit")
    suspend fun initUserTopUp(@Body body: InitTopUpRequest): Response<PaypointTicketIdResponse>

    @POST("payment/paypoint/user/register")
    suspend fun registerUser(@Body body: RegisterUserRequest): Response<PaypointTicketIdResponse>
    //endregion

    @POST("clients/cge/billdeliverystatus")
    suspend fun setBillDeliveryStatus(@Body data: BillDeliveryStatusRequestBody): Response<BillDeliveryStatusRequestResponse>

    /**
     * Only clientId is renamed on the wire, to "ClientId". email and userAccount keep their
     * property names.
     */
    @Serializable
    data class AddPaypointAccountRequest(
        @SerialName("ClientId") val clientId: Long,
        val email: String,
        val userAccount: UserAccount
    ) {
        // Private, so only reachable from inside this class. The UserAccount label is "Eliq "
        // followed by the fuel's remoteName.
        private constructor(clientId: Long, email: String, fuel: InitTopUpRequest.PaymentData.TopUpFuel, meterNumber: String)
                : this(clientId, email, UserAccount(meterNumber, fuel, "Eliq ${fuel.asEliqFuelType().remoteName}"))
    }
}
