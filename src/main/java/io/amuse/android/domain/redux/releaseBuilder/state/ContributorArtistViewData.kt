/*
 * Immutable artist record with ids, name, ownership flag and image links, usable in Android
 * parcels and kotlinx.serialization.
 */
package io.amuse.android.domain.redux.releaseBuilder.state

import android.os.Parcelable
import io.amuse.android.domain.model.spotifyArtist.SpotifyArtist
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Only name lacks a default; every other field starts null or false.
 */
@Parcelize
@Serializable
data class ContributorArtistViewData(
    val id: Long? = null,
    val name: String,
    val appleId: String? = null,
    val spotifyId: String? = null,
    val spotifyArtist: SpotifyArtist? = null,
    val hasOwner: Boolean = false,
    val photoUrl: String? = null,
    val spotifyImage: String? = null,
) : Parcelable
