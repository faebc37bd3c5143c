/*
 * Copies the five artist fields between the cached draft entity and SpotifyArtist, in both
 * directions.
 */
package io.amuse.android.data.cache.entity.releaseDraft.mapper

import io.amuse.android.data.cache.entity.releaseDraft.SpotifyArtistDraftEntity
import io.amuse.android.domain.model.spotifyArtist.SpotifyArtist

/**
 * Arguments are positional, so reordering either constructor's parameters would silently swap
 * these same-typed strings.
 */
fun SpotifyArtistDraftEntity.toViewData(): SpotifyArtist = SpotifyArtist(
    id,
    name,
    url,
    imageUrl,
    followers
)

fun SpotifyArtist.toDraftEntity(): SpotifyArtistDraftEntity = SpotifyArtistDraftEntity(
    id,
    name,
    url,
    imageUrl,
    followers
)
