/*
 * Validates a track's split artists inside the action rather than in a separate thunk. It gets the
 * validation manager through the application-level Hilt entry point, runs the release split check
 * on the list and dispatches the result together with the track id.
 */
package io.amuse.android.domain.redux.releaseBuilder.action


import android.content.Context
import io.amuse.android.domain.model.track.redux.contributor.SplitArtist

import dagger.hilt.android.EntryPointAccessors

import io.amuse.android.di.entryPoint.AmuseEntrypoint
import io.amuse.android.domain.redux.base.ThunkAction

import org.reduxkotlin.TypedStore

data class ValidateTrackSplits(val trackId: Long, val trackSplits: List<SplitArtist>): ThunkAction() {

    override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatch: (Any) -> Unit) {
        // The entry point is looked up from the application on every execution, so any Context
        // tied to the Hilt application works here.
        val entryPoint: AmuseEntrypoint = EntryPointAccessors.fromApplication(
            context,
            AmuseEntrypoint::class.java
        )
        val model = entryPoint.provideValidationManager().releaseValidation.validateTrackSplits(
            splits = trackSplits
        )

        // Only the split list goes to the validator, so the track id is attached here to tie the
        // result to its track.
        dispatch(
            SplitsAction.UpdateTrackSplitsValidation(
                trackId,
                model
            )
        )
    }
}
