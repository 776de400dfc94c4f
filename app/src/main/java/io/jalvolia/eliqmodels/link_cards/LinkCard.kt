package io.jalvolia.eliqmodels.link_cards

import com.google.gson.annotations.SerializedName
import io.jalvolia.eliqmodels.TargetType

/**
 * An info card with a link, as the cards endpoint sends it: where it is shown ([category]), how it
 * is laid out ([type]), its texts and the link with how it opens. A card of kind "future_tariff"
 * opens the future-tariff screen with its link.
 */
data class LinkCard(
    val id: Int,
    val category: LinkCardCategory?,
    val type: LinkCardType?,
    val kind: String?,
    val title: String?,
    val description: String?,
    @SerializedName("link_text") val linkText: String?,
    val url: String,
    val target: TargetType?,
) {
    val link get() = Link(url, target ?: TargetType.WEB_VIEW)
    val opensFutureTariff get() = kind == "future_tariff"
}
