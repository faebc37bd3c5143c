/*
 * Binds each String item as a page holding its own vertical RecyclerView of track stream
 * summaries. setItems fills three adapters from one list, each in a different descending order:
 * total streams, streams over seven days, and release date. onBindViewHolder hands a page the
 * adapter for its position. getViewHolder builds the page's RecyclerView in code, with its layout
 * manager and decorations. The get*Items methods read back each adapter's current sorted list.
 */
package io.amuse.android.ui.custom.views

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import io.amuse.android.R
import io.amuse.android.core.repository.api.model.TrackStreamsSummaryModel
import io.amuse.android.ui.screens.navigation.streams.StreamsOverviewFragment
import io.c0nnector.github.least.BaseViewHolder
import io.c0nnector.github.least.Binder
import io.c0nnector.github.least.LeastAdapter
import io.c0nnector.github.least.ListItemListener

class TabItemBinder(
    context: Context?,
    listener: ListItemListener<TrackItemBinder.ViewHolder, TrackStreamsSummaryModel?>
) : Binder<TabItemBinder.ViewHolder, String>(context) {

    /**
     * popularAdapter and latestAdapter both use the ALL view type and differ only in sort order;
     * trendingAdapter uses WEEKLY.
     */
    private val popularAdapter: LeastAdapter<Any> = LeastAdapter.Builder()
        .binder(
            TrackItemBinder(context, StreamsOverviewFragment.ViewType.ALL).setListItemClickListener(
                listener
            )
        )
        .build(context)
    private val trendingAdapter: LeastAdapter<Any> = LeastAdapter.Builder()
        .binder(
            TrackItemBinder(
                context,
                StreamsOverviewFragment.ViewType.WEEKLY
            ).setListItemClickListener(listener)
        )
        .build(context)
    private val latestAdapter: LeastAdapter<Any> = LeastAdapter.Builder()
        .binder(
            TrackItemBinder(context, StreamsOverviewFragment.ViewType.ALL).setListItemClickListener(
                listener
            )
        )
        .build(context)

    /**
     * Each sort builds a new list, so the caller's list keeps its order. Null keys sort last when
     * descending, so totals 10, null, 30 become 30, 10, null.
     */
    fun setItems(items: List<TrackStreamsSummaryModel>) {
        popularAdapter.replace(items.sortedByDescending { it.total?.streamsTotal })
        trendingAdapter.replace(items.toList().sortedByDescending { it.total?.streams7d })
        latestAdapter.replace(items.toList().sortedByDescending { it.releaseDate })
    }

    /**
     * The unchecked cast holds because setItems only ever places TrackStreamsSummaryModel items in
     * this adapter; the trending and latest getters rely on the same rule.
     */
    fun getPopularItems(): List<TrackStreamsSummaryModel> {
        return popularAdapter.list as List<TrackStreamsSummaryModel>
    }

    fun getTrendingItems(): List<TrackStreamsSummaryModel> {
        return trendingAdapter.list as List<TrackStreamsSummaryModel>
    }

    fun getLatestItems(): List<TrackStreamsSummaryModel> {
        return latestAdapter.list as List<TrackStreamsSummaryModel>
    }

    /**
     * Every item gets a left offset, and only adapter position 0 also gets a top offset. With an
     * offset of 8px, the first row gets (8, 8, 0, 0) and later rows get (8, 0, 0, 0); a view with
     * no adapter position (-1) gets no top offset.
     */
    class ItemOffsetDecoration(private val mItemOffset: Int) : RecyclerView.ItemDecoration() {
        /**
         * Converts a dimension resource to whole pixels for the primary constructor.
         */
        constructor(context: Context, @DimenRes itemOffsetId: Int) : this(
            context.resources.getDimensionPixelSize(
                itemOffsetId
            )
        )

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // The set call below overwrites all four sides, so whatever super wrote is replaced.
            super.getItemOffsets(outRect, view, parent, state)
            val position = parent.getChildAdapterPosition(view)
            outRect.set(mItemOffset, if (position == 0) mItemOffset else 0, 0, 0)
        }
    }

    override fun getViewHolderClass(): Class<ViewHolder> {
        return ViewHolder::class.java
    }

    override fun getItemClass(): Class<String> {
        return String::class.java
    }

    override fun getLayoutId(): Int {
        // No layout is inflated for a non-null parent, because getViewHolder creates the
        // RecyclerView itself.
        return 0
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: String, position: Int) {
        val recyclerView = viewHolder.itemView as RecyclerView
        // A recycled page gets the list of the position it is bound at; a rebind at the same
        // position keeps its adapter. Position 1 shows trending, 2 latest, and 0 or any other
        // position popular.
        val pageAdapter = when (position) {
            1 -> trendingAdapter
            2 -> latestAdapter
            else -> popularAdapter
        }
        // Setting an adapter makes RecyclerView drop and rebuild its rows, so the adapter is
        // assigned only when the page must show a different list.
        if (recyclerView.adapter != pageAdapter) {
            recyclerView.adapter = pageAdapter
        }
    }

    /**
     * A null group falls back to the base Binder's holder, cast to this ViewHolder.
     */
    override fun getViewHolder(group: ViewGroup?): ViewHolder {
        return group?.let {
            val recycler = RecyclerView(it.context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // RecyclerView adds up the item offsets of all three decorations added below, so
                // each row's spacing combines both dividers with the left and top offset.
                val divider = HorizontalDividerItemDecoration.Builder(it.context)
                    .marginResId(R.dimen.list_small_legacy, R.dimen.list_padding_legacy)
                    .drawable(it.context.resources.getDrawable(R.drawable.shape_divider_horizontal))
                    .showLastDivider()
                    .build()
                val dividerBottom = DividerItemDecoration(
                    it.context,
                    DividerItemDecoration.VERTICAL
                ).apply {
                    setDrawable(it.context.resources.getDrawable(R.drawable.shape_divider_vertical_shadow))
                }
                layoutManager = LinearLayoutManager(it.context)
                // Turns off the overscroll edge effect for the page list.
                overScrollMode = View.OVER_SCROLL_NEVER
                addItemDecoration(divider)
                addItemDecoration(dividerBottom)
                addItemDecoration(ItemOffsetDecoration(it.context, R.dimen.item_offset_legacy))
            }

            ViewHolder(recycler)
        } ?: super.getViewHolder(group) as ViewHolder
    }

    class ViewHolder(itemView: View) : BaseViewHolder(itemView)
}
