/*
 * When the translations debug switch is on, rewrites successful GET /v3/translations responses so
 * that each translation value is replaced by its own key path; all other responses pass through
 * untouched.
 */
package io.jalvolia.network.service

import com.google.gson.Gson
import com.google.gson.JsonElement

import io.jalvolia.utils.TranslationsDebugSwitch

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

internal class TranslationsDebugInterceptor(
    private val switch: TranslationsDebugSwitch
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        if (!switch.isEnabled || request.method != "GET" || request.url.encodedPath != "/v3/translations" || !response.isSuccessful)
            return response

        return with(response.newBuilder()) {
            body(replaceValuesWithKeys(response.body?.string()!!).toResponseBody())
            build()
        }
    }

    /**
     * Expects an object of objects: {"home":{"title":"Hi"}} becomes
     * {"home":{"title":"home.title"}}; a group that is not an object makes asJsonObject throw.
     */
    private fun replaceValuesWithKeys(input: String): String {
        val gson = Gson()
        val root = gson.fromJson(input, JsonElement::class.java).asJsonObject
        return gson.toJson(root.entrySet().associate { groupEntry ->
            groupEntry.key to groupEntry.value.asJsonObject.entrySet().associate { langEntry ->
                langEntry.key to "${groupEntry.key}.${langEntry.key}"
            }
        })
    }
}
