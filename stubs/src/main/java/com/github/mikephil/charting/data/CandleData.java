/* Stand-in for MPAndroidChart (served by no registry here): called members only; it keeps what it is given and draws nothing. */
package com.github.mikephil.charting.data;

/** Data of a combined chart's candle layer; the stand-in charts draw no candles. */
public class CandleData extends ChartData<DataSet<Entry>> {
}
