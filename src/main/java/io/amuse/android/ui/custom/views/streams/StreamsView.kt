/*
 * Shows a stream-count card with two charts: a bar chart for the last week and a line chart for
 * all time, filtered by a tab for all services, Spotify or Apple Music. setup stores the summary,
 * feeds the daily series to both charts and triggers a redraw. After that, each tab selection and
 * each switch click routes back into invalidateChart. invalidateChart reads the current tab and
 * switch state from the views rather than from fields, and the summary decides the number shown
 * and whether the tabs stay visible.
 */
package io.amuse.android.ui.custom.views.streams

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.sydalio.android.Sydalio
import com.google.android.material.tabs.TabLayout
import io.amuse.android.R
import io.amuse.android.core.repository.api.model.DateStreamsModel
import io.amuse.android.core.repository.api.model.StreamsSummaryModel
import java.text.NumberFormat

/**
 * The card registers itself as tab and switch listener in every constructor, so all redraws after
 * setup come through the callbacks below.
 */
class StreamsView : CardView, TabLayout.OnTabSelectedListener, ChartSwitch.Listener {

    private var dailyStreams: List<DateStreamsModel>? = null
    /**
     * Read by invalidateChart for both the counter and the tab visibility; while null, the counter
     * shows 0 and the tabs keep their current visibility.
     */
    private var streamsSummary: StreamsSummaryModel? = null

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Only selection redraws, because the chart depends solely on which tab is now selected;
        // unselect and reselect change nothing.
        invalidateChart()
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        //no-op
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        //no-op
    }

    /**
     * position matches the tab index; from maps any other index, such as -1 when no tab is
     * selected or 3, to ALL.
     */
    enum class DisplayType(val position: Int) {
        ALL(0),
        SPOTIFY(1),
        APPLE(2);

        companion object {
            fun from(position: Int): DisplayType = when (position) {
                1 -> SPOTIFY
                2 -> APPLE
                else -> ALL
            }
        }
    }


    /**
     * The inflate must run before the lookups, since the tab layout and switch only exist once the
     * merge layout is added to this card.
     */
    constructor(context: Context) : super(context) {
        View.inflate(context, R.layout.merge_card_streams_view, this)
        findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(this)
        findViewById<ChartSwitch>(R.id.switchView).listener = this
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(context, R.layout.merge_card_streams_view, this)
        findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(this)
        findViewById<ChartSwitch>(R.id.switchView).listener = this
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        View.inflate(context, R.layout.merge_card_streams_view, this)
        findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(this)
        findViewById<ChartSwitch>(R.id.switchView).listener = this
    }

    /**
     * A null dailyStreams only clears the stored list: the charts keep their earlier data and no
     * redraw happens, even though the summary was replaced.
     */
    fun setup(streamsSummary: StreamsSummaryModel?, dailyStreams: List<DateStreamsModel>?) {
        this.streamsSummary = streamsSummary

        dailyStreams?.let {

            findViewById<StreamsLineChart>(R.id.lineChartView).setupData(it)
            findViewById<StreamsBarChart>(R.id.barChartView).setupData(it)

            // Zero or one entry forces the week switch before the redraw below, so the bar chart
            // is the one shown.
            if (it.size <= 1) {
                findViewById<ChartSwitch>(R.id.switchView).selectWeek()
            }

            invalidateChart()
        } ?: run {
            this.dailyStreams = null
        }

        this.dailyStreams = dailyStreams
    }

    override fun onSwitchAllClicked() = invalidateChart()

    override fun onSwitchWeekClicked() = invalidateChart()

    private fun invalidateChart() {

        // The selected tab index drives the service filter, e.g. index 2 gives APPLE and -1 gives
        // ALL.
        val selectedType = DisplayType.from(findViewById<TabLayout>(R.id.tabLayout).selectedTabPosition)

        // Holds the week count when the week switch is on and the all-time total otherwise; a
        // missing summary or service entry gives 0.
        val streams7d: Long = if (isSwitchWeekSelected()) {

            showBarChart()

            //get streams 7d
            val summary7d = streamsSummary?.let {
                when (selectedType) {
                    DisplayType.ALL -> it.total?.streams7d ?: 0L
                    DisplayType.SPOTIFY -> it.spotify?.streams7d ?: 0L
                    DisplayType.APPLE -> it.applemusic?.streams7d ?: 0L
                }
            } ?: 0L


            //show chart
            findViewById<StreamsBarChart>(R.id.barChartView).run {
                when (selectedType) {
                    DisplayType.ALL -> showAll()
                    DisplayType.SPOTIFY -> showSpotify()
                    DisplayType.APPLE -> showApple()
                }
            }

            //return data
            summary7d

        } else {

            showLineChart()

            //get streams total
            val summaryTotal = streamsSummary?.let {
                when (selectedType) {
                    DisplayType.ALL -> it.total?.streamsTotal ?: 0L
                    DisplayType.SPOTIFY -> it.spotify?.streamsTotal ?: 0L
                    DisplayType.APPLE -> it.applemusic?.streamsTotal ?: 0L
                }
            } ?: 0L

            //show chart
            findViewById<StreamsLineChart>(R.id.lineChartView).run {
                when (selectedType) {
                    DisplayType.ALL -> showAll()
                    DisplayType.SPOTIFY -> showSpotify()
                    DisplayType.APPLE -> showApple()
                }
            }

            //return data
            summaryTotal
        }


        //hide tabs if there is no apple data at all
        streamsSummary?.let {
            // The tabs hide when the Apple Music all-time total is 0 or missing, whichever chart
            // is active; with a null summary this step is skipped.
            val appleStreams = it.applemusic?.streamsTotal ?: 0L
            findViewById<TabLayout>(R.id.tabLayout).visibility =
                if (appleStreams > 0L) View.VISIBLE else View.GONE
        }

        // Uses the default locale's grouping, so 1234567 shows as 1,234,567 in an English locale.
        Sydalio.setText(
            findViewById<TextView>(R.id.txtChartStreams),
            NumberFormat.getNumberInstance().format(streams7d)
        )

    }

    // switch index 1 is the week switch
    private fun isSwitchWeekSelected(): Boolean =
        findViewById<ChartSwitch>(R.id.switchView).selectedSwitch == 1

    /**
     * Only one chart is visible at a time, and GONE also takes the hidden chart out of the layout.
     */
    private fun showLineChart() {
        findViewById<StreamsLineChart>(R.id.lineChartView).visibility = VISIBLE
        findViewById<StreamsBarChart>(R.id.barChartView).visibility = GONE
    }

    private fun showBarChart() {
        findViewById<StreamsLineChart>(R.id.lineChartView).visibility = GONE
        findViewById<StreamsBarChart>(R.id.barChartView).visibility = VISIBLE
    }
}
