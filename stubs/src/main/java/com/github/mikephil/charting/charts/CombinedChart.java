/* Stand-in for MPAndroidChart (served by no registry here): called members only; it keeps what it is given and draws nothing. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BubbleData;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.ScatterData;

/** A chart of several layers, drawn in drawOrder; the stand-in keeps the line and bar layers it is given. */
public class CombinedChart extends BarLineChartBase<ChartData<?>> {
    public enum DrawOrder { BAR, BUBBLE, LINE, CANDLE, SCATTER }

    private DrawOrder[] drawOrder = DrawOrder.values();
    private LineData lineData;
    private BarData barData;

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Keeps the layers of a CombinedData apart, as getLineData and getBarData give them. */
    @Override
    public void setData(ChartData<?> data) {
        super.setData(data);
        lineData = data instanceof CombinedData ? ((CombinedData) data).getLineData() : null;
        barData = data instanceof CombinedData ? ((CombinedData) data).getBarData() : null;
    }

    public DrawOrder[] getDrawOrder() {
        return drawOrder;
    }

    public void setDrawOrder(DrawOrder[] order) {
        drawOrder = order;
    }

    public LineData getLineData() {
        return lineData;
    }

    public BarData getBarData() {
        return barData;
    }

    public BubbleData getBubbleData() {
        return null;
    }

    public CandleData getCandleData() {
        return null;
    }

    public ScatterData getScatterData() {
        return null;
    }
}
