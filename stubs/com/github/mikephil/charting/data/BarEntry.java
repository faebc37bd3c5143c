// A stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    private float[] mYVals;

    public BarEntry(float x, float y) {
        super(x, y);
    }

    /** A stacked bar: y is the sum of the values. */
    public BarEntry(float x, float[] vals) {
        super(x, sum(vals));
        this.mYVals = vals;
    }

    public float[] getYVals() { return mYVals; }
    public boolean isStacked() { return mYVals != null; }

    private static float sum(float[] vals) {
        float s = 0f;
        if (vals != null) for (float v : vals) s += v;
        return s;
    }
}
