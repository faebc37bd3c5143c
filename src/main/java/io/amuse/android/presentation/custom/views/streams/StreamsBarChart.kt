/*
 * Draws a seven-day bar chart of daily stream counts on MPAndroidChart's BarChart. Callers first
 * pass the raw per-date list to setupData, which builds a WeeklyStreams window and installs the
 * axis label formatters; then showAll, showSpotify or showApple turns that window into bar
 * entries. The single-service views stack that service's count under the remainder of the total.
 * setChartData sizes the right axis, the only visible value axis, and redraws. A custom X-axis
 * renderer splits each label into a weekday line and a date line drawn with separate paints.
 */
package io.amuse.android.presentation.custom.views.streams

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import io.amuse.android.R
import io.amuse.android.data.network.model.streams_overview.track_overview.DataStreamsDto
import io.amuse.android.data.network.model.streams_overview.track_overview.DateStreamsDto
import io.amuse.android.util.UtilNumber
import io.amuse.android.util.FontUtil
import io.amuse.android.util.extensions.getColor
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate

class StreamsBarChart @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    BarChart(context, attrs) {

    private val colorYellow = getColor(R.color.bar_color_1)
    private val colorText1 = getColor(R.color.text_color_1)
    private val colorText2 = getColor(R.color.text_color_1)
    private val colorRightGrid = getColor(R.color.grid_color)
    private val colorBlack = getColor(R.color.colorBlack)

    /**
     * Set by setupData; while null, every show method returns without drawing.
     */
    private var weeklyStreams: WeeklyStreams? = null
    /**
     * Lowest right-axis maximum, so days with few streams still get a readable scale instead of
     * bars filling the full height.
     */
    private val maxStreamsDefault = 10f

    init {
        // Axis styling must be in place before the edit-mode sample data is drawn.
        setupChart()
        if (isInEditMode) {
            setupTestData()
        }
    }

    private fun setupChart() {
        xAxis.run {
            granularity = 1f
            setDrawAxisLine(false)
            position = XAxis.XAxisPosition.BOTTOM
            setLabelCount(7, false)
            yOffset = 15f
            textColor = colorText1
            typeface = FontUtil.getBold(context)
            setDrawGridLines(false)

            // Uses the right-axis transformer because every data set is bound to the right axis
            // and the left axis is disabled.
            xAxisRenderer = CustomXAxisRenderer(
                viewPortHandler,
                xAxis,
                getTransformer(YAxis.AxisDependency.RIGHT)
            )
        }

        axisRight.run {
            setDrawAxisLine(false)
            setDrawZeroLine(false)
            setLabelCount(5, true)
            axisMinimum = 0f
            xOffset = 15f
            textColor = colorText1
            typeface = FontUtil.getBold(context)
            setGridDashedLine(DashPathEffect(floatArrayOf(10f, 7f), 0f))
            gridLineWidth = 1.5f
            gridColor = colorRightGrid
        }

        axisLeft.run {
            isEnabled = false
            setDrawZeroLine(false)
        }

        setDrawValueAboveBar(true)
        setHighlightPerTapEnabled(false)
        setHighlightPerDragEnabled(false)
        setScaleYEnabled(false)
        setScaleXEnabled(false)
        description.isEnabled = false
        legend.isEnabled = false
        // Adds room below the plot, where the renderer draws a second label line under each
        // weekday.
        extraBottomOffset = 25f
    }

    private fun configureBarLayout(set: BarDataSet) {
        data?.barWidth = 0.1f
        set.run {
            setColors(listOf(colorYellow))
            setDrawValues(false)
            axisDependency = YAxis.AxisDependency.RIGHT
        }
    }

    /**
     * Only prepares the window and formatters; nothing is drawn until one of the show methods is
     * called.
     */
    fun setupData(dateStreams: List<DateStreamsDto>) {
        val weeklyStreams = WeeklyStreams(dateStreams)
        xAxis.valueFormatter = CustomXAxisFormatter(weeklyStreams)
        axisRight.valueFormatter = CustomYAxisFormatter()
        this.weeklyStreams = weeklyStreams
    }

    fun showAll() {
        val weeklyStreams = weeklyStreams ?: return

        var max = 0f
        val entries = mutableListOf<BarEntry>()

        weeklyStreams.weekDays.forEachIndexed { i, bar ->
            val x = i.toFloat()
            // A day with no streams object, or no total, becomes a zero-height bar.
            val y = bar.streams?.total?.toFloat() ?: 0f
            entries.add(BarEntry(x, y))

            if (y > max) {
                max = y
            }
        }

        val barDataSet = BarDataSet(entries, null).apply {
            setColors(listOf(colorYellow))
        }
        setChartData(barDataSet, max)
    }

    fun showSpotify() {
        val weeklyStreams = weeklyStreams ?: return

        var max = 0f
        val entries = mutableListOf<BarEntry>()

        weeklyStreams.weekDays.forEachIndexed { i, bar ->
            val x = i.toFloat()
            val y1 = bar.streams?.spotify?.toFloat() ?: 0f
            val y2 = bar.streams?.total?.toFloat() ?: 0f
            // Remainder of the total after the Spotify share. Stacked with it, the bar's full
            // height is still the total; for example, total 120 and Spotify 80 give the stack [80,
            // 40].
            val y3 = y2 - y1
            val y = floatArrayOf(y1, y3)
            entries.add(BarEntry(x, y))

            // The axis is sized from the total, not the Spotify share, because the stacked bar
            // reaches the total.
            if (y2 > max) {
                max = y2
            }
        }

        val barDataSet = BarDataSet(entries, null).apply {
            setColors(listOf(colorYellow, colorBlack))
        }

        setChartData(barDataSet, max)
    }

    fun showApple() {
        val weeklyStreams = weeklyStreams ?: return

        var max = 0f
        val entries = mutableListOf<BarEntry>()

        weeklyStreams.weekDays.forEachIndexed { i, bar ->
            val x = i.toFloat()
            // Same stacking as showSpotify, with the Apple Music count as the lower, yellow
            // segment.
            val y1 = bar.streams?.applemusic?.toFloat() ?: 0f
            val y2 = bar.streams?.total?.toFloat() ?: 0f
            val y3 = y2 - y1
            val y = floatArrayOf(y1, y3)
            entries.add(BarEntry(x, y))

            if (y2 > max) {
                max = y2
            }
        }

        val barDataSet = BarDataSet(entries, null).apply {
            setColors(listOf(colorYellow, colorBlack))
        }

        setChartData(barDataSet, max)
    }

    private fun setChartData(dataSet: BarDataSet, maxDailyStreams: Float) {
        // Checked before data is replaced, so notifyDataSetChanged runs only when a previous data
        // set was already shown.
        val hasData = hasData()
        // Below 10 the axis tops out at 10; otherwise it adds 10% headroom, e.g. a peak of 250
        // gives a maximum of 275.
        axisRight.axisMaximum = when {
            maxDailyStreams < maxStreamsDefault -> maxStreamsDefault
            else -> maxDailyStreams + (maxDailyStreams / 10)
        }
        data = BarData(dataSet)
        // Must follow the data assignment, since the bar width is set on the new BarData.
        configureBarDataset(dataSet)
        if (hasData) {
            notifyDataSetChanged()
        }
        invalidate()
    }

    private fun configureBarDataset(barDataSet: BarDataSet) {
        data?.barWidth = 0.1f
        barDataSet.run {
            setDrawValues(false)
            axisDependency = YAxis.AxisDependency.RIGHT
        }
    }

    /**
     * Sample stacked bars, shown only in layout preview.
     */
    private fun setupTestData() {
        val entries: ArrayList<BarEntry> = ArrayList()
        entries.add(BarEntry(0f, floatArrayOf(10f, 25f)))
        entries.add(BarEntry(1f, floatArrayOf(80f, 10f)))
        entries.add(BarEntry(2f, floatArrayOf(5f, 80f)))
        entries.add(BarEntry(3f, floatArrayOf(50f, 50f)))

        val set = BarDataSet(entries, null)

        data = BarData(set)
        configureBarLayout(set)
        invalidate()
    }

    /**
     * True only when data exists and holds at least one data set.
     */
    private fun hasData() = data != null && data.dataSetCount > 0

    /**
     * Always holds exactly seven WeekDay entries, ordered oldest to newest.
     */
    class WeeklyStreams(dateStreams: List<DateStreamsDto>) {

        private val maxDays = 7

        val weekDays = mutableListOf<WeekDay>()

        init {
            // Keeps the last seven input elements and reverses them, so index 0 is the last
            // element, treated as the latest day.
            val dates = dateStreams.takeLast(maxDays).reversed()
            // With empty input the window ends at the current date and every day has null streams.
            val latestDate = dates.firstOrNull()?.date ?: Date()

            for (i in 0 until maxDays) {
                // Streams are paired with days by position, not by matching dates. With only three
                // inputs, days 3 to 6 back from the latest get null streams.
                val date = dates.getOrNull(i)
                // Each day is the latest date minus i days, computed as a UTC calendar date.
                val day = LocalDate(latestDate, DateTimeZone.UTC).minusDays(i).toDate()
                val streams = date?.streams
                weekDays.add(WeekDay(day, streams))
            }
            // Flips the list so the x index increases with time, oldest bar on the left.
            weekDays.reverse()
        }
    }

    class WeekDay(val day: Date, val streams: DataStreamsDto?)

    class CustomXAxisFormatter(
        private val weeklyStreams: WeeklyStreams
    ) : ValueFormatter() {

        private val localeFormat1 = SimpleDateFormat("EE", Locale.getDefault())
        private val localeFormat2 = SimpleDateFormat("dd/M", Locale.getDefault())

        /**
         * The axis value is used directly as an index into the seven days, which relies on the
         * x-axis granularity of 1 and bar x values 0 to 6. The label is an abbreviated weekday, a
         * newline, and a day/month such as "05/3", in the default locale.
         */
        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
            val weekDay = weeklyStreams.weekDays[value.toInt()]
            return "${localeFormat1.format(weekDay.day)}\n${localeFormat2.format(weekDay.day)}"
        }
    }

    inner class CustomYAxisFormatter : ValueFormatter() {

        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
            // Fractional axis values are truncated to a whole number before formatting.
            return UtilNumber.prettifyNumber(value.toLong())
        }
    }

    inner class CustomXAxisRenderer(
        viewPortHandler: ViewPortHandler?,
        xAxis: XAxis?,
        trans: Transformer?
    ) : XAxisRenderer(viewPortHandler, xAxis, trans) {

        /**
         * Copies the base label paint, then enlarges it by 10 for the weekday line.
         */
        private val paintLabel1 = Paint(mAxisLabelPaint).apply {
            color = colorText1
            typeface = FontUtil.getBold(context)
            textSize += 10
        }
        private val paintLabel2 = Paint(mAxisLabelPaint).apply {
            color = getColor(R.color.streams_bar_label2)
            typeface = FontUtil.getBold(context)
        }

        override fun drawLabel(
            c: Canvas?,
            formattedLabel: String?,
            x: Float,
            y: Float,
            anchor: MPPointF?,
            angleDegrees: Float
        ) {
            // Labels are "weekday\ndate": draw each line with its own paint
            val split = formattedLabel?.split("\n")
            if (split != null && split.size == 2) {
                Utils.drawXAxisValue(c, split[0], x, y, paintLabel1, anchor, angleDegrees)
                // The date line is drawn below the weekday line, offset by the first paint's text
                // size plus 20 pixels.
                Utils.drawXAxisValue(c, split[1], x, y + paintLabel1.textSize + 20, paintLabel2, anchor, angleDegrees)
            } else {
                // Labels without exactly one newline are drawn by the library's default renderer.
                super.drawLabel(c, formattedLabel, x, y, anchor, angleDegrees)
            }
        }

    }
}
