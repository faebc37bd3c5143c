/*
 * Fills a selectable Spotify artist row with the name, a localized follower count, the artist
 * photo and a radio button. selectedArtist stores the single chosen artist, and each bind compares
 * against it.
 */
package io.amuse.android.ui.custom.views

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import com.sydalio.android.Sydalio
import io.amuse.android.R
import io.amuse.android.data.network.model.spotifyArtist.SpotifyArtistDto as SpotifyArtistModel
import io.amuse.android.misc.loadArtistPhoto
import io.amuse.android.util.Config
import io.c0nnector.github.least.BaseViewHolder
import io.c0nnector.github.least.Binder

class SpotifyArtistBinder : Binder<SpotifyArtistBinder.ViewHolder, SpotifyArtistModel>() {

    var selectedArtist: SpotifyArtistModel? = null

    override fun onBindViewHolder(viewHolder: ViewHolder, item: SpotifyArtistModel, position: Int) {

        val view = viewHolder.itemView
        // TextUtils.isEmpty also treats null as empty, so an artist with no followers value shows
        // "0".
        val description =
            if (TextUtils.isEmpty(item.followers)) "0" else item.followers

        Sydalio.setText(view.findViewById<TextView>(R.id.txtTitle)!!, item.name)
        // When the binder has no context, null is passed as the subtitle text.
        Sydalio.setText(
            view.findViewById<TextView>(R.id.txtSubtitle)!!,
            context?.let { Sydalio.getStringNoDefaultValue(it, R.string_legacy.artist_search_lbl_followers, description) }
        )

        view.findViewById<ImageView>(R.id.imgArtist)!!
            .loadArtistPhoto(item.hashedId, item.imageUrl, item.name, Config.DIMEN_50)

        view.findViewById<RadioButton>(R.id.btnRadio)!!.let {
            // The null check stops an artist with a null id from matching when nothing is
            // selected.
            it.isChecked = selectedArtist != null && item.id == selectedArtist?.id
        }
    }

    /**
     * Only stores the artist and does not unselect anything. The radio buttons change only when
     * rows are bound again.
     */
    fun toggleSelect(spotifyArtist: SpotifyArtistModel) {
        selectedArtist = spotifyArtist
    }

    override fun getViewHolderClass(): Class<ViewHolder> {
        return ViewHolder::class.java
    }

    override fun getItemClass(): Class<SpotifyArtistModel> {
        return SpotifyArtistModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.list_item_spotify_artist_select
    }

    class ViewHolder(itemView: View) : BaseViewHolder(itemView)
}
