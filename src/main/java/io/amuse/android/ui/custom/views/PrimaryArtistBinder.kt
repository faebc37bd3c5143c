/*
 * Binds an ArtistModel to a selectable row with the artist's name, a subtitle with release count
 * and role, a radio button and a photo. Selection is held only in selectedId, and the radio button
 * is checked when the row's id equals it. Rows that are already on screen pick up a new selectedId
 * only when they are bound again.
 */
package io.amuse.android.ui.custom.views

import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import com.sydalio.android.Sydalio
import io.amuse.android.R
import io.amuse.android.core.repository.api.model.ArtistModel
import io.amuse.android.misc.getResString
import io.amuse.android.misc.loadArtistPhoto
import io.c0nnector.github.least.BaseViewHolder
import io.c0nnector.github.least.Binder

class PrimaryArtistBinder : Binder<PrimaryArtistBinder.ViewHolder, ArtistModel>() {

    /**
     * With the default of 0L, a row is checked only if its artist id is 0.
     */
    var selectedId = 0L

    override fun onBindViewHolder(viewHolder: ViewHolder, item: ArtistModel, position: Int) {

        Sydalio.setText(viewHolder.itemView.findViewById<TextView>(R.id.txtTitle), item.name)
        // A null role gives an empty string to the format string.
        Sydalio.setText(viewHolder.itemView.findViewById<TextView>(R.id.txtSubtitle), getResString(R.string.tos_releases, item.releasesCount, item.role?.value?.capitalize() ?: ""))
        // The checked state is set on every bind, so a recycled row never keeps a previous
        // artist's check.
        viewHolder.itemView.findViewById<RadioButton>(R.id.btnRadio).isChecked = item.id == selectedId
        viewHolder.itemView.findViewById<ImageView>(R.id.imgLeft).loadArtistPhoto(item.id, item.spotifyImage, item.name)
    }

    override fun getViewHolderClass() = ViewHolder::class.java

    override fun getItemClass() = ArtistModel::class.java

    override fun getLayoutId() = R.layout.list_item_artist

    class ViewHolder(itemView: View) : BaseViewHolder(itemView)

}
