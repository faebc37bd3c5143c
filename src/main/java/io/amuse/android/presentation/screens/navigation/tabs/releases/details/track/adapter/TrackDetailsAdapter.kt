/*
 * Drives a mixed track-details list whose rows are a track summary, a splits list or a
 * contributors list, with each row's layout chosen from the item's runtime type. The base class
 * supplies the items, and this adapter sets the shared callback on every row before the base
 * binding runs.
 */
package io.amuse.android.presentation.screens.navigation.tabs.releases.details.track.adapter

import io.amuse.android.BR
import io.amuse.android.R
import io.amuse.android.presentation.screens.navigation.tabs.releases.details.track.TrackDetailsCallback
import io.amuse.android.presentation.screens.navigation.tabs.releases.details.track.items.TrackDetailsItem
import io.amuse.android.presentation.screens.navigation.tabs.releases.details.track.items.contributors.TrackContributorsListItem
import io.amuse.android.presentation.screens.navigation.tabs.releases.details.track.items.splits.TrackSplitsListItem
import io.amuse.android.util.databinding.DataBoundViewHolder
import io.amuse.android.util.databinding.MultiTypeDataBoundAdapter

class TrackDetailsAdapter(
    val callback: TrackDetailsCallback
) : MultiTypeDataBoundAdapter() {

    override fun bindItem(holder: DataBoundViewHolder, position: Int, payloads: List<Any?>) {
        // data-binding variable id for the callback
        holder.binding.setVariable(BR.callback, callback)
        // Hands the rest of the binding to the base class only after the callback variable is set
        // on the row.
        super.bindItem(holder, position, payloads)
    }

    override fun getItemLayoutId(position: Int): Int {
        // Any item type other than these three throws NotImplementedError, so a new row type needs
        // its own branch and layout here.
        return when (val item = getItem(position)) {
            is TrackDetailsItem -> R.layout.track_details_item
            is TrackSplitsListItem -> R.layout.track_details_split_list_item
            is TrackContributorsListItem -> R.layout.track_details_contributor_list_item
            else -> throw NotImplementedError("Item $item not implemented")
        }
    }
}
