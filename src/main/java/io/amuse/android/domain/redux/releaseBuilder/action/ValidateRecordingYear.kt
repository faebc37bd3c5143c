/*
 * Thunk action that checks the recording year of one track by calling validateRecordingYearThunk
 * with the context, store and dispatch function it receives.
 */
package io.amuse.android.domain.redux.releaseBuilder.action

import android.content.Context
import io.amuse.android.domain.redux.base.ThunkAction
import io.amuse.android.domain.redux.releaseBuilder.thunk.validateRecordingYearThunk
import org.reduxkotlin.TypedStore

data class ValidateRecordingYear(
    private val recordingYear: Int,
    private val trackId: Long
) : ThunkAction() {

    override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatch: (Any) -> Unit) {

        // The recordingYear field is passed as the parameter originalRecordYear, and trackId
        // identifies which track the year belongs to.
        validateRecordingYearThunk(
            context = context,
            store = store,
            dispatch = dispatch,
            originalRecordYear = recordingYear,
            trackId = trackId
        )
    }
}
