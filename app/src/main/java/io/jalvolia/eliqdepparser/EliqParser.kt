package io.jalvolia.eliqdepparser

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import io.jalvolia.eliqmodels.dep.Item

/**
 * Reads an app-structure ("DEP") JSON document into its [Item] tree; ToDomainExtensionsKt turns
 * the tree into the dep models ([toMenu], [toBlocks], [toFormats]).
 *
 * The JSON maps onto items like this:
 * - an object is an item: its "name" and "value" keys give the item's name and value, the
 *   elements of its "items" array are its unnamed children, and every other key is a child of
 *   that name, in the order written;
 * - an array is an item whose children are its elements;
 * - a string, Boolean or number is an item with that value.
 *
 * For example `{"loginScreenType": ["LOGIN_EMAIL"]}` is an item with one child "loginScreenType",
 * which holds one unnamed child of value "LOGIN_EMAIL".
 */
class EliqParser {

    /** Malformed JSON throws [com.google.gson.JsonParseException]. */
    fun parse(json: String): Item = JsonParser.parseString(json).toItem(name = "")

    private fun JsonElement.toItem(name: String): Item = when (this) {
        is JsonObject -> toItem(name)
        is JsonArray -> Item(name = name, items = map { it.toItem(name = "") })
        is JsonPrimitive -> Item(name = name, value = toValue())
        else -> Item(name = name)
    }

    private fun JsonObject.toItem(name: String): Item {
        val children = mutableListOf<Item>()
        for ((key, element) in entrySet()) {
            when (key) {
                "name", "value" -> Unit
                "items" -> (element as? JsonArray)?.forEach { children += it.toItem(name = "") }
                else -> children += element.toItem(name = key)
            }
        }
        return Item(
            name = (get("name") as? JsonPrimitive)?.asString ?: name,
            value = (get("value") as? JsonPrimitive)?.toValue(),
            items = children
        )
    }

    private fun JsonPrimitive.toValue(): Any = when {
        isBoolean -> asBoolean
        isNumber -> asString.let { it.toIntOrNull() ?: it.toLongOrNull() ?: it.toDouble() }
        else -> asString
    }
}
