/*
 * Binds an ArtistDto to a radio-button row that shows the name, the release count with the role,
 * and the photo, and checks the radio of the row whose id equals selectedId. The selection is kept
 * here, so PrimaryArtistRecyclerView has to rebind the rows after changing it before the radio
 * buttons update.
 */
package io.amuse.android.presentation.custom.views

import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import io.amuse.android.R
import io.amuse.android.data.network.model.artist.ArtistDto
import io.amuse.android.util.extension.capitalizeFirstChar
import io.amuse.android.util.extension.loadArtistPhoto
import io.amuse.android.util.getResString
import io.c0nnector.github.least.BaseViewHolder
import io.c0nnector.github.least.Binder

class PrimaryArtistBinder : Binder<PrimaryArtistBinder.ViewHolder, ArtistDto>() {

    /**
     * 0 serves as the no-selection value: no row is checked unless an artist's id is 0.
     */
    private var selectedId: Long = 0

    fun getSelectedId(): Long {
        return selectedId
    }

    fun setSelectedId(selectedId: Long) {
        this.selectedId = selectedId
    }

    override fun getItemClass(): Class<ArtistDto> {
        return ArtistDto::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.list_item_artist_select_radio_button
    }

    override fun getViewHolderClass(): Class<ViewHolder> {
        return ViewHolder::class.java
    }

    override fun onBindViewHolder(holder: ViewHolder, dto: ArtistDto, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.txtTitle)!!.text = dto.name

        // The role is passed through capitalizeFirstChar before formatting; a null role passes
        // an empty string into the format string.
        holder.itemView.findViewById<TextView>(R.id.txtSubtitle)!!.text = getResString(
            R.string.dialog_primary_artist_releases,
            dto.releasesCount,
            dto.role?.value?.capitalizeFirstChar() ?: ""
        )

        // Set on every bind, to true or false, so a recycled row never keeps the checked state of
        // the row it showed before.
        holder.itemView.findViewById<RadioButton>(R.id.btnRadio)!!.isChecked = dto.id == selectedId

        // The photo is loaded from the artist's id, Spotify image and name.
        holder.itemView.findViewById<ImageView>(R.id.imgLeft)!!.loadArtistPhoto(dto.id, dto.spotifyImage, dto.name)
    }

    class ViewHolder(itemView: View) : BaseViewHolder(itemView)
}
