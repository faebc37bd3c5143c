/*
 * Maps account state gathered during signup into the artist request body. The Spotify page, image
 * and id are copied as they are, and only the name is chosen between two sources.
 */
package io.amuse.android.data.network.model.signup

import io.amuse.android.data.network.requestBody.artist.ArtistBody
import io.amuse.android.domain.DomainMapper
import io.amuse.android.domain.model.account.AccountStateData

class SignupArtistMapper : DomainMapper<AccountStateData, ArtistBody> {

    override fun fromDomainModel(model: AccountStateData): ArtistBody {
        // The Spotify artist's name is used when isArtistEmpty() reports false, so a picked
        // Spotify artist overrides the typed artistName; otherwise the typed name is sent.
        val name = if (model.spotifyArtist.isArtistEmpty().not()) model.spotifyArtist.name else model.artistName
        return ArtistBody(
            name = name,
            spotifyPage = model.spotifyArtist.url,
            spotifyImage = model.spotifyArtist.imageUrl,
            spotifyId = model.spotifyArtist.id
        )
    }

    @Deprecated("Not yet implemented", level = DeprecationLevel.ERROR)
    override fun toDomainModel(entity: ArtistBody): AccountStateData {
        TODO("Not yet implemented")
    }

}
