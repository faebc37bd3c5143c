// A stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.Transformer;
import java.util.List;

/**
 * Draws each set as straight segments and skips mode, circles and value labels, which
 * MPAndroidChart's renderer draws; a fill here needs a drawable, where the library falls back to
 * the set's fill colour.
 */
public class LineChart extends BarLineChartBase<LineData> {
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLinePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (LineDataSet set : mData.getDataSets()) {
            List<Entry> values = set.getValues();
            if (values.isEmpty()) continue;
            Transformer trans = getTransformer(set.getAxisDependency());
            Path line = new Path();
            for (int i = 0; i < values.size(); i++) {
                float x = trans.xToPixel(values.get(i).getX());
                float y = trans.yToPixel(values.get(i).getY());
                if (i == 0) line.moveTo(x, y); else line.lineTo(x, y);
            }
            if (set.isDrawFilledEnabled() && set.getFillDrawable() != null) {
                int save = canvas.save();
                Path fill = new Path(line);
                fill.lineTo(trans.xToPixel(values.get(values.size() - 1).getX()), mViewPortHandler.contentBottom());
                fill.lineTo(trans.xToPixel(values.get(0).getX()), mViewPortHandler.contentBottom());
                fill.close();
                canvas.clipPath(fill);
                set.getFillDrawable().setBounds(new Rect((int) mViewPortHandler.contentLeft(), (int) mViewPortHandler.contentTop(),
                        (int) mViewPortHandler.contentRight(), (int) mViewPortHandler.contentBottom()));
                set.getFillDrawable().draw(canvas);
                canvas.restoreToCount(save);
            }
            mLinePaint.setColor(set.getColor());
            mLinePaint.setStrokeWidth(set.getLineWidth());
            canvas.drawPath(line, mLinePaint);
        }
    }
}
