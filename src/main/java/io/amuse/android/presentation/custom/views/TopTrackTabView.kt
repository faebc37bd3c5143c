/*
 * The switch only toggles visibility between two RecyclerViews filled from the same items.
 * setItems fills both at once, each with its own layout manager, adapter and sort. Row clicks in
 * either list go through the current listener field.
 */
package io.amuse.android.presentation.custom.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.amuse.android.R
import io.amuse.android.data.network.model.streams_overview.track_overview.TrackStreamsSummaryDto
import io.amuse.android.presentation.custom.views.streams.ChartSwitch
import io.amuse.android.presentation.screens.navigation.tabs.streams.StreamsViewType
import io.c0nnector.github.least.LeastAdapter
import io.c0nnector.github.least.ListItemListener

/**
 * Every top track in two lists, all-time and last 7 days, each sorted by its stream count, with a
 * switch that shows one of them.
 */
class TopTrackTabView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    interface Listener {
        fun onListItemClick(summary: TrackStreamsSummaryDto)
    }

    private var listener: Listener? = null
    private val recyclerviewTracks: RecyclerView
    private val recyclerviewTracksWeekly: RecyclerView

    init {
        inflate(context, R.layout.top_track_tab_view, this)
        // Both lists and the switch must exist in top_track_tab_view; a missing id makes
        // construction fail.
        recyclerviewTracks = findViewById<RecyclerView>(R.id.recyclerviewTracks)!!
        recyclerviewTracksWeekly = findViewById<RecyclerView>(R.id.recyclerviewTracksWeekly)!!
        // Exactly one list is visible after any switch tap, and the hidden one is GONE so it takes
        // no space.
        findViewById<ChartSwitch>(R.id.switchViewTracks)!!.setListener(object : ChartSwitch.Listener {
            override fun onSwitchAllClicked() {
                recyclerviewTracks.visibility = View.VISIBLE
                recyclerviewTracksWeekly.visibility = View.GONE
            }

            override fun onSwitchWeekClicked() {
                recyclerviewTracks.visibility = View.GONE
                recyclerviewTracksWeekly.visibility = View.VISIBLE
            }
        })
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    /**
     * A null list shows both lists empty.
     */
    fun setItems(items: List<TrackStreamsSummaryDto>?) {
        val all = items.orEmpty()
        // The descending sort puts tracks with a null total last: totals 5, null and 12 come out
        // as 12, 5, null. Equal totals keep their input order.
        setList(recyclerviewTracks, StreamsViewType.ALL, all.sortedByDescending { it.total?.streamsTotal })
        // The weekly list sorts the same items by their 7-day count, so one track can sit at
        // different positions in the two lists.
        setList(recyclerviewTracksWeekly, StreamsViewType.WEEKLY, all.sortedByDescending { it.total?.streams7d })
    }

    private fun setList(recyclerView: RecyclerView, viewType: StreamsViewType, items: List<TrackStreamsSummaryDto>) {
        // Every call replaces both the layout manager and the adapter, so a new setItems rebuilds
        // the list rather than updating it.
        recyclerView.layoutManager = LinearLayoutManager(context)
        // Each binder gets its list's view type, ALL or WEEKLY, the same one the list was sorted
        // by.
        recyclerView.adapter = LeastAdapter.Builder()
            .binder(
                TrackItemBinder(context, viewType)
                    .setListItemClickListener(object : ListItemListener<TrackItemBinder.ViewHolder, TrackStreamsSummaryDto> {
                        // Read at click time, so a listener set after the items still gets clicks.
                        override fun onListItemClick(holder: TrackItemBinder.ViewHolder, item: TrackStreamsSummaryDto, position: Int) {
                            listener?.onListItemClick(item)
                        }
                    })
            )
            .items(items)
            .build(context)
    }
}
