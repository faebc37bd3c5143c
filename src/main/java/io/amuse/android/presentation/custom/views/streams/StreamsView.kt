/*
 * Shows a track's stream counts in a card with provider tabs, a period switch and two charts. Tab
 * selections and switch clicks all lead to invalidateChart. It reads the selected tab and switch
 * state, shows either the bar or the line chart, and tells that chart which provider to plot. It
 * then writes the matching count from the stored summary into the text view. setup hands both
 * charts the daily data and stores the summary that invalidateChart reads.
 */
package io.amuse.android.presentation.custom.views.streams

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import com.sydalio.android.Sydalio
import com.google.android.material.tabs.TabLayout
import io.amuse.android.R
import io.amuse.android.data.network.model.streams_overview.track_overview.DateStreamsDto
import io.amuse.android.data.network.model.streams_overview.track_overview.StreamsSummaryDto
import android.widget.TextView
import java.text.NumberFormat

/**
 * A card view that displays streams data.
 * Includes 2 chart modes (bar & line) and 2 period modes (all & 7d)
 */
class StreamsView(
    context: Context,
    attrs: AttributeSet?
) : CardView(context, attrs),
    TabLayout.OnTabSelectedListener,
    ChartSwitch.Listener {

    /**
     * Each child view is looked up again on every access rather than cached. The !! makes any
     * access before the layout is inflated throw.
     */
    private val tabLayout: TabLayout get() = findViewById<TabLayout>(R.id.tabLayout)!!
    private val switchView: ChartSwitch get() = findViewById<ChartSwitch>(R.id.switchView)!!
    private val txtChartStreams: TextView get() = findViewById<TextView>(R.id.txtChartStreams)!!
    private val lineChartView: StreamsLineChart get() = findViewById<StreamsLineChart>(R.id.lineChartView)!!
    private val barChartView: StreamsBarChart get() = findViewById<StreamsBarChart>(R.id.barChartView)!!

    /**
     * This is the only source of the displayed count. When it is null, or a provider or field is
     * missing, the count falls back to 0.
     */
    private var streamsSummary: StreamsSummaryDto? = null
    private var dailyStreams: List<DateStreamsDto>? = null

    init {
        // Inflation has to come first, because the listener registrations below go through the
        // lookup getters.
        View.inflate(context, R.layout.merge_card_streams_view, this)
        tabLayout.addOnTabSelectedListener(this)
        switchView.setListener(this)
    }

    /**
     * A non-null list feeds both charts and redraws at once; a list of zero or one entries first
     * moves the switch to week. With a null list the summary is still stored, but neither the
     * charts nor the text are refreshed.
     */
    fun setup(streamsSummary: StreamsSummaryDto?, dailyStreams: List<DateStreamsDto>?) {
        this.streamsSummary = streamsSummary
        if (dailyStreams != null) {
            lineChartView.setupData(dailyStreams)
            barChartView.setupData(dailyStreams)
            if (dailyStreams.size <= 1) {
                switchView.selectWeek()
            }
            invalidateChart()
        }

        this.dailyStreams = dailyStreams
    }

    override fun onSwitchAllClicked() {
        invalidateChart()
    }

    override fun onSwitchWeekClicked() {
        invalidateChart()
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}

    override fun onTabSelected(tab: TabLayout.Tab?) {
        invalidateChart()
    }

    private fun invalidateChart() {
        // For example, a selected tab position of 2 maps to APPLE. In week mode that reads
        // applemusic.streams7d and calls barChartView.showApple().
        val type = DisplayType.from(tabLayout.selectedTabPosition)

        // Week mode pairs the bar chart with 7-day counts. Every other switch state pairs the line
        // chart with all-time totals.
        val streams = if (isSwitchWeekSelected()) {
            showBarChart()
            val streams = streamsSummary?.let {
                when (type) {
                    DisplayType.ALL -> it.total?.streams7d
                    DisplayType.SPOTIFY -> it.spotify?.streams7d
                    DisplayType.APPLE -> it.applemusic?.streams7d
                }
            } ?: 0L

            when (type) {
                DisplayType.ALL -> barChartView.showAll()
                DisplayType.SPOTIFY -> barChartView.showSpotify()
                DisplayType.APPLE -> barChartView.showApple()
            }

            streams
        } else {
            showLineChart()
            val streams = streamsSummary?.let {
                when (type) {
                    DisplayType.ALL -> it.total?.streamsTotal
                    DisplayType.SPOTIFY -> it.spotify?.streamsTotal
                    DisplayType.APPLE -> it.applemusic?.streamsTotal
                }
            } ?: 0L

            when (type) {
                DisplayType.ALL -> lineChartView.showAll()
                DisplayType.SPOTIFY -> lineChartView.showSpotify()
                DisplayType.APPLE -> lineChartView.showApple()
            }

            streams
        }

        // Provider tabs are only shown once Apple Music data exists
        streamsSummary?.let {
            // The tabs stay hidden when the Apple Music total is null or 0. They are left
            // untouched when there is no summary.
            val dataAvailable = (it.applemusic?.streamsTotal ?: 0L) > 0L
            tabLayout.isVisible = dataAvailable
        }
        // The count is formatted with the default locale's grouping; for example, 1234567 becomes
        // "1,234,567" in an English locale.
        Sydalio.setText(txtChartStreams, NumberFormat.getNumberInstance().format(streams))
    }

    /**
     * A selectedSwitch value of 1 means the week option. Any other value is treated as all-time.
     */
    private fun isSwitchWeekSelected() = switchView.selectedSwitch == 1

    private fun showLineChart() {
        lineChartView.isVisible = true
        barChartView.isVisible = false
    }

    private fun showBarChart() {
        lineChartView.isVisible = false
        barChartView.isVisible = true
    }

    /**
     * The positions follow the tab order in the layout.
     */
    enum class DisplayType(val position: Int) {
        ALL(0),
        SPOTIFY(1),
        APPLE(2);

        companion object {
            /**
             * Any unmatched position, including -1 when no tab is selected, falls back to ALL.
             */
            fun from(position: Int): DisplayType {
                return when (position) {
                    1 -> SPOTIFY
                    2 -> APPLE
                    else -> ALL
                }
            }
        }
    }
}
