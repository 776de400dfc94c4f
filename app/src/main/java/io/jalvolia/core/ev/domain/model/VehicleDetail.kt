/*
 * Same title rule for VehicleDetail: vendor and model, first character title-cased.
 */
package io.jalvolia.core.ev.domain.model

fun VehicleDetail.toTitle(): String {
    val baseTitle = "$vendor $model"
    return baseTitle.replaceFirstChar { c ->
        if (c.isLowerCase()) c.titlecase() else c.toString()
    }
}
