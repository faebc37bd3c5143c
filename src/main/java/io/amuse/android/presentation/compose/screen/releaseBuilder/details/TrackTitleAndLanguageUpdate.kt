/*
 * Copies the release-level title and language onto a single track. It does this by dispatching two
 * actions, each keyed by that track's id.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details

import androidx.compose.runtime.State
import io.amuse.android.domain.model.language.Language
import io.amuse.android.domain.model.track.redux.Track
import io.amuse.android.domain.redux.releaseBuilder.action.TrackAction
import org.reduxkotlin.Dispatcher

internal class TrackTitleAndLanguageUpdate(
    private val dispatcher: Dispatcher,
    private val track: Track,
    private val releaseNameDelegate: State<String>,
    private val releaseLanguageDelegate: State<Language?>,
) {
    /**
     * The two State values are read at call time, not at construction, so each call sends the
     * latest title and language.
     */
    operator fun invoke() {
        // The title is sent as it stands, with no trimming here, unlike the SetReleaseTitle
        // dispatch on disposal.
        dispatcher(TrackAction.SetTrackTitle(track.trackId, releaseNameDelegate.value))
        // A null language is dispatched as is.
        dispatcher(TrackAction.SetTrackLanguage(track.trackId, releaseLanguageDelegate.value))
    }
}
