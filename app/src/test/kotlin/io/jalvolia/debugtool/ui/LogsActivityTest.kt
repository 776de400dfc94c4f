/*
 * Checks, under Robolectric, that the debug tool's screens list the traffic the app produced. The
 * first test sends a request through DebugInterceptor and reads the first row of LogsActivity. The
 * second loads a page in WebViewActivity and finds its URL on the screen that the logs menu opens.
 * The third lets SplashActivity call a BackendStub, then reads the headers on the detail of the
 * first logged request. Robolectric starts no activity by itself, so each next screen is built
 * from the intent the previous one recorded, and lists filled off the main thread are waited for
 * before they are read.
 */
package io.jalvolia.debugtool.ui

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import androidx.recyclerview.widget.RecyclerView
import io.jalvolia.backendstub.BackendStub
import io.jalvolia.core.login.idleUntil
import io.jalvolia.core.splash.SplashActivity
import io.jalvolia.core.ui_components.web.ui.WebViewActivity
import io.jalvolia.debugtool.R
import io.jalvolia.debugtool.interceptor.DebugInterceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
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
        // execute runs the call on the test thread, so the interceptor has logged it before the
        // logs screen is built; use closes the response once its body is read.
        val body = client.newCall(Request.Builder().url("http://localhost/v3/users/1?lang=en").build())
            .execute().use { it.body!!.string() }
        assertEquals("""{"id":1}""", body)

        val activity = Robolectric.buildActivity(LogsActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        // The list is built off the main thread; wait for it, within 5 seconds.
        val deadline = System.currentTimeMillis() + 5_000
        // Each pass sleeps briefly so the background work can progress, then idles the main looper
        // so the updates it posted reach the adapter; if nothing arrives, the count check below
        // fails.
        while (list.adapter!!.itemCount == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Robolectric performs no layout by itself, and a RecyclerView binds no rows until it is
        // laid out, so without these two calls the view holder for position 0 would be null.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)

        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("GET", row.findViewById<TextView>(R.id.item_http_verb)!!.text.toString())
        // The row drops the scheme, the host and the leading v3 segment of the URL but keeps the
        // query string.
        assertEquals("users/1?lang=en", row.findViewById<TextView>(R.id.item_url)!!.text.toString())
    }

    @Test
    fun `a page the app's web view loads is listed among the WebView URLs`() {
        val page = Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java)
            .putExtra(WebViewActivity.EXTRA_URL, "https://portal.example/terms")
        val web = Robolectric.buildActivity(WebViewActivity::class.java, page).setup().get().findViewById<WebView>(R.id.webView)!!
        // The page the app loaded finishes (Robolectric's web view reports no load by itself).
        shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl)
        val logs = Robolectric.buildActivity(LogsActivity::class.java).setup().get()
        shadowOf(logs).clickMenuItem(R.id.actionOpenWebViewUrls)
        // The menu click only records the intent for WebViewUrlsActivity; that intent builds the
        // screen here.
        val urls = Robolectric.buildActivity(WebViewUrlsActivity::class.java, shadowOf(logs).nextStartedActivity).setup().get()
        val list = urls.findViewById<RecyclerView>(R.id.list)!!
        idleUntil { (list.adapter as DebugAdapter).currentList.any { it.payload == "https://portal.example/terms" } }
    }

    @Test
    fun `a request's detail shows its headers`() {
        DebugInterceptor.create().clearLogs()
        // The app's own requests: the splash fetches the translations from the backend.
        BackendStub.start(8040).use {
            Robolectric.buildActivity(SplashActivity::class.java).setup()
            // An entry with a response means a call has completed, so the wait ends before the use
            // block closes the backend.
            idleUntil { DebugInterceptor.create().logs.value.any { it.response.response != null } }
        }
        val logs = Robolectric.buildActivity(LogsActivity::class.java).setup().get()
        val list = logs.findViewById<RecyclerView>(R.id.recyclerView)!!
        idleUntil { list.adapter!!.itemCount > 0 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val detail = Robolectric.buildActivity(LogDetailActivity::class.java, shadowOf(logs).nextStartedActivity).setup().get()
        // The request text is the first child of the pager's first page; these casts tie the test
        // to that layout of the detail screen.
        val request = (detail.findViewById<ViewPager>(R.id.viewPager)!!.getChildAt(0) as ViewGroup).getChildAt(0) as TextView
        assertTrue(request.text.toString(), request.text.startsWith("URL:\nhttp://127.0.0.1:8040/v3/"))
        // Header names appear lower-cased, each followed by a newline and its value; the text is
        // passed as the failure message so that a mismatch prints the whole request.
        assertTrue(request.text.toString(), "user-agent:\nio.jalvolia.e/1.0 (Android" in request.text)
    }
}
