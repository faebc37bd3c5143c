/*
 * Plots a list of per-date stream counts as one filled line on an MPAndroidChart LineChart, with
 * values scaled on the right axis and the left axis switched off. setupData must run first: it
 * checks the list, installs the axis label formatters and keeps the list. After that, showAll,
 * showSpotify or showApple builds the entries for one source and swaps them into the chart. While
 * no list is stored, those calls draw nothing. The inner renderer splits each date label over two
 * lines and leaves out the first and last vertical grid line.
 */
package io.amuse.android.ui.custom.views.streams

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
import io.amuse.android.core.repository.api.model.DateStreamsModel
import io.amuse.android.misc.getColor
import io.amuse.android.ui.custom.views.streams.StreamsView.DisplayType
import io.amuse.android.util.FontUtil
import io.amuse.android.util.UtilNumber

import java.text.SimpleDateFormat
import java.util.Locale

class StreamsLineChart : LineChart {

    /**
     * Stays null until setupData gets at least two points, and goes back to null when a later call
     * gets fewer; showData does nothing while it is null.
     */
    private var streamData: List<DateStreamsModel>? = null
    /**
     * Lowest allowed top for the right axis, so small or flat data still gets a usable scale; a
     * highest total of 4 gives an axis top of 10.
     */
    private val maxStreamsDefault = 10f

    constructor(context: Context) : super(context) {
        setupChart()
        if (isInEditMode) showTestData()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setupChart()
        if (isInEditMode) showTestData()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setupChart()
        if (isInEditMode) showTestData()
    }

    private fun setupChart() {
        // X axis (bottom)
        xAxis.apply {
            granularity = 1f
            setDrawAxisLine(false)
            // The renderer takes the right-axis transformer because every data set here is bound
            // to the right axis, so grid lines line up with the plotted points.
            setXAxisRenderer(CustomXAxisRenderer(viewPortHandler, this, getTransformer(YAxis.AxisDependency.RIGHT)))
            position = XAxis.XAxisPosition.BOTTOM
            // Not forced; setupData replaces this with five labels once data arrives.
            setLabelCount(4, false)
            yOffset = 15f
            textColor = Color.GRAY
            typeface = FontUtil.getBold(context)
            setGridDashedLine(DashPathEffect(floatArrayOf(5f, 5f), 15f))
            gridLineWidth = 1.5f
            gridColor = this@StreamsLineChart.getColor(R.color.imperial_blue_2)
        }

        // Y axis (right)
        axisRight.apply {
            setDrawAxisLine(false)
            setDrawZeroLine(false)
            setLabelCount(5, true)
            axisMinimum = 0f
            xOffset = 15f
            textColor = Color.GRAY
            typeface = FontUtil.getBold(context)
            setGridDashedLine(DashPathEffect(floatArrayOf(10f, 7f), 0f))
            gridLineWidth = 1.5f
            gridColor = this@StreamsLineChart.getColor(R.color.fiord_blue)
        }

        axisLeft.apply {
            isEnabled = false
            setDrawZeroLine(false)
        }

        setHighlightPerTapEnabled(false)
        setHighlightPerDragEnabled(false)
        setScaleYEnabled(false)
        setScaleXEnabled(true)
        description.isEnabled = false
        legend.isEnabled = false
        // Leaves room below the axis for the second line of each date label drawn by
        // CustomXAxisRenderer.
        extraBottomOffset = 25f
    }
    private fun configureLineLayout(set: LineDataSet, color: Int) {
        set.apply {
            setColor(color)
            // The line gets thinner as the point count grows, and `when` takes the first matching
            // range, so 31 values give 3f and 40 give 2.5f.
            lineWidth = when (values.size) {
                in 0..10 -> 4f
                in 11..20 -> 3.5f
                in 21..31 -> 3f
                in 31..50 -> 2.5f
                else -> 2f
            }
            fillDrawable = ContextCompat.getDrawable(context, R.drawable.shadow_chart)
            // Up to 12 points are joined with straight segments; longer series are smoothed.
            mode = when (values.size) {
                in 0..12 -> LineDataSet.Mode.LINEAR
                else -> LineDataSet.Mode.HORIZONTAL_BEZIER
            }
            setDrawFilled(true)
            setDrawCircles(false)
            setDrawValues(false)
            // Binds the set to the right axis, so the axisMaximum set in showData applies to it.
            axisDependency = YAxis.AxisDependency.RIGHT
        }
    }

    fun setupData(streamData: List<DateStreamsModel>) {
        // With 0 or 1 points there is no line to draw. The no-data text is set and any earlier
        // streamData and chart data are cleared.
        if (streamData.size <= 1) {
            this.streamData = null
            clear()
            showNoDataError()
            return
        } else {
            // The formatter keeps this list, so an x value of n is labelled with the date of
            // element n.
            xAxis.valueFormatter = CustomXAxisFormatter(streamData)
            axisRight.valueFormatter = CustomYAxisFormatter()

            // With more than 14 points, five evenly spaced labels are forced; with 14 or fewer,
            // five is only a target.
            xAxis.setLabelCount(5, streamData.size > 14)
            this.streamData = streamData
        }
    }

    fun showAll() {
        showData(DisplayType.ALL)
    }

    fun showSpotify() {
        showData(DisplayType.SPOTIFY)
    }

    fun showApple() {
        showData(DisplayType.APPLE)
    }

    /**
     * The axis top always comes from the total, even when only one source is drawn, so switching
     * between sources keeps the same scale.
     */
    private fun showData(displayType: DisplayType) {
        streamData?.let { model ->
            var maxYVal = 0f
            var entries = mutableListOf<Entry>()

            model.forEachIndexed { index, streams ->
                val total = streams.streams?.total ?: 0f
                if (maxYVal < total) maxYVal = total

                when (displayType) {
                    DisplayType.ALL -> entries.add(Entry(index.toFloat(), total))
                    DisplayType.SPOTIFY -> entries.add(
                            Entry(
                                index.toFloat(),
                                streams.streams?.spotify?.toFloat() ?: 0f
                            )
                    )
                    DisplayType.APPLE -> entries.add(
                            Entry(
                                index.toFloat(),
                                streams.streams?.applemusic?.toFloat() ?: 0f
                            )
                    )
                }
            }
            // Read before `data` is replaced, because afterwards the check would always see data.
            val isDataChange = hasData()

            val set = LineDataSet(entries, null)
            configureLineLayout(set, getColor(R.color.streams_line_chart))

            axisRight.axisMaximum = if (maxYVal < maxStreamsDefault) {
                maxStreamsDefault
            } else {
                // Adds 10% headroom above the highest total: a highest total of 200 gives an axis
                // top of 220.
                maxYVal + maxYVal / 10
            }

            val lineData = LineData(set)
            data = lineData

            // Existing data is being replaced, so the chart recalculates its state before it
            // redraws.
            if (isDataChange) notifyDataSetChanged()
            invalidate()
        }
    }

    private fun hasData(): Boolean {
        return this.data != null && this.data.dataSetCount > 0
    }

    /**
     * Only sets the text, colour and typeface the chart uses for its empty state; it does not
     * clear any data.
     */
    fun showNoDataError() {
        setNoDataText(Sydalio.getStringNoDefaultValue(context, R.string.streams_no_data))
        setNoDataTextColor(ContextCompat.getColor(context, R.color.streams_line_chart))
        setNoDataTextTypeface(FontUtil.getNormal(context))
    }

    /**
     * Builds random preview data for the layout editor: eleven points at x 0..10. Indices 0..5
     * match the first range and use base 10, indices 6..10 use base 30.
     */
    private fun generateTestEntries(): List<Entry> {
        var graphVal = 10

        val entries = mutableListOf<Entry>()
        (0..10).forEachIndexed { i, _ ->
            when (i) {
                in 0..5 -> {
                    graphVal = 10
                }
                in 5..10 -> {
                    graphVal = 30
                }
                in 10..20 -> {
                    graphVal = 80
                }
                in 20..40 -> {
                    graphVal = 500
                }
                else -> {
                    graphVal = 2000
                }
            }
            // The upper bound is the base plus a random 20..100. With base 30 and a draw of 45 the
            // limit is 75, and the point falls somewhere in 30..75.
            val topLimit = IntRange(20, 100).shuffled().first() + graphVal

            entries.add(Entry(i.toFloat(), IntRange(graphVal, topLimit).shuffled().first().toFloat()))
        }
        return entries
    }

    private fun showTestData() {
        val entries = generateTestEntries()
        // When a set already exists, its values are replaced in place and the chart is told to
        // recompute, so no new set is created.
        if (this.hasData()) {
            val set = data.getDataSetByIndex(0) as LineDataSet
            set.values = entries

            data.notifyDataChanged()
            notifyDataSetChanged()
        } else {
            val set = LineDataSet(entries, null)
            configureLineLayout(set, getColor(R.color.streams_line_chart))

            setData(LineData(set))
            invalidate()
        }
    }

    /**
     * Produces labels of the form day/month, a newline, then year. CustomXAxisRenderer splits them
     * at that newline.
     */
    inner class CustomXAxisFormatter(private val dateStreams: List<DateStreamsModel>) : ValueFormatter() {
        private val localeFormat1 = SimpleDateFormat("dd/MM", Locale.getDefault())
        private val localeFormat2 = SimpleDateFormat("yyyy", Locale.getDefault())

        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
            // The float is cut to an int, so 2.0 picks element 2; an index outside the list gives
            // an empty label.
            val dateStream = dateStreams.getOrNull(value.toInt())
            return if (dateStream != null) {
                localeFormat1.format(dateStream.date) + "\n" + localeFormat2.format(dateStream.date)
            } else {
                ""
            }
        }
    }

    inner class CustomYAxisFormatter : ValueFormatter() {
        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
            // Any fraction is dropped before the number is formatted.
            return UtilNumber.prettifyNumber(value.toLong())
        }
    }

    inner class CustomXAxisRenderer(
        viewPortHandler: ViewPortHandler,
        xAxis: XAxis,
        trans: Transformer
    ) : XAxisRenderer(viewPortHandler, xAxis, trans) {

        /**
         * Copies the base label paint so text size and alignment match; only the colour and
         * typeface change for the day/month line.
         */
        private val paintLabel1: Paint =
            Paint(mAxisLabelPaint).apply {
                color = this@StreamsLineChart.getColor(R.color.white)
                typeface = FontUtil.getBold(context)
            }

        private val paintLabel2: Paint =
            Paint(mAxisLabelPaint).apply {
                color = this@StreamsLineChart.getColor(R.color.streams_x_axis_subtitle_color)
                typeface = FontUtil.getBold(context)
            }

        override fun drawLabel(
            c: Canvas,
            formattedLabel: String?,
            x: Float,
            y: Float,
            anchor: MPPointF,
            angleDegrees: Float
        ) {
            val textArray = formattedLabel?.split("\n")
            // A label in two parts draws day/month at y and the year one text height plus 10 px
            // lower. Any other label falls back to the default single-line drawing.
            if (textArray?.size == 2) {
                Utils.drawXAxisValue(
                    c,
                    textArray[0],
                    x,
                    y,
                    paintLabel1,
                    anchor,
                    angleDegrees
                )
                Utils.drawXAxisValue(
                    c,
                    textArray[1],
                    x,
                    y + paintLabel1.textSize + 10,
                    paintLabel2,
                    anchor,
                    angleDegrees
                )
            } else {
                // ha nincs \n a dátumban
                super.drawLabel(c, formattedLabel, x, y, anchor, angleDegrees)
            }
        }

        /**
         * `index` is a position in the flattened x/y array, so it steps by 2. With 5 entries the
         * size is 10, and the lines at index 0 and index 8 are skipped.
         */
        private fun drawGridLine(
            c: Canvas,
            x: Float,
            y: Float,
            gridLinePath: Path,
            index: Int,
            size: Int
        ) {
            // Skip the first and the last grid line
            if (index == 0 || index + 2 == size) {
                return
            }
            super.drawGridLine(c, x, y, gridLinePath)
        }

        override fun renderGridLines(c: Canvas) {
            // Nothing is drawn when the axis or its grid lines are turned off.
            if (!mXAxis.isDrawGridLinesEnabled || !mXAxis.isEnabled()) return

            // The canvas is clipped to the grid area for the drawing below, then restored to this
            // save count at the end.
            val clipRestoreCount = c.save()
            c.clipRect(gridClippingRect);

            // The buffer holds two floats for each axis entry and is reallocated only when the
            // entry count changes.
            if (mRenderGridLinesBuffer.size != mAxis.mEntryCount * 2) {
                mRenderGridLinesBuffer = FloatArray(mXAxis.mEntryCount * 2)
            }
            val positions: FloatArray = mRenderGridLinesBuffer

            var i = 0
            while (i < positions.size) {
                // The entry value fills both slots of each pair; after transformation only the x
                // pixel sets where the vertical grid line goes.
                positions[i] = mXAxis.mEntries[i / 2]
                positions[i + 1] = mXAxis.mEntries[i / 2]
                i += 2
            }

            mTrans.pointValuesToPixel(positions);

            setupGridPaint();

            val gridLinePath = mRenderGridLinesPath;
            // The shared path is cleared so that lines from the previous frame are not drawn
            // again.
            gridLinePath.reset();

            var x1 = 0
            while (x1 < positions.size) {
                drawGridLine(c, positions[x1], positions[x1 + 1], gridLinePath, x1, positions.size)
                x1 += 2
            }

            c.restoreToCount(clipRestoreCount);
        }
    }
}
