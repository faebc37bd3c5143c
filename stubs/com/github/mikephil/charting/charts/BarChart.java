// A stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.Transformer;

public class BarChart extends BarLineChartBase<BarData> {
    protected boolean mDrawValueAboveBar = true;
    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawValueAboveBar(boolean enabled) { mDrawValueAboveBar = enabled; }

    @Override
    protected float xPadding() { return mData == null ? 0f : mData.getBarWidth() / 2f + 0.5f; }

    /**
     * Only the bars are drawn here, with no value labels, so mDrawValueAboveBar changes nothing;
     * the library draws each entry's value by default, above or inside its bar.
     */
    @Override
    protected void drawData(Canvas canvas) {
        float half = mData.getBarWidth() / 2f;
        for (BarDataSet set : mData.getDataSets()) {
            Transformer trans = getTransformer(set.getAxisDependency());
            for (BarEntry e : set.getValues()) {
                float left = trans.xToPixel(e.getX() - half);
                float right = trans.xToPixel(e.getX() + half);
                float[] vals = e.isStacked() ? e.getYVals() : new float[]{e.getY()};
                float base = 0f;
                for (int i = 0; i < vals.length; i++) {
                    mBarPaint.setColor(set.getColor(i));
                    canvas.drawRect(left, trans.yToPixel(base + vals[i]), right, trans.yToPixel(base), mBarPaint);
                    base += vals[i];
                }
            }
        }
    }
}
