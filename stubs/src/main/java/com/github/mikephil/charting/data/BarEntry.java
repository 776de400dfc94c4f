/* Stand-in for MPAndroidChart (served by no registry here): called members only; it keeps what it is given and draws nothing. */
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
