/*
 * Shows a track's top five tracks twice: once ranked by total streams and once by 7-day streams,
 * in two lists of which only one is visible at a time. The chart switch chooses which list is
 * visible. A see-all button appears only when there are more than five tracks. The first setData
 * call builds both adapters and sets up both lists, and later calls only swap the rows. Row taps
 * and see-all taps go to the host through listener.
 */
package io.amuse.android.ui.custom.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import io.amuse.android.R
import io.amuse.android.core.repository.api.model.TrackStreamsSummaryModel
import io.amuse.android.ui.custom.views.streams.ChartSwitch
import io.amuse.android.ui.screens.navigation.streams.StreamsOverviewFragment
import io.c0nnector.github.least.LeastAdapter
import io.c0nnector.github.least.ListItemListener
import kotlinx.android.synthetic.main.top_tracks_view.view.*

class TopTracksView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) :
        FrameLayout(context, attrs, defStyleAttr) {

    // Both adapters are created together on the first setData call and kept afterwards, so later
    // calls reuse them instead of rebuilding the lists.
    private var adapterTracks: LeastAdapter<Any>? = null
    private var adapterTracksWeekly: LeastAdapter<Any>? = null

    // Receives track-row taps and see-all taps; while it is null, those taps are ignored.
    var listener: Listener? = null

    init {
        // Inflation has to happen first, because the synthetic lookups below find btnSeeAll,
        // switchViewTracks and both lists in the inflated layout.
        View.inflate(context, R.layout.top_tracks_view, this)

        btnSeeAll.setOnClickListener {
            listener?.onBtnSeeAllClicked()
        }

        // The switch hides the other list with GONE so it takes no space; which list shows before
        // the first tap is left to the layout.
        switchViewTracks.setListener(object : ChartSwitch.Listener {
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

    fun setData(trackStreamsSummary: List<TrackStreamsSummaryModel>) {
        // sortedByDescending puts tracks with a null total or null count last. For example, 7-day
        // counts of 10, 40 and 25 give 40, 25, 10, and take(5) keeps at most five, or fewer when
        // the list is shorter.
        val weeklyTopTracks = trackStreamsSummary.sortedByDescending { it.total?.streams7d }.take(5)
        val allTopTracks = trackStreamsSummary.sortedByDescending { it.total?.streamsTotal }.take(5)

        // The button is shown only for more than five tracks; with five or fewer both lists
        // already hold every track.
        btnSeeAll.visibility = if (trackStreamsSummary.size > 5) View.VISIBLE else View.GONE

        // When a list already has an adapter, only the rows are replaced, so the decorations are
        // not added a second time.
        if (recyclerviewTracks.adapter != null && adapterTracks != null) {
            adapterTracks?.replace(allTopTracks)
            adapterTracksWeekly?.replace(weeklyTopTracks)
        } else {
            // The same decoration objects are added to both lists. The horizontal divider uses the
            // list_small and list_padding margins and is also drawn after the last row.
            val dividerDecoration = HorizontalDividerItemDecoration.Builder(context)
                    .marginResId(R.dimen.list_small, R.dimen.list_padding)
                    .drawable(resources.getDrawable(R.drawable.divider))
                    .showLastDivider()
                    .build()

            val verticalDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            verticalDecoration.setDrawable(resources.getDrawable(R.drawable.divider_vertical))

            // This binder gets ViewType.ALL to match allTopTracks, and the weekly adapter below
            // gets ViewType.WEEKLY for the 7-day ranking.
            adapterTracks = LeastAdapter.Builder()
                    .binder(TrackItemBinder(context, StreamsOverviewFragment.ViewType.ALL)
                            .setListItemClickListener(object : ListItemListener<TrackItemBinder.ViewHolder, TrackStreamsSummaryModel> {
                                override fun onListItemClick(viewHolder: TrackItemBinder.ViewHolder?, item: TrackStreamsSummaryModel?, position: Int) {
                                    listener?.onTrackItemClicked(item!!)
                                }
                            }))
                    .items(allTopTracks)
                    .build(context)

            adapterTracksWeekly = LeastAdapter.Builder()
                    .binder(TrackItemBinder(context, StreamsOverviewFragment.ViewType.WEEKLY)
                            .setListItemClickListener(object : ListItemListener<TrackItemBinder.ViewHolder, TrackStreamsSummaryModel> {
                                override fun onListItemClick(viewHolder: TrackItemBinder.ViewHolder?, item: TrackStreamsSummaryModel?, position: Int) {
                                    listener?.onTrackItemClicked(item!!)
                                }
                            }))
                    .items(weeklyTopTracks)
                    .build(context)

            with(recyclerviewTracks)
            {
                // Nested scrolling is turned off, so the list does not take part in nested
                // scrolling with a scrolling parent.
                isNestedScrollingEnabled = false
                layoutManager = LinearLayoutManager(context)
                addItemDecoration(dividerDecoration)
                addItemDecoration(verticalDecoration)
                adapter = adapterTracks
            }

            with(recyclerviewTracksWeekly)
            {
                isNestedScrollingEnabled = false
                layoutManager = LinearLayoutManager(context)
                addItemDecoration(dividerDecoration)
                addItemDecoration(verticalDecoration)
                adapter = adapterTracksWeekly
            }

        }
    }

    // Implemented by the host to react to a tapped track row and to the see-all button.
    interface Listener {
        fun onTrackItemClicked(item: TrackStreamsSummaryModel)
        fun onBtnSeeAllClicked()
    }
}
