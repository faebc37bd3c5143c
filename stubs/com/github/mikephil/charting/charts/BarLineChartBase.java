// A stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    protected YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    protected Transformer mRightAxisTransformer = new Transformer(mViewPortHandler);
    protected XAxisRenderer mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
    /**
     * These flags are only stored here, since this stub handles no touch; in the library they turn
     * on highlighting while dragging and scaling along each axis.
     */
    protected boolean mHighlightPerDragEnabled = true;
    protected boolean mScaleXEnabled = true;
    protected boolean mScaleYEnabled = true;
    protected Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mGridPaint = new Paint();

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGridPaint.setStyle(Paint.Style.STROKE);
    }

    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.LEFT ? mLeftAxisTransformer : mRightAxisTransformer;
    }

    public XAxisRenderer getXAxisRenderer() { return mXAxisRenderer; }
    public void setXAxisRenderer(XAxisRenderer renderer) { mXAxisRenderer = renderer; }
    public void setHighlightPerDragEnabled(boolean enabled) { mHighlightPerDragEnabled = enabled; }
    public void setScaleXEnabled(boolean enabled) { mScaleXEnabled = enabled; }
    public void setScaleYEnabled(boolean enabled) { mScaleYEnabled = enabled; }

    /** Half the x step kept free at each side, so bars are not cut at the edges. */
    protected float xPadding() { return 0f; }

    @Override
    public void notifyDataSetChanged() {
        if (mData == null) return;
        mData.notifyDataChanged();
        float yMin = Math.min(0f, mData.getYMin());
        float yMax = mData.getYMax();
        mAxisLeft.computeEntries(yMin, yMax);
        mAxisRight.computeEntries(yMin, yMax);
        mXAxis.computeEntries(mData.getXMin(), mData.getXMax());
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) return;
        // Space is set aside only for the right axis labels, at three times their text size plus
        // the x offset, so the left labels are drawn inside the content area; the library measures
        // the labels of both axes, and the legend, to set the chart's offsets.
        float labelSpace = mAxisRight.isEnabled() ? mAxisRight.getTextSize() * 3f + mAxisRight.getXOffset() : 0f;
        float bottom = getHeight() - mXAxis.getTextSize() - mXAxis.getYOffset() - mExtraBottomOffset;
        mViewPortHandler.setContent(getPaddingLeft(), getPaddingTop(), getWidth() - labelSpace, Math.max(getPaddingTop(), bottom));
        float pad = xPadding();
        float xMin = mData.getXMin() - pad;
        float deltaX = mData.getXMax() - mData.getXMin() + 2 * pad;
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            getTransformer(axis.getAxisDependency()).prepareMatrixValuePx(
                    xMin, deltaX, axis.getAxisMaximum() - axis.getAxisMinimum(), axis.getAxisMinimum());
        }
        if (mAxisRight.isEnabled()) drawYAxis(canvas, mAxisRight, true);
        if (mAxisLeft.isEnabled()) drawYAxis(canvas, mAxisLeft, false);
        mXAxisRenderer.renderGridLines(canvas);
        drawData(canvas);
        mXAxisRenderer.renderAxisLabels(canvas);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean right) {
        Transformer trans = getTransformer(axis.getAxisDependency());
        mGridPaint.setColor(axis.getGridColor());
        mGridPaint.setStrokeWidth(axis.getGridLineWidth());
        mGridPaint.setPathEffect(axis.getGridDashPathEffect());
        mAxisLabelPaint.setColor(axis.getTextColor());
        mAxisLabelPaint.setTypeface(axis.getTypeface());
        mAxisLabelPaint.setTextSize(axis.getTextSize());
        for (int i = 0; i < axis.mEntryCount; i++) {
            float y = trans.yToPixel(axis.mEntries[i]);
            if (axis.isDrawGridLinesEnabled()) {
                canvas.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mGridPaint);
            }
            float x = right ? mViewPortHandler.contentRight() + axis.getXOffset() : mViewPortHandler.contentLeft();
            canvas.drawText(axis.getFormattedLabel(i), x, y, mAxisLabelPaint);
        }
    }

    protected abstract void drawData(Canvas canvas);
}
