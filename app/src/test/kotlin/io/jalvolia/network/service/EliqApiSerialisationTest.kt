/*
 * Reads JSON bodies through the response converters of two Retrofit clients built by
 * RetrofitFactory.retrofit, one Gson and one KotlinX, and checks the resulting EliqApi types field
 * by field. client builds each with no session, no logging and no network interceptor, so the two
 * differ only in their serializer. read asks a client for the converter of a reified type and
 * applies it to a body directly, so no request is ever sent.
 */
package io.jalvolia.network.service

import android.content.Context
import org.robolectric.RuntimeEnvironment
import io.jalvolia.eliqmodels.fuel.FuelType
import io.jalvolia.eliqmodels.location.LocationJson
import io.jalvolia.network.service.EliqApi.CheckTicketStatusResponse.Status
import io.jalvolia.network.service.top_up.InitTopUpRequest.PaymentData.TopUpFuel
import io.jalvolia.utils.MeterPan
import io.jalvolia.utils.TranslationsDebugSwitch
import java.util.Currency
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit

/**
 * The nested EliqApi types that stood in several shapes, read by the converter of the client whose
 * callers use them: Meter by the Gson client, CheckTicketStatusResponse and
 * GetPaypointAccountsResponse by the KotlinX one.
 */
@RunWith(RobolectricTestRunner::class)
class EliqApiSerialisationTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Reports that no token is valid and discards anything stored, so the clients carry no
     * session.
     */
    private val noTokens = object : TokenRepository {
        override fun hasValidToken() = false
        override fun hasValidLoginToken() = false
        override fun storeTokens(accessToken: String, refreshToken: String, refreshTokenExpireInSeconds: Long) = Unit
        override fun clearTokens() = Unit
        override fun getRefreshToken() = ""
        override fun getAccessToken() = ""
        override fun getRefreshTokenExpireTimeStamp() = 0L
        override fun storeUserId(userId: Int) = Unit
    }

    /**
     * The base URL is never contacted: these tests use only the converters of the built client.
     */
    private fun client(serializer: RetrofitFactory.Serializer) = RetrofitFactory.retrofit(
        baseUrl = "http://localhost/v3/",
        clientId = 2821733926L,
        context = context,
        prefs = context.getSharedPreferences("test", Context.MODE_PRIVATE),
        tokenRepo = noTokens,
        loggingEnabled = false,
        withNetworkInterceptor = false,
        serializer = serializer,
        translationsDebugSwitch = object : TranslationsDebugSwitch { override var isEnabled = false },
    )

    /**
     * typeOf<T>().javaType keeps generic arguments, so List<EliqApi.Meter> reaches the converter
     * as a parameterized type rather than a raw List. javaType is experimental, hence the opt-in.
     * The empty array means no annotations, and !! turns a null result into a failure.
     */
    @OptIn(ExperimentalStdlibApi::class)
    private inline fun <reified T> Retrofit.read(json: String): T =
        responseBodyConverter<T>(typeOf<T>().javaType, arrayOf()).convert(json.toResponseBody())!!

    @Test
    fun `merged nested types read the bodies of their endpoints`() {
        val gson = client(RetrofitFactory.Serializer.Gson)
        val kotlinX = client(RetrofitFactory.Serializer.KotlinX)

        // getMeters: the devices list; only "DCC" in model, case included, makes a DCC meter.
        val meters = gson.read<List<EliqApi.Meter>>(
            """[{"id":"m-1","devicetype":"meter","fuel":"elec","custom":{"PAN":"9826"},"model":"SMETS2 DCC","name":"x"},
               {"id":"m-2","devicetype":"meter","fuel":"gas","custom":{"PAN":"4410"},"model":"smets2 dcc"}]"""
        )
        // The id string is wrapped in LocationJson.Meter.Id, devicetype is read into meterType,
        // the fuel code elec becomes ELECTRICITY and custom.PAN becomes a MeterPan.
        assertEquals(LocationJson.Meter.Id("m-1"), meters[0].id)
        assertEquals("meter", meters[0].meterType)
        assertEquals(FuelType.ELECTRICITY, meters[0].fuel)
        assertEquals(MeterPan("9826"), meters[0].custom.pan)
        assertTrue(meters[0].isDcc)
        assertEquals(FuelType.GAS, meters[1].fuel)
        assertFalse(meters[1].isDcc)

        // checkTicketStatus: a completed payment carries the receipt fields, a failed one its message.
        val completed = kotlinX.read<EliqApi.CheckTicketStatusResponse>(
            """{"status":"ConfirmCompleted","data":{"eliq3dSecureUrl":null,"Amount":10.5,"Currency":"GBP",
               "MaskedCardNumber":"1234","ExtraData":{"Payment Reference":"ref-1","UTRN":"5555"},
               "AccountReference":"9826","AccountType":"Electricity","Unknown":1}}"""
        )
        // The capitalised keys map to camel-case fields, "Payment Reference" with its space maps
        // to paymentReference, the extra Unknown key is skipped rather than failing the read, and
        // the null 3-D Secure URL is accepted.
        assertEquals(Status.ConfirmCompleted, completed.status)
        val data = completed.data!!
        assertEquals(10.5, data.amount!!, 0.0)
        // The currency code is read into a java.util.Currency, and AccountType into the TopUpFuel
        // enum.
        assertEquals(Currency.getInstance("GBP"), data.currency)
        assertEquals("ref-1", data.extraData?.paymentReference)
        assertEquals("5555", data.extraData?.utrn)
        assertEquals(TopUpFuel.Electricity, data.accountType)
        assertNull(data.message)
        val failed = kotlinX.read<EliqApi.CheckTicketStatusResponse>(
            """{"status":"AddCardFailed","data":{"Message":"Card declined"}}"""
        )
        // AddCardFailed is one of the statuses listed in Status.expectedFailed, and Message in
        // data is read into message.
        assertTrue(failed.status in Status.expectedFailed)
        assertEquals("Card declined", failed.data?.message)

        // getPaypointAccounts: the meters sit under {"Data":{"Data":[...]}}; the flat account
        // fields are optional.
        val accounts = kotlinX.read<EliqApi.GetPaypointAccountsResponse>(
            """{"Data":{"Data":[{"CustomerAccountNumber":"9826","Product":"Gas"}]},"userId":7}"""
        )
        // Each entry of the inner list becomes Meter(pan, fuel), taken from CustomerAccountNumber
        // and Product; userId is read from the top level.
        assertEquals(
            listOf(EliqApi.GetPaypointAccountsResponse.Data.Meter(MeterPan("9826"), TopUpFuel.Gas)),
            accounts.data.data,
        )
        assertEquals(7, accounts.userId)
        // The flat account fields are absent from this body, so accountNumber reads as null.
        assertNull(accounts.accountNumber)
    }
}
