/*
 * Copies the language from a TrackAction.SetTrackLanguage action into the track's trackLanguage
 * field.
 */
package io.amuse.android.domain.redux.releaseBuilder.reducer

import io.amuse.android.domain.model.track.redux.Track
import io.amuse.android.domain.redux.releaseBuilder.action.RBAction
import io.amuse.android.domain.redux.releaseBuilder.action.TrackAction

internal class SetTrackLanguageReducer(private val action: RBAction) : (Track) -> Track {

    /**
     * The action's field is called language but lands in trackLanguage. Other fields are kept
     * unchanged.
     */
    override fun invoke(rbTrackState: Track): Track = rbTrackState.copy(
        trackLanguage = (action as TrackAction.SetTrackLanguage).language
    )
}
