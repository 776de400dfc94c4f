/*
 * Replaces WebView's measure and frame steps under Robolectric. Measuring keeps the size that each
 * spec carries, and setting the frame writes the four edge fields that View's getters read.
 */
package io.jalvolia.energyinsights;

import android.view.View;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Robolectric's WebView measures itself as 0x0 and keeps no frame; this one takes the size and frame
 * that its parent gives it, as a device's does.
 */
@Implements(WebView.class)
public class ShadowMeasuredWebView extends ShadowWebView {
    @RealObject private WebView realWebView;

    @Implementation
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // setMeasuredDimension is protected in View, so it is reached by reflection. The spec's
        // mode is ignored, so AT_MOST 500 and EXACTLY 500 both measure 500.
        ReflectionHelpers.callInstanceMethod(View.class, realWebView, "setMeasuredDimension",
                ClassParameter.from(int.class, View.MeasureSpec.getSize(widthMeasureSpec)),
                ClassParameter.from(int.class, View.MeasureSpec.getSize(heightMeasureSpec)));
    }

    /**
     * The fields are written directly and true is returned every time, so none of the size-change
     * or layout-change work of View's own setFrame runs.
     */
    @Implementation
    protected boolean setFrame(int left, int top, int right, int bottom) {
        ReflectionHelpers.setField(realWebView, "mLeft", left);
        ReflectionHelpers.setField(realWebView, "mTop", top);
        ReflectionHelpers.setField(realWebView, "mRight", right);
        ReflectionHelpers.setField(realWebView, "mBottom", bottom);
        return true;
    }
}
