package io.amuse.android.domain.model.track.redux

/**
 * Version of a track in the release builder; NONE is a plain track.
 */
enum class TrackVersion {
    NONE,
    REMIX,
    INSTRUMENTAL,
    RADIO_EDIT,
    ACOUSTIC_VERSION,
    REMASTERED,
    EXTENDED,
    DEMO,
    A_CAPPELLA,
    FREESTYLE,
    LIVE,
    KARAOKE
}
