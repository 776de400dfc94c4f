/*
 * Stand-in for Android-SpinKit's SpinKitView (com.github.ybq:Android-SpinKit), which no registry
 * here serves. Layouts use it as a loading indicator; this one is the platform's indeterminate
 * progress bar.
 */
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {

    /** The platform's progressBarStyle, which is indeterminate. */
    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
