/*
 * Joins vendor and model into a title, capitalising only its first character.
 */
package io.jalvolia.core.ev.domain.model

fun Vehicle.toTitle(): String {
    val baseTitle = "$vendor $model"
    return baseTitle.replaceFirstChar { c ->
        if (c.isLowerCase()) c.titlecase() else c.toString()
    }
}
