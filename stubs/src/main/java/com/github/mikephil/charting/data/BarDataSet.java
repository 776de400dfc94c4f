/* Stand-in for MPAndroidChart (served by no registry here): called members only; it keeps what it is given and draws nothing. */
package com.github.mikephil.charting.data;

import java.util.List;

/** The bars of one series. */
public class BarDataSet extends DataSet<Entry> {
    public BarDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }
}
