package io.jalvolia.eliqmodels.translation

/**
 * The tab labels. Gson fills this as a map of every key in the menu_options group, so a tab with
 * a custom label from the app structure is found by its key (get), and the fixed tabs read their
 * own keys; a key missing from the JSON reads as "".
 */
class MenuOptions : LinkedHashMap<String, String>() {
    val home: String get() = this["home"].orEmpty()
    val insights: String get() = this["insights"].orEmpty()
    val invoices: String get() = this["invoices"].orEmpty()
    val topUp: String get() = this["top_up"].orEmpty()
    val account: String get() = this["account"].orEmpty()
    val pv: String get() = this["pv"].orEmpty()
    val ev: String get() = this["ev"].orEmpty()
}
