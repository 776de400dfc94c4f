@file:JvmName("NullableVisibility")

package io.jalvolia.core.utilities.extensions

import android.view.View

/** Shows the view only when [condition] is true; null counts as false. */
fun View.visibleIf(condition: Boolean?) = visibleIf(condition == true)
