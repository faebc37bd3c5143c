/*
 * Writes the lyrics language from a TrackAction.SetLyricsLanguage action into the track, replacing
 * any earlier choice.
 */
package io.amuse.android.domain.redux.releaseBuilder.reducer

import io.amuse.android.domain.model.track.redux.Track
import io.amuse.android.domain.redux.releaseBuilder.action.RBAction
import io.amuse.android.domain.redux.releaseBuilder.action.TrackAction

internal class SetLyricsLanguageReducer(private val action: RBAction) : (Track) -> Track {

    /**
     * The action must be SetLyricsLanguage. Other Track fields stay as they are.
     */
    override fun invoke(rbTrackState: Track): Track = rbTrackState.copy(
        lyricsLanguage = (action as TrackAction.SetLyricsLanguage).lyricsLanguage
    )
}
