/*
 * Bundles one track's trackVersion, remasteredYear, remixedMyself flag and contributor list in a
 * thunk action. Executing it forwards all of them, with context, store and dispatch, to
 * validateTrackVersionThunk, which does the actual checking.
 */
package io.amuse.android.domain.redux.releaseBuilder.action

import android.content.Context
import io.amuse.android.domain.model.track.redux.contributor.Contributor
import io.amuse.android.domain.model.track.redux.TrackVersion
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.base.ThunkAction
import io.amuse.android.domain.redux.releaseBuilder.thunk.validateTrackVersionThunk
import org.reduxkotlin.Dispatcher
import org.reduxkotlin.TypedStore

/**
 * Here trackVersion is required, while ValidateTrackTitle accepts a null one. remasteredYear may
 * be null and reaches the thunk as null.
 */
data class ValidateTrackVersion(
    private val trackVersion: TrackVersion,
    private val remasteredYear: Int?,
    private val remixedMyself: Boolean,
    private val contributorList: List<Contributor>,
    private val trackId: Long,
) : ThunkAction() {

    override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatch: (Any) -> Unit) {
        validateTrackVersionThunk(
            context,
            store,
            dispatch,
            trackVersion,
            remasteredYear,
            remixedMyself,
            contributorList,
            trackId,
        )
    }
}
