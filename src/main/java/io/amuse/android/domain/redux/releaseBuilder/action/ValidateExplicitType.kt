/*
 * Packages a track, the release's track list and a chosen explicit type into a thunk action. When
 * executed, it runs validateExplicitTypeThunk with the context, store and dispatch function it
 * receives.
 */
package io.amuse.android.domain.redux.releaseBuilder.action

import android.content.Context
import io.amuse.android.domain.model.track.TrackExplicitType
import io.amuse.android.domain.model.track.redux.Track
import io.amuse.android.domain.redux.base.ThunkAction
import io.amuse.android.domain.redux.releaseBuilder.thunk.validateExplicitTypeThunk
import org.reduxkotlin.TypedStore

data class ValidateExplicitType(
    private val trackList: List<Track>,
    private val explicitType: TrackExplicitType?,
    private val track: Track
) : ThunkAction() {

    override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatch: (Any) -> Unit) {

        // Passes both the whole trackList and the single track. A null explicitType is forwarded
        // unchanged, so any handling of null is left to the thunk.
        validateExplicitTypeThunk(
            context = context,
            store = store,
            dispatch = dispatch,
            trackList = trackList,
            explicitType = explicitType,
            track = track
        )
    }
}
