package io.jalvolia.eliqmodels.dep

/**
 * Look of an info/link card. [title] and [description] say whether the card shows the link
 * card's title and description; the colours are colour strings such as "#0B6E4F".
 */
data class InfoCard(
    val gradientStartColor: String,
    val gradientEndColor: String,
    val title: Boolean,
    val description: Boolean,
    val linkText: String,
    val imageResources: String,
    val linkColor: String,
    val infoText: String
)
