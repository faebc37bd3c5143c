package io.amuse.android.core.repository.api.model

/**
 * Primary artist reference holding only the artist id
 *
 * @property artistId to find artist
 */

data class PrimaryArtistBodyModel(val artistId: Long)
