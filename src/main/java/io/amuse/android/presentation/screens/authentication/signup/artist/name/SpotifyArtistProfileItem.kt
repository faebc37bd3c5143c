/*
 * An observable row for one Spotify artist. It starts selected when it equals the artist passed
 * in, and a click marks it selected, refreshes bound views through BR.selected and reports the
 * artist to the callback.
 */
package io.amuse.android.presentation.screens.authentication.signup.artist.name

import androidx.databinding.BaseObservable
import io.amuse.android.BR
import io.amuse.android.domain.model.spotifyArtist.SpotifyArtist
import kotlin.properties.Delegates

class SpotifyArtistProfileItem(
    val spotifyArtist: SpotifyArtist,
    artist: SpotifyArtist?,
    private val artistSelected: (SpotifyArtist) -> Unit
) : BaseObservable() {

    var selected by Delegates.observable(false) { _, _, _ ->
        notifyPropertyChanged(BR.selected)
    }

    init {
        selected = spotifyArtist == artist
    }

    fun onArtistClick() {
        selected = true
        artistSelected(spotifyArtist)
    }

}
