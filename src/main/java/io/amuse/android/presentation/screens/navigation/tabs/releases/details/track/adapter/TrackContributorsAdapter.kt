/*
 * Shows track contributors in a RecyclerView, binding each TrackContributorItem and the shared
 * callback into one contributor row layout. Items arrive one at a time through addItem, which
 * appends to the backing list and announces the insert, so getItemCount and bindItem always read
 * that same list.
 */
package io.amuse.android.presentation.screens.navigation.tabs.releases.details.track.adapter

import io.amuse.android.BR
import io.amuse.android.R
import io.amuse.android.databinding.TrackDetailsContributorItemBinding
import io.amuse.android.presentation.screens.navigation.tabs.releases.details.track.TrackDetailsCallback
import io.amuse.android.presentation.screens.navigation.tabs.releases.details.track.items.contributors.TrackContributorItem
import io.amuse.android.util.databinding.BaseDataBoundAdapter
import io.amuse.android.util.databinding.DataBoundViewHolder

class TrackContributorsAdapter(
    private val items: MutableList<TrackContributorItem>,
    private val callback: TrackDetailsCallback?
) : BaseDataBoundAdapter() {

    /**
     * Appends at the end, so the announced index is size - 1 after the add; for example, a list of
     * two grows to three and position 2 is announced as inserted.
     */
    fun addItem(item: TrackContributorItem) {
        items.add(item)
        notifyItemInserted(items.size - 1)
    }

    override fun bindItem(holder: DataBoundViewHolder, position: Int, payloads: List<Any?>) {
        // data-binding variable ids for the item and the callback
        (holder.binding as TrackDetailsContributorItemBinding).setVariable(
            31,
            this.items[position]
        )
        (holder.binding as TrackDetailsContributorItemBinding).setVariable(BR.callback, callback)
    }

    override fun getItemCount(): Int {
        return this.items.size
    }

    override fun getItemLayoutId(position: Int): Int {
        return R.layout.track_details_contributor_item
    }
}
