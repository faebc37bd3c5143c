/*
 * Shows three orderings of one track list as pages, each page being a full-size vertical
 * RecyclerView built in code, since getLayoutId returns 0 and there is no layout to inflate.
 * setItems fills the three adapters, which live as long as the binder and are attached to
 * whichever page holder is bound at their position. The bound String item is never read, so the
 * page content depends only on position. Track clicks on every page go to the one listener passed
 * to the constructor.
 */
package io.amuse.android.presentation.custom.views

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.amuse.android.R
import io.amuse.android.data.network.model.streams_overview.track_overview.TrackStreamsSummaryDto
import io.amuse.android.presentation.screens.navigation.tabs.streams.StreamsViewType
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import io.c0nnector.github.least.BaseViewHolder
import io.c0nnector.github.least.Binder
import io.c0nnector.github.least.LeastAdapter
import io.c0nnector.github.least.ListItemListener

class TabItemBinder(context: Context, listener : ListItemListener<TrackItemBinder.ViewHolder, TrackStreamsSummaryDto>) :
    Binder<TabItemBinder.ViewHolder, String>(context) {

    private val popularAdapter = LeastAdapter.Builder()
        .binder(
            TrackItemBinder(context, StreamsViewType.ALL)
                .setListItemClickListener(listener)
        )
        .build(context)

    private val trendingAdapter = LeastAdapter.Builder()
        .binder(
            TrackItemBinder(context, StreamsViewType.WEEKLY)
                .setListItemClickListener(listener)
        )
        .build(context)

    private val latestAdapter = LeastAdapter.Builder()
        .binder(
            TrackItemBinder(context, StreamsViewType.ALL)
                .setListItemClickListener(listener)
        )
        .build(context)

    fun setItems(items: List<TrackStreamsSummaryDto>) {
        // sortedByDescending returns a new list, so each adapter gets its own ordering. Tracks
        // whose total or streamsTotal is null sort after every track with a value, because
        // Kotlin's compareValues ranks null lowest.
        popularAdapter.replace(items.sortedByDescending { it.total?.streamsTotal })
        trendingAdapter.replace(items.toList().sortedByDescending { it.total?.streams7d })
        // latestAdapter uses ALL rather than WEEKLY, so it shows total figures but is ordered by
        // release date, newest first.
        latestAdapter.replace(items.toList().sortedByDescending { it.releaseDate })
    }

    /**
     * Returns the adapter's list in display order, as left by the last setItems call.
     */
    fun getPopularItems() = popularAdapter.list as List<TrackStreamsSummaryDto>
    fun getTrendingItems() = trendingAdapter.list as List<TrackStreamsSummaryDto>
    fun getLatestItems() = latestAdapter.list as List<TrackStreamsSummaryDto>

    override fun onBindViewHolder(viewHolder: ViewHolder, item: String, position: Int) {
        // The cast holds because getViewHolder makes the RecyclerView itself the item view.
        val recyclerView = viewHolder.itemView as RecyclerView
        // A recycled holder gets the adapter of the position it is bound at; a rebind at the same
        // position keeps it. Positions 0, 1 and 2 map to popular, trending and latest, and any
        // other position falls back to popular.
        val pageAdapter = when (position) {
            0 -> popularAdapter
            1 -> trendingAdapter
            2 -> latestAdapter
            else -> popularAdapter
        }
        // Comparing first means a rebind that finds the right adapter already attached leaves the
        // list untouched.
        if (recyclerView.adapter != pageAdapter) {
            recyclerView.adapter = pageAdapter
        }
    }

    override fun getViewHolder(parent: ViewGroup?): ViewHolder {
        parent?.let {
            // MATCH_PARENT in both directions makes each page fill its parent.
            val recyclerView = RecyclerView(parent.context)
            recyclerView.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.MATCH_PARENT
            )

            // The horizontal divider is inset by list_small and list_padding and is also drawn
            // below the last row. The vertical DividerItemDecoration adds a second drawable, and
            // ItemOffsetDecoration then pads the rows.
            val flexibleDividerDecorationBuilder = HorizontalDividerItemDecoration.Builder(parent.context)
                .marginResId(R.dimen.list_small, R.dimen.list_padding)
                .drawable(parent.context.resources.getDrawable(R.drawable.divider))
                .showLastDivider()
            val leftRightItemDecoration = flexibleDividerDecorationBuilder.build()

            val topBottomItemDecoration = DividerItemDecoration(parent.context, DividerItemDecoration.VERTICAL)
            topBottomItemDecoration.setDrawable(parent.context.resources.getDrawable(R.drawable.divider_vertical))

            recyclerView.layoutManager = LinearLayoutManager(parent.context)
            recyclerView.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            recyclerView.addItemDecoration(leftRightItemDecoration)
            recyclerView.addItemDecoration(topBottomItemDecoration)
            recyclerView.addItemDecoration(ItemOffsetDecoration(parent.context, R.dimen.item_offset))
            return ViewHolder(recyclerView)
        }
        // With no parent there is no context to build a RecyclerView from, so creation is left to
        // the base Binder.
        return super.getViewHolder(parent) as ViewHolder
    }

    override fun getViewHolderClass(): Class<ViewHolder> = ViewHolder::class.java

    override fun getItemClass(): Class<String> = String::class.java

    override fun getLayoutId() = 0

    class ViewHolder(itemView: View) : BaseViewHolder(itemView)

    /**
     * Pads every row on the left and only the first row on top, by a pixel size read once from a
     * dimension resource.
     */
    class ItemOffsetDecoration(private val mItemOffset: Int) : RecyclerView.ItemDecoration() {
        constructor(context: Context, @DimenRes itemOffsetId: Int) : this(context.resources.getDimensionPixelSize(itemOffsetId))

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            // Kotlin's indexed-set convention turns this into Rect.set(left, top, right, bottom).
            // With an offset of 16px, row 0 gets left 16 and top 16, and every later row gets left
            // 16 and top 0. Right and bottom stay 0.
            outRect[mItemOffset, if (parent.getChildAdapterPosition(view) == 0) mItemOffset else 0, 0] = 0
        }
    }
}
