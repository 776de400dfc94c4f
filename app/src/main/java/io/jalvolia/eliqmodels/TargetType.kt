/*
 * Lists link target kinds, each read from JSON by Gson under its lowercase serialized name rather
 * than the constant name.
 */
package io.jalvolia.eliqmodels

import com.google.gson.annotations.SerializedName

enum class TargetType {

    @SerializedName("webview")
    WEB_VIEW,

    @SerializedName("browser")
    BROWSER,

    @SerializedName("phone")
    PHONE,

    @SerializedName("email")
    EMAIL,

    @SerializedName("open_eliq_connect")
    ELIQ_CONNECT
}
