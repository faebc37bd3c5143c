package io.amuse.android.domain.model.track.redux.contributor.role

/**
 * Role of an artist on a track.
 */
enum class ArtistRole {
    PRIMARY_ARTIST
}
