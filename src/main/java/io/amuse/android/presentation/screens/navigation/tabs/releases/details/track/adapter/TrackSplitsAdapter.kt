/*
 * Lists TrackSplitItem rows in a RecyclerView, binding each item and the shared, possibly null,
 * callback into the same split row layout. The list starts as passed in and grows only through
 * addItem, which keeps getItemCount in step with the insert notices.
 */
package io.amuse.android.presentation.screens.navigation.tabs.releases.details.track.adapter

import io.amuse.android.BR
import io.amuse.android.R
import io.amuse.android.databinding.TrackDetailsSplitItemBinding
import io.amuse.android.presentation.screens.navigation.tabs.releases.details.track.TrackDetailsCallback
import io.amuse.android.presentation.screens.navigation.tabs.releases.details.track.items.splits.TrackSplitItem
import io.amuse.android.util.databinding.BaseDataBoundAdapter
import io.amuse.android.util.databinding.DataBoundViewHolder

class TrackSplitsAdapter(
    private val items: MutableList<TrackSplitItem>,
    private val callback: TrackDetailsCallback?
) : BaseDataBoundAdapter() {

    /**
     * The notice uses size - 1 after the add, which is the index of the new last row.
     */
    fun addItem(item: TrackSplitItem) {
        items.add(item)
        notifyItemInserted(items.size - 1)
    }

    override fun bindItem(holder: DataBoundViewHolder, position: Int, payloads: List<Any?>) {
        // data-binding variable ids for the item and the callback
        (holder.binding as TrackDetailsSplitItemBinding).setVariable(BR.item, this.items[position])
        (holder.binding as TrackDetailsSplitItemBinding).setVariable(BR.callback, callback)
    }

    override fun getItemCount(): Int {
        return this.items.size
    }

    override fun getItemLayoutId(position: Int): Int {
        return R.layout.track_details_split_item
    }
}
