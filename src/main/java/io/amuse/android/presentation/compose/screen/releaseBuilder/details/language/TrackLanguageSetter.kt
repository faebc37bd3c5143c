/*
 * Finds one track by its id in the release builder's track list and copies that track's language
 * into a Compose state on each invocation.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.language

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.model.track.redux.getById
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

class TrackLanguageSetter(
    private val result: MutableState<*>,
    private val store: TypedStore<*, *>,
    private val trackId: Long,
) : () -> Unit {
    /**
     * trackId is fixed at construction, so reading another track's language needs a new setter
     * instance.
     */
    override fun invoke() {
        // null when the track is not in the list
        (result as MutableState<Any?>).value =
            ((store.state as AppState).rbState.trackList.getById(trackId)?.trackLanguage)
    }
}
