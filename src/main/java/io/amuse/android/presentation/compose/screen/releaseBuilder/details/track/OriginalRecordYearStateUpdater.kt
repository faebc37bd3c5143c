/*
 * Copies one track's original record year from the store's release-builder track list into a
 * nullable Int Compose state on each invoke.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.model.track.redux.getById
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

internal class OriginalRecordYearStateUpdater(
    private val state: MutableState<Int?>,
    private val store: TypedStore<*, *>,
    private val trackId: Long,
) : () -> Unit {
    override fun invoke() {
        // The value is null when the track is absent or has no year set.
        state.value =
            (store.state as AppState)
                .rbState
                .trackList
                .getById(trackId)
                ?.originalRecordYear
    }
}
