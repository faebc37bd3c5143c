/*
 * Lists the five tracks with the most total streams and the five with the most 7-day streams in
 * two RecyclerViews, and a ChartSwitch toggles which one is visible. The first setData call builds
 * both adapters, their decorations and layout managers, and later calls only replace the items.
 * See-all and track clicks are forwarded to listener, which is read at click time, so it can be
 * set before or after setData. While it is null, clicks do nothing.
 */
package io.amuse.android.presentation.custom.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.amuse.android.R
import io.amuse.android.data.network.model.streams_overview.track_overview.TrackStreamsSummaryDto
import io.amuse.android.presentation.custom.views.streams.ChartSwitch
import io.amuse.android.presentation.screens.navigation.tabs.streams.StreamsViewType
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import io.c0nnector.github.least.LeastAdapter
import io.c0nnector.github.least.ListItemListener

class TopTracksView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    var listener:  Listener? = null
    /**
     * Both adapters are created together in the first setData call and stay null until then.
     */
    private var adapterTracksWeekly : LeastAdapter<Any>? = null
    private var adapterTracks : LeastAdapter<Any>? = null

    init {
        inflate(context, R.layout.top_tracks_view, this)

        findViewById<Button>(R.id.btnSeeAll)!!
            .setOnClickListener {
                listener?.onBtnSeeAllClicked()
            }

        // A switch changes only visibility, and both lists keep their adapters and data, so
        // switching needs no reload. init sets no visibility, so the starting state comes from the
        // layout.
        findViewById<ChartSwitch>(R.id.switchViewTracks)!!
            .setListener(object : ChartSwitch.Listener {
                override fun onSwitchAllClicked() {
                    findViewById<RecyclerView>(R.id.recyclerviewTracks)!!.visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.recyclerviewTracksWeekly)!!.visibility = View.GONE
                }

                override fun onSwitchWeekClicked() {
                    findViewById<RecyclerView>(R.id.recyclerviewTracks)!!.visibility = View.GONE
                    findViewById<RecyclerView>(R.id.recyclerviewTracksWeekly)!!.visibility = View.VISIBLE
                }
            })
    }

    fun setData(trackStreamsSummary: List<TrackStreamsSummaryDto>) {

        // Example: with streams7d values 40, null, 90, 10, 70 and 20, the weekly list holds 90,
        // 70, 40, 20 and 10. The null track sorts last and take(5) cuts it.
        val dataSetWeekly = trackStreamsSummary.toList()
            .sortedByDescending { trackSummary -> trackSummary.total?.streams7d }
            .take(5)

        // Sorted independently of the weekly list, so the same track can appear in one list, both
        // or neither.
        val dataSetYearly = trackStreamsSummary
            .sortedByDescending { trackSummary -> trackSummary.total?.streamsTotal }
            .take(5)

        // The button is shown only for more than five tracks; with five or fewer both lists
        // already hold every track.
        findViewById<Button>(R.id.btnSeeAll)!!.visibility = if (trackStreamsSummary.size > 5) View.VISIBLE else View.GONE

        // Setup runs whenever the list has no adapter or adapterTracks is null. Later calls are
        // treated as updates only once both are in place.
        if (findViewById<RecyclerView>(R.id.recyclerviewTracks)!!.adapter != null && (adapterTracks != null)) {
            // Update items
            adapterTracks?.replace(dataSetYearly)
            // Both adapters are assigned in the same setup branch, so the weekly one exists
            // whenever the yearly one does.
            adapterTracksWeekly?.replace(dataSetWeekly)
        } else {
            // Initial setup
            val flexibleDividerDecorationBuilder = HorizontalDividerItemDecoration.Builder(context)
                .marginResId(R.dimen.list_small, R.dimen.list_padding)
                .drawable(resources.getDrawable(R.drawable.divider))
                .showLastDivider()
            val leftRightItemDecoration = flexibleDividerDecorationBuilder.build()

            val topBottomItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            topBottomItemDecoration.setDrawable(resources.getDrawable(R.drawable.divider_vertical))

            // Both binders route clicks through listener, so tapping a row in either list reports
            // that row's track.
            adapterTracks = LeastAdapter.Builder()
                .binder(
                    TrackItemBinder(context, StreamsViewType.ALL)
                        .setListItemClickListener(object : ListItemListener<TrackItemBinder.ViewHolder, TrackStreamsSummaryDto> {
                            override fun onListItemClick(holder: TrackItemBinder.ViewHolder, item: TrackStreamsSummaryDto, position: Int) {
                                listener?.onTrackItemClicked(item)
                            }
                        })
                )
                .items(dataSetYearly)
                .build(context)

            adapterTracksWeekly = LeastAdapter.Builder()
                .binder(
                    TrackItemBinder(context, StreamsViewType.WEEKLY)
                        .setListItemClickListener(object : ListItemListener<TrackItemBinder.ViewHolder, TrackStreamsSummaryDto> {
                            override fun onListItemClick(holder: TrackItemBinder.ViewHolder, item: TrackStreamsSummaryDto, position: Int) {
                                listener?.onTrackItemClicked(item)
                            }
                        })
                )
                .items(dataSetWeekly)
                .build(context)

            findViewById<RecyclerView>(R.id.recyclerviewTracks)!!.apply {
                // Nested scrolling is off, so this list does not take part in scrolling with an
                // enclosing scrolling parent.
                setNestedScrollingEnabled(false)
                layoutManager = LinearLayoutManager(context)
                addItemDecoration(leftRightItemDecoration)
                addItemDecoration(topBottomItemDecoration)
                adapter = adapterTracks
            }

            findViewById<RecyclerView>(R.id.recyclerviewTracksWeekly)!!.apply {
                setNestedScrollingEnabled(false)
                layoutManager = LinearLayoutManager(context)
                addItemDecoration(leftRightItemDecoration)
                addItemDecoration(topBottomItemDecoration)
                adapter = adapterTracksWeekly
            }
        }
    }

    interface Listener {
        fun onBtnSeeAllClicked()
        fun onTrackItemClicked(item: TrackStreamsSummaryDto)
    }
}
