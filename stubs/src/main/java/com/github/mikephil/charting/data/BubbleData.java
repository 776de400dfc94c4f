/* Stand-in for MPAndroidChart (served by no registry here): called members only; it keeps what it is given and draws nothing. */
package com.github.mikephil.charting.data;

/** Data of a combined chart's bubble layer; the stand-in charts draw no bubbles. */
public class BubbleData extends ChartData<DataSet<Entry>> {
}
