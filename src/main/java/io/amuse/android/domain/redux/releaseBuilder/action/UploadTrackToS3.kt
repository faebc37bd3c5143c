/*
 * Thunk action holding a track id and a file name that may be null. It is also marked BaseAction
 * and PrintableAction.
 */
package io.amuse.android.domain.redux.releaseBuilder.action

import android.content.Context
import io.amuse.android.domain.BaseAction
import io.amuse.android.domain.PrintableAction
import io.amuse.android.domain.redux.base.ThunkAction
import io.amuse.android.domain.redux.releaseBuilder.thunk.uploadTrackToS3Thunk
import org.reduxkotlin.TypedStore

data class UploadTrackToS3(val trackId: Long, val fileName: String?) : ThunkAction(), BaseAction,
    PrintableAction {
    /**
     * Adds no logic of its own: it forwards both fields, including a null fileName, to
     * uploadTrackToS3Thunk, which does all the work.
     */
    override suspend fun execute(context: Context, store: TypedStore<*, *>, next: (Any) -> Unit) {
        uploadTrackToS3Thunk(context, store, next, trackId, fileName)
    }
}
