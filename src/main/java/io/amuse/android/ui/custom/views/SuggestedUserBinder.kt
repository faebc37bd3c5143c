/*
 * Binds a contributor artist into a small list row, filling the name text and artist photo and
 * marking the row selected. The selected state comes from the mutable selectedId, which is
 * compared with each item's id only at bind time. Changing selectedId therefore shows only on rows
 * that are bound again afterwards.
 */
package io.amuse.android.ui.custom.views

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.sydalio.android.Sydalio
import io.amuse.android.R
import io.amuse.android.core.repository.api.model.ContributorArtistModel
import io.amuse.android.misc.loadArtistPhoto
import io.c0nnector.github.least.BaseViewHolder
import io.c0nnector.github.least.Binder

class SuggestedUserBinder(context: Context) :
    Binder<SuggestedUserBinder.ViewHolder, ContributorArtistModel>(context) {
    /**
     * Resolved once at construction and passed to loadArtistPhoto for every row.
     */
    private val dimen = context.resources.getDimensionPixelOffset(R.dimen.list_item_icon_30dp)
    override fun getViewHolderClass(): Class<ViewHolder> = ViewHolder::class.java
    override fun getItemClass(): Class<ContributorArtistModel> = ContributorArtistModel::class.java
    override fun getLayoutId(): Int = R.layout.list_item_contributor_small

    override fun onBindViewHolder(
        viewHolder: ViewHolder,
        item: ContributorArtistModel,
        position: Int
    ) {
        viewHolder.itemView.apply {
            Sydalio.setText(findViewById<TextView>(R.id.textView), item.name)
            findViewById<ImageView>(R.id.imageView)!!
                .loadArtistPhoto(item.id, item.getImage(), item.name, dimen)
            // A null selectedId leaves every row unselected; with selectedId 5, only the row whose
            // item id is 5 is selected.
            isSelected = selectedId?.let { it == item.id } ?: false
        }
    }

    var selectedId: Long? = null

    class ViewHolder(itemView: View) : BaseViewHolder(itemView)
}
