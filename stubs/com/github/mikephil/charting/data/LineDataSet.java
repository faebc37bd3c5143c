// A stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;
import java.util.List;

/**
 * Holds no fill colour, fill alpha or circle radius, which MPAndroidChart's line data set also
 * carries.
 */
public class LineDataSet extends DataSet<Entry> {
    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    private float mLineWidth = 2.5f;
    private Drawable mFillDrawable;
    private Mode mMode = Mode.LINEAR;
    private boolean mDrawFilled = false;
    private boolean mDrawCircles = true;

    public LineDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    public float getLineWidth() { return mLineWidth; }
    public void setLineWidth(float width) { mLineWidth = width; }
    public Drawable getFillDrawable() { return mFillDrawable; }
    public void setFillDrawable(Drawable drawable) { mFillDrawable = drawable; }
    public Mode getMode() { return mMode; }
    public void setMode(Mode mode) { mMode = mode; }
    public void setDrawFilled(boolean filled) { mDrawFilled = filled; }
    public boolean isDrawFilledEnabled() { return mDrawFilled; }
    public void setDrawCircles(boolean enabled) { mDrawCircles = enabled; }
    public boolean isDrawCirclesEnabled() { return mDrawCircles; }
}
