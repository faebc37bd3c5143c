/*
 * Shows a release's tracks in a RecyclerView through data binding. Every position uses the same
 * track item layout, and bindItem gives that row its entry from the list along with the shared
 * details callback.
 */
package io.amuse.android.presentation.screens.navigation.tabs.releases.details.adapter

import io.amuse.android.BR
import io.amuse.android.R
import io.amuse.android.databinding.ReleaseDetailsTrackItemBinding
import io.amuse.android.presentation.screens.navigation.tabs.releases.details.ReleaseDetailsCallback
import io.amuse.android.util.databinding.BaseDataBoundAdapter
import io.amuse.android.util.databinding.DataBoundViewHolder

class ReleaseTrackAdapter(
    private val items: MutableList<Any>,
    private val callback: ReleaseDetailsCallback?
) : BaseDataBoundAdapter() {

    /**
     * Clears and refills the list passed to the constructor in place, so the caller's list object
     * changes as well. notifyDataSetChanged then rebinds every row.
     */
    fun setItems(data: List<Any>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun bindItem(holder: DataBoundViewHolder, pos: Int, payloads: List<Any>?) {
        // Generated data binding variable ids for the track item and the callback
        (holder.binding as ReleaseDetailsTrackItemBinding).setVariable(BR.item, items[pos])
        (holder.binding as ReleaseDetailsTrackItemBinding).setVariable(BR.callback, callback)
    }

    override fun getItemLayoutId(pos: Int) = R.layout.release_details_track_item

    override fun getItemCount() = items.size
}
