package io.jalvolia.eliqmodels.dep

/**
 * One node of the app-structure ("DEP") config. [value] is a String, Boolean or Number, or null
 * when the node only groups [items]. List entries carry a [value] and an empty [name]; named nodes
 * are the settings of the node above them.
 */
data class Item(
    val name: String = "",
    val value: Any? = null,
    val items: List<Item> = emptyList()
)
