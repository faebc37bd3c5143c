/*
 * Renders a seven-day bar chart of stream counts on top of the charting library's BarChart, either
 * as plain daily totals or as bars stacked into one service's share and the rest. setupData wraps
 * the daily models in WeeklyStreams and installs the axis formatters. One of showAll, showSpotify
 * or showApple then builds the entries and hands them to setChartData, which sizes the right axis
 * and swaps in the data. The x values are indices into WeeklyStreams.weekDays, so the x formatter
 * reads back the matching day and emits a two-line label that CustomXAxisRenderer splits and draws
 * with two paints.
 */
package io.amuse.android.ui.custom.views.streams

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
import io.amuse.android.core.repository.api.model.DateStreamsModel
import io.amuse.android.core.repository.api.model.StreamsModel
import io.amuse.android.misc.getColor
import io.amuse.android.util.FontUtil
import io.amuse.android.util.UtilNumber
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate

class StreamsBarChart : BarChart {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Property initializers and init blocks run in declaration order, so these colors must stay
     * above the init block because setupChart reads them.
     */
    private val colorYellow = getColor(
        R.color.color_yellow
    )
    private val colorText1 = getColor(
        R.color.text_1
    )
    private val colorText2 = getColor(
        R.color.text_1
    )
    private val colorRightGrid = getColor(
        R.color.color_axis
    )
    private val colorBlack = getColor(
        R.color.color_black
    )

    /**
     * Lowest right-axis maximum, so a week whose highest day is below 10 streams is still drawn
     * against a 0 to 10 scale.
     */
    private val maxStreamsDefault = 10f
    /**
     * Set by setupData; while it is null every show method does nothing.
     */
    private var weeklyStreams: WeeklyStreams? = null

    init {
        setupChart()
        // The layout editor preview has no real streams, so fixed stacked sample bars are drawn
        // instead.
        if (isInEditMode) {
            setupTestData()
        }
    }

    private fun setupChart() {
        with(xAxis) {
            // Granularity 1 keeps x labels on whole numbers, which the x formatter turns into
            // weekDays indices.
            granularity = 1f
            setDrawAxisLine(false)
            position = XAxis.XAxisPosition.BOTTOM
            setLabelCount(7, false)
            yOffset = 15f
            textColor = colorText1
            typeface = FontUtil.getBold(context)
            setDrawGridLines(false)
        }
        // The custom renderer takes the right-axis transformer, matching the right-axis dependency
        // set on each data set.
        xAxisRenderer = CustomXAxisRenderer(
            viewPortHandler, xAxis,
            getTransformer(YAxis.AxisDependency.RIGHT)
        )

        axisRight.run {
            setDrawAxisLine(false)
            setDrawZeroLine(false)
            // With force on, five labels are spread evenly from 0 to the maximum set in
            // setChartData, e.g. 0, 55, 110, 165 and 220 for a maximum of 220.
            setLabelCount(5, true)
            axisMinimum = 0f
            xOffset = 15f
            textColor = colorText1
            typeface = FontUtil.getBold(context)
            setGridDashedLine(DashPathEffect(floatArrayOf(10f, 7f), 0f))
            gridLineWidth = 1.5f
            gridColor = colorRightGrid
        }

        // Only the right axis is shown; every bar is plotted against it.
        axisLeft.run {
            isEnabled = false
            setDrawZeroLine(false)
        }

        with(this) {
            setDrawValueAboveBar(true)
            isHighlightPerTapEnabled = false
            isHighlightPerDragEnabled = false
            isScaleYEnabled = false
            isScaleXEnabled = false
            description.isEnabled = false
            legend.isEnabled = false
            // Leaves room for the second label line, which CustomXAxisRenderer draws below the
            // usual label position.
            extraBottomOffset = 25f
        }
    }

    /**
     * Used only for the editor preview data; unlike configureBarDataset it also sets a single
     * yellow color.
     */
    private fun configureBarLayout(set: BarDataSet) {
        data?.apply {
            barWidth = 0.1f
        }

        set.run {
            colors = listOf(colorYellow)
            setDrawValues(false)
            setAxisDependency(YAxis.AxisDependency.RIGHT)
        }
    }

    /**
     * Only stores the week and installs formatters; nothing is drawn until a show method runs.
     */
    fun setupData(dateStreams: List<DateStreamsModel>) {
        val weeklyStreams = WeeklyStreams(dateStreams)
        xAxis.valueFormatter = CustomXAxisFormatter(weeklyStreams)
        axisRight.valueFormatter =
            CustomYAxisFormatter()

        this.weeklyStreams = weeklyStreams
    }

    fun showAll() {
        weeklyStreams?.let { streams ->
            val barEntriesAll: MutableList<BarEntry> = mutableListOf()
            var maxStreams = 0f
            // Each day becomes one bar at x equal to its index; a day without stream data counts
            // as 0.
            streams.weekDays.forEachIndexed { index, weekDay ->
                val count = weekDay.streams?.total?.toFloat() ?: 0f
                barEntriesAll.add(BarEntry(index.toFloat(), count))
                if (count > maxStreams) {
                    maxStreams = count
                }
            }
            val setAll =
                BarDataSet(barEntriesAll, null).apply {
                    colors = listOf(colorYellow)
                }

            setChartData(setAll, maxStreams)
        }
    }

    fun showSpotify() {
        weeklyStreams?.let { streams ->
            val barEntriesSpotify: MutableList<BarEntry> = mutableListOf()
            var maxStreams = 0f
            streams.weekDays.forEachIndexed { index, weekDay ->
                val spotifyCount = weekDay.streams?.spotify?.toFloat() ?: 0f
                val total = weekDay.streams?.total?.toFloat() ?: 0f
                val nonSpotifyCount = total - spotifyCount
                barEntriesSpotify.add(BarEntry(index.toFloat(), floatArrayOf(spotifyCount, nonSpotifyCount)))
                if (total > maxStreams) {
                    maxStreams = total
                }
            }
            val setSpotify =
                BarDataSet(barEntriesSpotify, null).apply {
                    colors = listOf(colorYellow, colorBlack)
                }

            setChartData(setSpotify, maxStreams)
        }
    }

    fun showApple() {
        weeklyStreams?.let { streams ->
            val barEntriesApple: MutableList<BarEntry> = mutableListOf()
            var maxStreams = 0f
            streams.weekDays.forEachIndexed { index, weekDay ->
                val appleCount = weekDay.streams?.applemusic?.toFloat() ?: 0f
                val total = weekDay.streams?.total?.toFloat() ?: 0f
                val nonAppleCount = total - appleCount
                barEntriesApple.add(
                    BarEntry(
                        index.toFloat(),
                        floatArrayOf(appleCount, nonAppleCount)
                    )
                )
                if (total > maxStreams) {
                    maxStreams = total
                }
            }
            val setApple =
                BarDataSet(barEntriesApple, null).apply {
                    colors = listOf(colorYellow, colorBlack)
                }

            setChartData(setApple, maxStreams)
        }
    }

    private fun setChartData(set: BarDataSet, maxStreams: Float) {
        // Read before data is replaced, since after the assignment below it would report true
        // every time.
        val dataExist = hasData()
        // Leaves 10% headroom above the highest bar once it passes the default maximum
        axisRight.axisMaximum = if (maxStreams < maxStreamsDefault) {
            maxStreamsDefault
        } else {
            // A highest bar of 200 gives a maximum of 220; a highest bar of 4 leaves it at 10.
            maxStreams + (maxStreams / 10)
        }
        data = BarData(set)
        // Must run after the assignment, because the bar width is set on the new BarData reached
        // through data.
        configureBarDataset(set)
        if (dataExist) {
            notifyDataSetChanged()
        }
        invalidate()
    }

    private fun configureBarDataset(set: BarDataSet) {
        data?.apply {
            // With bars one x unit apart, a width of 0.1 fills a tenth of each slot.
            barWidth = 0.1f
        }
        set.run {
            setDrawValues(false)
            setAxisDependency(YAxis.AxisDependency.RIGHT)
        }
    }

    private fun setupTestData() {
        val entries1: MutableList<BarEntry> = mutableListOf()
        entries1.add(BarEntry(0f, floatArrayOf(10f, 25f)))
        entries1.add(BarEntry(1f, floatArrayOf(80f, 10f)))
        entries1.add(BarEntry(2f, floatArrayOf(5f, 80f)))
        entries1.add(BarEntry(3f, floatArrayOf(50f, 50f)))
        val set1 = BarDataSet(entries1, null)
        data = BarData(set1)
        configureBarLayout(set1)
        invalidate()
    }

    private fun hasData(): Boolean {
        return data != null && (data as BarData).dataSetCount > 0
    }

    /**
     * Holds only the week it was built with; setupData installs a new instance each time.
     */
    class CustomXAxisFormatter(private val weeklyStreams: WeeklyStreams) : ValueFormatter() {
        private val localeFormat1 = SimpleDateFormat("EE", Locale.getDefault())
        private val localeFormat2 = SimpleDateFormat("dd/M", Locale.getDefault())

        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
            // The axis value is truncated to an index into weekDays, which relies on the bars
            // sitting at x 0 to 6.
            val weekDay = weeklyStreams.weekDays[value.toInt()]
            // EE gives the short weekday name and dd/M the day and month; the newline is the
            // separator that CustomXAxisRenderer splits on.
            return "${localeFormat1.format(weekDay.day)}\n${localeFormat2.format(weekDay.day)}"
        }
    }

    inner class CustomYAxisFormatter : ValueFormatter() {
        override fun getAxisLabel(value: Float, axis: AxisBase): String {
            // Fractional axis values are truncated to whole numbers before prettifying.
            return UtilNumber.prettifyNumber(value.toLong())
        }
    }

    inner class CustomXAxisRenderer(
        viewPortHandler: ViewPortHandler,
        xAxis: XAxis,
        trans: Transformer
    ) : XAxisRenderer(viewPortHandler, xAxis, trans) {

        /**
         * Copies of the base label paint, so styling them leaves the renderer's own paint
         * unchanged for the fallback path.
         */
        private val paintLabel1 = Paint(mAxisLabelPaint)
        private val paintLabel2 = Paint(mAxisLabelPaint)

        init {
            paintLabel1.color = getColor(R.color.text_1)
            paintLabel1.typeface = FontUtil.getBold(this@StreamsBarChart.context)
            // The weekday line is drawn 10 pixels larger than the base label text.
            paintLabel1.textSize = paintLabel1.textSize + 10

            paintLabel2.color = getColor(R.color.color_text_2)
            paintLabel2.typeface = FontUtil.getBold(this@StreamsBarChart.context)
        }

        // Draws two-line labels with the weekday above the date
        override fun drawLabel(
            c: Canvas,
            label: String?,
            x: Float,
            y: Float,
            anchor: MPPointF,
            labelRotationAngleDegrees: Float
        ) {
            val labels = label?.split("\n")
            // A label without exactly one newline falls back to the library's single-line drawing.
            if (labels != null && labels.size == 2) {
                Utils.drawXAxisValue(
                    c,
                    labels[0],
                    x,
                    y,
                    paintLabel1,
                    anchor,
                    labelRotationAngleDegrees
                )
                // The date line sits below the weekday by the weekday text size plus 20 pixels.
                Utils.drawXAxisValue(
                    c,
                    labels[1],
                    x,
                    y + paintLabel1.textSize + 20,
                    paintLabel2,
                    anchor,
                    labelRotationAngleDegrees
                )
            } else {
                super.drawLabel(
                    c,
                    label,
                    x,
                    y,
                    anchor,
                    labelRotationAngleDegrees
                )
            }
        }
    }

    /**
     * Always holds exactly seven days, even when fewer models or none are given.
     */
    class WeeklyStreams(dateStreams: List<DateStreamsModel>) {
        val weekDays: MutableList<WeekDay> = mutableListOf()
        private val MAX_DAYS = 7
        // Builds the last seven days ending at the latest known date, oldest first
        init {
            val dates: MutableList<WeekDay> = weekDays
            // Keeps the last seven models and reverses them, so index 0 is the newest model.
            val limitedDateStreams = dateStreams.takeLast(MAX_DAYS).reversed()
            var latestDate: Date? = limitedDateStreams.firstOrNull()?.date
            if (latestDate == null) {
                // With no models the week ends today.
                latestDate = Date()
            }

            (0 until MAX_DAYS).forEach {
                val dateStream = limitedDateStreams.getOrNull(it)
                // Day number it is the latest date minus it days in UTC, and the model at the same
                // position supplies its streams, so models are paired by position rather than by
                // their own dates. With three models, the four oldest days get null streams, which
                // the show methods draw as 0.
                val date = LocalDate(latestDate, DateTimeZone.UTC).minusDays(it).toDate()
                val streams = dateStream?.streams
                dates.add(WeekDay(date, streams))
            }
            // Reversing puts the oldest day at index 0, so the bars run left to right in time.
            dates.reverse()
        }
    }

    class WeekDay(val day: Date, val streams: StreamsModel?)
}
