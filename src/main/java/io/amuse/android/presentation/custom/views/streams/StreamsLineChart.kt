/*
 * Draws per-date stream counts as a single filled line on MPAndroidChart's LineChart, with values
 * read against a right-hand Y axis and two-line date labels on the X axis. Call setupData first:
 * it stores the list and installs the axis formatters. showAll, showSpotify and showApple then
 * build one data set from the stored list, using each item's index as its x value. They also
 * rescale the right axis and replace the chart data. The X formatter maps an index back to a date
 * and joins day/month and year with a newline, and the custom renderer splits that label to draw
 * each part with its own paint.
 */
package io.amuse.android.presentation.custom.views.streams

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import com.sydalio.android.Sydalio
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler

import io.amuse.android.R
import io.amuse.android.data.network.model.streams_overview.track_overview.DateStreamsDto
import io.amuse.android.util.UtilNumber
import io.amuse.android.util.FontUtil
import io.amuse.android.util.extensions.getColor

import java.text.SimpleDateFormat
import java.util.Locale

class StreamsLineChart constructor(
    context: Context,
    attrs: AttributeSet
) : LineChart(context, attrs) {

    /**
     * Lowest top value for the right axis, so all-zero or very small series still get a 0 to 10
     * scale instead of a collapsed one.
     */
    private val maxStreamsDefault = 10.0f

    /**
     * Written by setupData and read by showData; null means the show calls do nothing.
     */
    private var streamData: List<DateStreamsDto>? = null

    init {
        setupChart()
        // isInEditMode is true in the layout preview, where random sample points are drawn instead
        // of real data.
        if (isInEditMode) {
            showTestData()
        }
    }

    private fun setupChart() {
        /*
        Global setup
         */
        description.isEnabled = false
        legend.isEnabled = false
        setHighlightPerTapEnabled(false)
        setHighlightPerDragEnabled(false)
        setScaleYEnabled(false)
        setScaleXEnabled(true)
        // Extra room below the plot for the second line of each X label, which CustomXAxisRenderer
        // draws below the first.
        setExtraBottomOffset(25F)

        /*
        XAxis setup
         */
        xAxis.apply {
            granularity = 1f
            setDrawAxisLine(false)
            // Uses the right axis transformer because every data set is bound to the right axis in
            // configureLineLayout.
            setXAxisRenderer(
                CustomXAxisRenderer(
                    viewPortHandler,
                    this,
                    getTransformer(YAxis.AxisDependency.RIGHT)
                )
            )
            position = XAxis.XAxisPosition.BOTTOM
            // Only a starting value; setupData sets the count again once real data arrives.
            setLabelCount(4, false)
            yOffset = 15f
            textColor = Color.GRAY
            typeface = FontUtil.getBold(context)
            setGridDashedLine(DashPathEffect(floatArrayOf(5F, 5F), 15F))
            setGridLineWidth(1.5f)
            gridColor = getColor(R.color.trackChartGray)
        }


        /*
        AxisLeft setup
         */
        val leftAxis = this.axisLeft
        // Disabled because all values are plotted against the right axis.
        leftAxis.isEnabled = false
        leftAxis.setDrawZeroLine(false)


        /*
        AxisRight setup
         */
        axisRight.apply {
            setDrawAxisLine(false)
            setDrawZeroLine(false)
            // Forced count: exactly five labels, evenly spaced from 0 to axisMaximum.
            setLabelCount(5, true)

            axisMinimum = 0f
            xOffset = 15f
            textColor = Color.GRAY
            typeface = FontUtil.getBold(context)
            setGridDashedLine(DashPathEffect(floatArrayOf(10F, 7F), 0F))
            setGridLineWidth(1.5f)
            gridColor = getColor(R.color.graph_darkGray)
        }
    }

    private fun configureLineLayout(set: LineDataSet, lineColor: Int) {
        set.apply {
            color = lineColor
            // Thinner lines for longer series, for example 8 points give 4f, 25 points give 3f and
            // 60 points give 2f.
            lineWidth = when (set.values.size) {
                in 0..10 -> 4f
                in 11..20 -> 3.5f
                in 21..31 -> 3f
                in 31..50 -> 2.5f
                else -> 2f
            }
            fillDrawable = ContextCompat.getDrawable(context, R.drawable.chart_fill)
            // Up to 12 points are joined by straight segments; longer series are smoothed with
            // horizontal bezier curves.
            mode = when (set.values.size) {
                in 0..12 -> LineDataSet.Mode.LINEAR
                else -> LineDataSet.Mode.HORIZONTAL_BEZIER
            }
            setDrawFilled(true)
            setDrawCircles(false)
            setDrawValues(false)
            axisDependency = YAxis.AxisDependency.RIGHT
        }
    }

    fun setupData(streamData: List<DateStreamsDto>) {
        // A line needs at least two points; with fewer, streamData and the chart data are cleared
        // and later show calls draw nothing.
        if (streamData.size <= 1) {
            this.streamData = null
            // Removing the chart data makes the chart show the no-data text configured next.
            clear()
            showNoDataError()
        } else {
            xAxis.valueFormatter = CustomXAxisFormatter(streamData)
            axisRight.valueFormatter = CustomYAxisFormatter()
            // With more than 14 points, five labels are forced at evenly spaced positions that
            // need not be whole indices; the X formatter truncates each one to an index.
            xAxis.setLabelCount(5, streamData.size > 14)
            this.streamData = streamData
        }
    }

    fun showAll() {
        showData(StreamsView.DisplayType.ALL)
    }

    fun showSpotify() {
        showData(StreamsView.DisplayType.SPOTIFY)
    }

    fun showApple() {
        showData(StreamsView.DisplayType.APPLE)
    }

    private fun showData(displayType: StreamsView.DisplayType) {
        // A no-op until setupData has stored at least two items.
        streamData?.let { dataStreams ->
            val values = mutableListOf<Entry>()

            var maxValue = 0f
            dataStreams.forEachIndexed { index, dateStreamsDto ->
                val total = dateStreamsDto.streams?.total?.toFloat() ?: 0f
                if (maxValue < total) {
                    maxValue = total
                }
                when (displayType) {
                    StreamsView.DisplayType.ALL -> {
                        values.add(Entry(index.toFloat(), total))
                    }
                    StreamsView.DisplayType.SPOTIFY -> {
                        values.add(
                            Entry(index.toFloat(), dateStreamsDto.streams?.spotify?.toFloat() ?: 0f)
                        )
                    }
                    StreamsView.DisplayType.APPLE -> {
                        values.add(
                            Entry(
                                index.toFloat(),
                                dateStreamsDto.streams?.applemusic?.toFloat() ?: 0f
                            )
                        )
                    }
                }
            }

            // Checked before setData replaces the data, so it reports whether earlier data
            // existed.
            val isAlreadyExisting = hasData()

            val set = LineDataSet(values, null)
            configureLineLayout(set, getColor(R.color.graph_blue))

            // Adds 10% headroom above the largest total. A maximum of 250 gives 275, while a
            // maximum of 7 falls back to 10.
            axisRight.axisMaximum =
                if (maxValue < maxStreamsDefault)
                    maxStreamsDefault
                else
                    maxValue + maxValue / 10


            val data = LineData(set)
            setData(data)

            if (isAlreadyExisting) {
                // Makes the chart recompute its axis ranges from the replaced data.
                notifyDataSetChanged()
            }

            invalidate()

        }
    }

    /**
     * data is the chart's current LineData, which is null before setData is first called.
     */
    private fun hasData(): Boolean = data != null && data.dataSetCount > 0

    fun showNoDataError() {
        // The text comes from a string resource and is shown only while the chart has no data.
        setNoDataText(Sydalio.getStringNoDefaultValue(context, R.string.db_empty_payment_list_title))
        setNoDataTextColor(ContextCompat.getColor(context, R.color.graph_blue))
        setNoDataTextTypeface(FontUtil.getNormal(context))
    }

    private fun generateTestEntries(): List<Entry> {
        // Eleven preview points at x 0 to 10. Indices 0 to 5 start from 10 and indices 6 to 10
        // start from 30.
        return (0..10).map { index ->
            val minValue = when (index) {
                in 0..5 -> 10
                in 5..10 -> 30
                in 10..20 -> 80
                in 20..40 -> 500
                else -> 2000
            }
            // Picks a random value between minValue and minValue plus a random 20 to 100; for
            // example, minValue 30 with an extra of 45 gives a value in 30..75.
            val randomDiff = (minValue..(minValue + (20..100).shuffled().first())).shuffled().first()

            return@map Entry(index.toFloat(), randomDiff.toFloat())
        }
    }

    private fun showTestData() {
        val entries = generateTestEntries()
        if (hasData()) {
            // Reuses the existing first data set and swaps its values instead of building a new
            // one.
            val set1 = data.getDataSetByIndex(0) as LineDataSet
            set1.values = entries

            data.notifyDataChanged()
            notifyDataSetChanged()
        } else {
            val dataSet = LineDataSet(entries, null)
            configureLineLayout(dataSet, getColor(R.color.graph_blue))

            val data = LineData(dataSet)
            setData(data)
            invalidate()
        }
    }

    inner class CustomXAxisFormatter(private val dateStreams: List<DateStreamsDto>) :
        ValueFormatter() {
        /**
         * Day/month and year are formatted separately so the renderer can draw them on two lines.
         */
        private val localeFormat1 = SimpleDateFormat("dd/MM", Locale.getDefault())
        private val localeFormat2 = SimpleDateFormat("yyyy", Locale.getDefault())

        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
            // The axis value is truncated to a list index; positions outside the list get an empty
            // label.
            dateStreams.getOrNull(value.toInt())?.let {
                return "${localeFormat1.format(it.date)}\n${localeFormat2.format(it.date)}"
            }

            return ""
        }
    }

    inner class CustomYAxisFormatter : ValueFormatter() {
        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
            // Fractional axis values are truncated to whole numbers before prettifying.
            return UtilNumber.prettifyNumber(value.toLong())
        }
    }

    inner class CustomXAxisRenderer(
        viewPortHandler: ViewPortHandler,
        xAxis: XAxis,
        trans: Transformer
    ) :
        XAxisRenderer(viewPortHandler, xAxis, trans) {
        /**
         * Copies of the base label paint, so changing their color and typeface leaves the paint
         * used by super.drawLabel unchanged.
         */
        private var paintLabel1: Paint = Paint(mAxisLabelPaint)
        private var paintLabel2: Paint = Paint(mAxisLabelPaint)

        init {
            paintLabel1.apply {
                color = getColor(R.color.colorAccentLight)
                typeface = FontUtil.getBold(context)
            }
            paintLabel2.apply {
                color = getColor(R.color.colorPrimaryGray)
                typeface = FontUtil.getBold(context)
            }
        }

        override fun drawLabel(
            c: Canvas?,
            formattedLabel: String?,
            x: Float,
            y: Float,
            anchor: MPPointF?,
            angleDegrees: Float
        ) {
            val lines = formattedLabel?.split("\n")
            // Only labels made of exactly two parts get the split drawing; any other label falls
            // back to the default drawing.
            if (lines?.size == 2) {
                Utils.drawXAxisValue(
                    c,
                    lines[0],
                    x,
                    y,
                    paintLabel1,
                    anchor,
                    angleDegrees
                )
                // The year line is placed below the date line, offset by the first paint's text
                // size plus 10 pixels.
                Utils.drawXAxisValue(
                    c,
                    lines[1],
                    x,
                    y + paintLabel1.textSize + 10,
                    paintLabel2,
                    anchor,
                    angleDegrees
                )
            } else {
                super.drawLabel(c, formattedLabel, x, y, anchor, angleDegrees)
            }
        }

        // Skips the first and the last grid line
        private fun drawGridLine(c: Canvas?, x: Float, y: Float, gridLinePath: Path, position: Int, lastPosition: Int) {
            // position is an index into the interleaved buffer and lastPosition is the buffer
            // size. For 5 entries the buffer has 10 slots, so indices 0 and 8 are skipped and 2, 4
            // and 6 are drawn.
            if (!(position == 0 || position + 2 == lastPosition)) {
                super.drawGridLine(c, x, y,gridLinePath)
            }
        }

        override fun renderGridLines(c: Canvas) {

            // Nothing is drawn when grid lines or the whole X axis are turned off.
            if (!mXAxis.isDrawGridLinesEnabled || !mXAxis.isEnabled) return

            // Clipping keeps the grid inside the chart's content area; the saved count restores
            // the canvas at the end.
            val clipRestoreCount = c.save()
            c.clipRect(gridClippingRect)

            // The buffer holds an x,y pair per axis entry and is reallocated only when the entry
            // count changes.
            if (mRenderGridLinesBuffer.size != mAxis.mEntryCount * 2) {
                mRenderGridLinesBuffer = FloatArray(mXAxis.mEntryCount * 2)
            }

            val positions = mRenderGridLinesBuffer

            var i = 0
            while (i < positions.size) {
                // only fill x values
                val position = mXAxis.mEntries[i / 2]
                positions[i] = position
                positions[i + 1] = position
                i += 2
            }

            // Converts the value pairs to pixel coordinates in place; only the x of each pair is
            // used afterwards.
            mTrans.pointValuesToPixel(positions)
            setupGridPaint()
            val gridLinePath = mRenderGridLinesPath
            // Cleared before drawing so no segments left from an earlier pass are drawn again.
            gridLinePath.reset()

              i = 0
            while (i < positions.size) {
                drawGridLine(c, positions[i], positions[i + 1], gridLinePath, i, positions.size)
                i += 2
            }

            // Undoes the clip so later drawing on the canvas is not confined to the grid area.
            c.restoreToCount(clipRestoreCount)
        }
    }
}
