/*
 * Thunk action that, when executed, sends a track's writer list and its id, with context, store
 * and dispatch, to validateWritersThunk.
 */
package io.amuse.android.domain.redux.releaseBuilder.action

import android.content.Context
import io.amuse.android.domain.model.track.redux.contributor.Contributor
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.base.ThunkAction
import io.amuse.android.domain.redux.releaseBuilder.thunk.validateWritersThunk
import org.reduxkotlin.Dispatcher
import org.reduxkotlin.TypedStore

/**
 * writerList holds the same Contributor type that ValidateTrackVersion carries as contributorList.
 */
data class ValidateWriterList(
    private val writerList: List<Contributor>,
    private val trackId: Long,
) : ThunkAction() {

    override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatch: (Any) -> Unit) {
        validateWritersThunk(context, store, dispatch, writerList, trackId)
    }
}
