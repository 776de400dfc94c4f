package io.jalvolia.core.base

import android.app.Activity
import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import io.jalvolia.core.R

fun ComponentActivity.toolbarSetBackArrow() {
    val backIconLl = findViewById<View?>(R.id.llBackArrow)
    backIconLl?.isVisible = true
    // Goes through the dispatcher so registered back callbacks run before the default back
    // handling.
    backIconLl?.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
}

fun ComponentActivity.toolbarHideBackArrow() {
    findViewById<View?>(R.id.llBackArrow)?.isVisible = false
}

fun Activity.toolbarHideNotificationIcon() {
    // Invisible rather than gone, so both side slots keep their space in the toolbar.
    findViewById<View?>(R.id.llLeft)?.isInvisible = true
    findViewById<View?>(R.id.llRight)?.isInvisible = true
}

fun Activity.toolbarSetTitle(title: String) {
    findViewById<TextView?>(R.id.tvTitle)?.text = title
}

private fun Context.isNavigationBarLight(): Boolean {
    val attrNavigationColor = android.R.attr.navigationBarColor
    val navigationColor = getColorFromAttribute(attrNavigationColor)
    val navigationLuminance = ColorUtils.calculateLuminance(navigationColor)
    // Luminance above 0.5 counts as a light background.
    return navigationLuminance > 0.5
}

@ColorInt
private fun Context.getColorFromAttribute(attrRes: Int): Int {
    val typedValue = TypedValue()
    // Resolving references lets a theme attribute that points at a colour resource return the
    // final colour value.
    theme.resolveAttribute(attrRes, typedValue, true)
    return typedValue.data
}
