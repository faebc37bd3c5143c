/*
 * Maps each TrackVersion constant to its localized label inside Compose, reading strings through
 * stringResource so the text follows the current configuration. One variant gives a label for
 * every constant, including NONE. The other gives an empty string for NONE, so callers can show
 * nothing when no version applies. Both are @Composable and can only be called during composition.
 */
package io.amuse.android.presentation.compose.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import io.amuse.android.R
import io.amuse.android.domain.model.track.redux.TrackVersion

object TrackVersionStringUtil {

    /**
     * This when has no else branch and covers every constant, so adding a TrackVersion constant
     * stops this from compiling until a label is chosen here. REMASTERED reads a resource with a
     * different name from the one used in the variant below.
     */
    @Composable
    fun getTrackVersionStringFromRes(trackVersion: TrackVersion): String =
        when (trackVersion) {
            TrackVersion.NONE -> stringResource(R.string.release_track_version_none)
            TrackVersion.REMIX -> stringResource(R.string.release_track_version_remix)
            TrackVersion.INSTRUMENTAL -> stringResource(R.string.release_track_version_instrumental)
            TrackVersion.RADIO_EDIT -> stringResource(R.string.release_track_version_radio_edit)
            TrackVersion.ACOUSTIC_VERSION -> stringResource(R.string.release_track_version_acoustic)
            TrackVersion.REMASTERED -> stringResource(R.string.amuse_app_rb_track_version_remastered_label)
            TrackVersion.EXTENDED -> stringResource(R.string.release_track_version_extended)
            TrackVersion.DEMO -> stringResource(R.string.release_track_version_demo)
            TrackVersion.A_CAPPELLA -> stringResource(R.string.release_track_version_acapella)
            TrackVersion.FREESTYLE -> stringResource(R.string.release_track_version_freestyle)
            TrackVersion.LIVE -> stringResource(R.string.release_track_version_live)
            TrackVersion.KARAOKE -> stringResource(R.string.release_track_version_karaoke)
        }

    @Composable
    fun getTrackVersionStringFromResIgnoreNone(trackVersion: TrackVersion): String =
        when (trackVersion) {
            // NONE returns an empty string rather than a resource, so it renders as blank text.
            // Every other branch matches the variant above except REMASTERED.
            TrackVersion.NONE -> ""
            TrackVersion.REMIX -> stringResource(R.string.release_track_version_remix)
            TrackVersion.INSTRUMENTAL -> stringResource(R.string.release_track_version_instrumental)
            TrackVersion.RADIO_EDIT -> stringResource(R.string.release_track_version_radio_edit)
            TrackVersion.ACOUSTIC_VERSION -> stringResource(R.string.release_track_version_acoustic)
            TrackVersion.REMASTERED -> stringResource(R.string.release_track_version_remastered)
            TrackVersion.EXTENDED -> stringResource(R.string.release_track_version_extended)
            TrackVersion.DEMO -> stringResource(R.string.release_track_version_demo)
            TrackVersion.A_CAPPELLA -> stringResource(R.string.release_track_version_acapella)
            TrackVersion.FREESTYLE -> stringResource(R.string.release_track_version_freestyle)
            TrackVersion.LIVE -> stringResource(R.string.release_track_version_live)
            TrackVersion.KARAOKE -> stringResource(R.string.release_track_version_karaoke)
        }
}
