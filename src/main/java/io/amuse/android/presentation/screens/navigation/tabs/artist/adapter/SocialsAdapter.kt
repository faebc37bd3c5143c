/*
 * Binds a list of social items through data binding: every row uses the same layout, and the item
 * at that position is set as its item variable.
 */
package io.amuse.android.presentation.screens.navigation.tabs.artist.adapter

import io.amuse.android.BR
import io.amuse.android.R
import io.amuse.android.databinding.ArtistSocialItemBinding
import io.amuse.android.presentation.screens.navigation.tabs.artist.items.socials.SocialItem
import io.amuse.android.util.databinding.BaseDataBoundAdapter
import io.amuse.android.util.databinding.DataBoundViewHolder

/**
 * The adapter keeps the caller's own list, so changes made to it outside addItem are never
 * announced to the adapter.
 */
class SocialsAdapter(private val items: MutableList<SocialItem>) : BaseDataBoundAdapter() {
    fun addItem(item: SocialItem) {
        items.add(item)
        // After the add, lastIndex is the new item's position: three items give index 2.
        notifyItemInserted(items.lastIndex)
    }

    override fun getItemCount(): Int = items.size
    override fun getItemLayoutId(position: Int) = R.layout.artist_social_item
    override fun bindItem(holder: DataBoundViewHolder, position: Int, payloads: List<Any>?) {
        // the social item
        (holder.binding as ArtistSocialItemBinding).setVariable(BR.item, items[position])
    }
}
