/*
 * Feeds artist profile items to a data-bound list adapter, giving every row the same layout and
 * binding each row's item object by position. Items can be appended one at a time, and each append
 * notifies the adapter of the single new row.
 */
package io.amuse.android.presentation.screens.navigation.tabs.artist.adapter

import androidx.annotation.LayoutRes
import io.amuse.android.BR
import io.amuse.android.R
import io.amuse.android.databinding.ArtistProfileItemBinding
import io.amuse.android.presentation.screens.navigation.tabs.artist.items.ArtistProfileItem
import io.amuse.android.util.databinding.BaseDataBoundAdapter
import io.amuse.android.util.databinding.DataBoundViewHolder

class ArtistProfilesAdapter(private val items: MutableList<ArtistProfileItem>) : BaseDataBoundAdapter() {
    override fun getItemCount(): Int = items.count()

    @LayoutRes
    override fun getItemLayoutId(position: Int): Int = R.layout.artist_profile_item

    /**
     * The cast to the profile row binding works because getItemLayoutId returns this one layout
     * for every position.
     */
    override fun bindItem(holder: DataBoundViewHolder, position: Int, payloads: List<Any?>) {
        (holder.binding as ArtistProfileItemBinding).apply {
            // the item variable
            setVariable(BR.item, items[position])
        }
    }

    fun addItem(item: ArtistProfileItem) {
        items += item
        // After the append the new item's index is count minus one, e.g. 0 for the first item and
        // 1 for the second.
        notifyItemInserted(items.count() - 1)
    }
}
