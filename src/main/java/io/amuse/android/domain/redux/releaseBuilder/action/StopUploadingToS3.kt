/*
 * Thunk action holding a track id and a transfer id that may be null. When it runs, execute passes
 * the context, store and next, plus both fields unchanged, to stopUploadingToS3Thunk.
 */
package io.amuse.android.domain.redux.releaseBuilder.action

import android.content.Context
import io.amuse.android.domain.redux.base.ThunkAction
import io.amuse.android.domain.redux.releaseBuilder.thunk.stopUploadingToS3Thunk
import org.reduxkotlin.TypedStore

data class StopUploadingToS3(val trackId: Long, val transferId: Int?) : ThunkAction() {
    override suspend fun execute(context: Context, store: TypedStore<*, *>, next: (Any) -> Unit) {
        stopUploadingToS3Thunk(context, store, next, trackId, transferId)
    }
}
