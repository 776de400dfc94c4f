/* Stand-in for MPAndroidChart (served by no registry here): called members only; it keeps what it is given and draws nothing. */
package com.github.mikephil.charting.highlight;

import com.github.mikephil.charting.charts.Chart;

/** Picks the entry under a touch; the stand-in keeps its chart only. */
public class ChartHighlighter<T extends Chart<?>> {
    protected T mChart;

    public ChartHighlighter(T chart) {
        mChart = chart;
    }
}
