/*
 * Feeds spotify_artist_item rows, binding each position's SpotifyArtistProfileItem to the layout's
 * item variable. updateItems swaps in a whole new list, and the selected state travels inside the
 * items themselves.
 */
package io.amuse.android.presentation.screens.authentication.signup.artist.name

import io.amuse.android.BR
import io.amuse.android.R
import io.amuse.android.domain.utils.clearAddAll
import io.amuse.android.util.databinding.BaseDataBoundAdapter
import io.amuse.android.util.databinding.DataBoundViewHolder

class SpotifyArtistsAdapter : BaseDataBoundAdapter() {

    private val items = mutableListOf<SpotifyArtistProfileItem>()

    override fun bindItem(holder: DataBoundViewHolder, position: Int, payloads: MutableList<Any>?) {
        // 7 is the generated data binding id of the layout's item variable
        holder.binding.setVariable(BR.item, items[position])
    }


    override fun getItemCount() = items.size

    override fun getItemLayoutId(position: Int) = R.layout.spotify_artist_item

    fun updateItems(updatedItems: List<SpotifyArtistProfileItem>) {
        items.clearAddAll(updatedItems)
        // No diffing is done, so every row is rebound, and an empty list leaves no rows.
        notifyDataSetChanged()
    }
}
