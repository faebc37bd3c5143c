/*
 * Binds each ArtistModel to a radio-button row showing its name, capitalized role and photo. The
 * owning list sets selectedId, isPro and mainArtistId on this single binder, and every row bound
 * afterwards reads them. A change to those fields shows on screen only after the adapter rebinds
 * the rows.
 */
package io.amuse.android.ui.custom.views

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import com.sydalio.android.Sydalio

import io.amuse.android.R
import io.amuse.android.core.repository.api.model.ArtistModel
import io.amuse.android.misc.loadArtistPhoto
import io.c0nnector.github.least.BaseViewHolder
import io.c0nnector.github.least.Binder

class ArtistSwitchBinder : Binder<ArtistSwitchBinder.ViewHolder, ArtistModel>() {

    /**
     * Compared with each item's id; while it is 0L no row is checked unless an artist actually has
     * id 0.
     */
    var selectedId: Long = 0L
    var isPro: Boolean = false
    var mainArtistId: Long? = 0L

    class ViewHolder(itemView: View) : BaseViewHolder(itemView)

    override fun onBindViewHolder(viewHolder: ViewHolder, item: ArtistModel, position: Int) {
        Sydalio.setText(viewHolder.itemView.findViewById<TextView>(R.id.txtTitle), item.name)
        Sydalio.setText(
                viewHolder.itemView.findViewById<TextView>(R.id.txtSubtitle),
                item.role?.value?.capitalize())
        /**
         * Only the row whose id equals selectedId is checked, so at most one radio button per list
         * is on for distinct ids.
         */
        viewHolder.itemView.findViewById<RadioButton>(R.id.btnRadio)!!.isChecked =
                item.id == selectedId
        viewHolder.itemView.findViewById<ImageView>(R.id.imgLeft)!!
                .apply { loadArtistPhoto(item.id, item.spotifyImage, item.name) }

        // Artists other than the main one are dimmed unless the user is pro
        viewHolder.itemView.findViewById<ImageView>(R.id.imgLeft)!!.alpha =
                when {
                    item.id == mainArtistId || isPro -> 1.0f
                    else -> 0.3f
                }
        /**
         * The yellow circle shows only when the row is the main artist and isPro is false; a main
         * artist with isPro true, or any other artist, gets a transparent background.
         */
        viewHolder.itemView.findViewById<FrameLayout>(R.id.imgContainer)!!.setBackgroundResource(
                when {
                    item.id != mainArtistId || isPro -> R.color.transparent
                    else -> R.drawable.shape_circle_yellow
                })
    }

    override fun getViewHolderClass() = ViewHolder::class.java

    override fun getItemClass() = ArtistModel::class.java

    override fun getLayoutId() = R.layout.list_item_artist_select_radio_button
}
