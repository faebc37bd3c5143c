// A stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves.
package com.github.mikephil.charting.utils;

/** Maps chart values (x, y) to pixels of the view port. */
public class Transformer {
    protected final ViewPortHandler mViewPortHandler;
    private float xMin = 0f, xMax = 1f, yMin = 0f, yMax = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.mViewPortHandler = viewPortHandler;
    }

    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        xMin = xChartMin;
        xMax = xChartMin + (deltaX == 0f ? 1f : deltaX);
        yMin = yChartMin;
        yMax = yChartMin + (deltaY == 0f ? 1f : deltaY);
    }

    public float xToPixel(float x) {
        return mViewPortHandler.contentLeft()
                + (x - xMin) / (xMax - xMin) * (mViewPortHandler.contentRight() - mViewPortHandler.contentLeft());
    }

    public float yToPixel(float y) {
        return mViewPortHandler.contentBottom()
                - (y - yMin) / (yMax - yMin) * (mViewPortHandler.contentBottom() - mViewPortHandler.contentTop());
    }

    /** Converts pairs of (x, y) values in place. */
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = xToPixel(pts[i]);
            pts[i + 1] = yToPixel(pts[i + 1]);
        }
    }
}
