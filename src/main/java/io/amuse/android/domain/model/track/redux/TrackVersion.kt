/*
 * Lists the versions a track can have and gives each one a text through getResString, with one
 * string resource per constant.
 */
package io.amuse.android.domain.model.track.redux

import io.amuse.android.R
import io.amuse.android.util.getResString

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
    KARAOKE;

    /**
     * The version label as sent with a release, outside composition.
     */
    fun getStringFromRes(): String = when (this) {
        // The when is an expression over every constant, so a new constant without a branch here
        // fails to compile. The label never comes from the constant's name.
        NONE -> getResString(R.string.release_track_version_none)
        REMIX -> getResString(R.string.release_track_version_remix)
        INSTRUMENTAL -> getResString(R.string.release_track_version_instrumental)
        RADIO_EDIT -> getResString(R.string.release_track_version_radio_edit)
        ACOUSTIC_VERSION -> getResString(R.string.release_track_version_acoustic)
        REMASTERED -> getResString(R.string.amuse_app_rb_track_version_remastered_label)
        EXTENDED -> getResString(R.string.release_track_version_extended)
        DEMO -> getResString(R.string.release_track_version_demo)
        A_CAPPELLA -> getResString(R.string.release_track_version_acapella)
        FREESTYLE -> getResString(R.string.release_track_version_freestyle)
        LIVE -> getResString(R.string.release_track_version_live)
        KARAOKE -> getResString(R.string.release_track_version_karaoke)
    }
}
