/*
 * The four SplitsAction classes are reducer actions that rbReducer routes by trackId to a
 * per-track reducer, so an ID matching no track leaves every track unchanged. NextStep and
 * ValidateAndAddArtist are nested here but extend ThunkAction rather than SplitsAction; the thunk
 * middleware runs them, and each execute only forwards its fields, with the context, store and
 * dispatch, to a release-builder thunk function.
 */
package io.amuse.android.domain.redux.releaseBuilder.action

import android.content.Context
import io.amuse.android.core.data.models.ValidationModel
import io.amuse.android.domain.BaseAction
import io.amuse.android.domain.PrintableAction
import io.amuse.android.domain.model.track.redux.Track
import io.amuse.android.domain.model.track.redux.contributor.SplitArtist
import io.amuse.android.domain.redux.base.ThunkAction
import io.amuse.android.domain.redux.releaseBuilder.thunk.validateAndAddSplitArtist
import io.amuse.android.domain.redux.releaseBuilder.thunk.validateSplitsScreen
import org.reduxkotlin.TypedStore

/**
 * Actions of the splits screen of the release builder; each one names the track it changes.
 */
sealed class SplitsAction : RBAction(), BaseAction, PrintableAction {

    data class AddSplitsArtist(val trackId: Long, val splitArtist: SplitArtist) : SplitsAction()

    data class DeleteSplitsArtist(val trackId: Long, val splitArtistIndex: Int) : SplitsAction()

    data class UpdateSplits(val trackId: Long, val splitUserIndex: Int, val rate: Int) : SplitsAction()

    data class UpdateTrackSplitsValidation(val trackId: Long, val validationModel: ValidationModel?) :
        SplitsAction()

    data class NextStep(val trackList: List<Track>) : ThunkAction() {
        override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatch: (Any) -> Unit) {
            validateSplitsScreen(context, store, dispatch, trackList)
        }
    }

    data class ValidateAndAddArtist(val trackId: Long, val artist: SplitArtist) : ThunkAction() {
        override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatch: (Any) -> Unit) {
            // Passes artist before trackId, the reverse of this class's field order.
            validateAndAddSplitArtist(context, store, dispatch, artist, trackId)
        }
    }
}
