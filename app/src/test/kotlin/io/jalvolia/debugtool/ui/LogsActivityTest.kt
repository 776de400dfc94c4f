package io.jalvolia.debugtool.ui

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.jalvolia.debugtool.R
import io.jalvolia.debugtool.interceptor.DebugInterceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LogsActivityTest {

    @Test
    fun `a call through the debug interceptor is listed by the logs screen`() {
        // The interceptor is one shared instance: start from an empty log.
        DebugInterceptor.create().clearLogs()
        // The debug interceptor in front of a stand-in server that answers every call itself.
        val client = OkHttpClient.Builder()
            .addInterceptor(DebugInterceptor.create())
            .addInterceptor { chain ->
                Response.Builder()
                    .request(chain.request())
                    .protocol(Protocol.HTTP_1_1)
                    .code(200)
                    .message("OK")
                    .body("""{"id":1}""".toResponseBody("application/json".toMediaType()))
                    .build()
            }
            .build()
        val body = client.newCall(Request.Builder().url("http://localhost/v3/users/1?lang=en").build())
            .execute().use { it.body!!.string() }
        assertEquals("""{"id":1}""", body)

        val activity = Robolectric.buildActivity(LogsActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        // The list is built off the main thread; wait for it, within 5 seconds.
        val deadline = System.currentTimeMillis() + 5_000
        while (list.adapter!!.itemCount == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)

        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("GET", row.findViewById<TextView>(R.id.item_http_verb)!!.text.toString())
        assertEquals("users/1?lang=en", row.findViewById<TextView>(R.id.item_url)!!.text.toString())
    }
}
