/*
 * A ViewPager that can ignore swipes: while paging is disabled, both touch handlers return false,
 * so gestures are neither taken from child views nor consumed. It is deprecated at error level, so
 * Kotlin code cannot reference it.
 */
package io.jalvolia.eliqui.view_pager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

@Deprecated(
    message = "Use isUserInputEnabled = false",
    replaceWith = ReplaceWith("ViewPager2 & isUserInputEnabled = false"),
    level = DeprecationLevel.ERROR
)
class EliqViewPager : ViewPager {
    private var swipeEnabled: Boolean = true

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (swipeEnabled) {
            super.onTouchEvent(event)
        } else {
            false
        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (swipeEnabled) {
            super.onInterceptTouchEvent(event)
        } else {
            false
        }
    }

    fun setPagingEnabled(enabled: Boolean) {
        this.swipeEnabled = enabled
    }
}
