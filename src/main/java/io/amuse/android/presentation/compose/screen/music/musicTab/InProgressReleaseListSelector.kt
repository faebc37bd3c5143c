/*
 * Copies the store's in-progress release list, which may be null, into a Compose MutableState on
 * each invocation.
 */
package io.amuse.android.presentation.compose.screen.music.musicTab

import io.amuse.android.domain.model.release.Release as ReleaseDomain
import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

class InProgressReleaseListSelector(
    private val result: MutableState<List<ReleaseDomain>?>,
    private val store: TypedStore<AppState, Any>,
) : Function0<Unit> {

    /**
     * Reads the store at call time, so result stays stale until the next invocation.
     */
    public override operator fun invoke() {
        result.value = store.state.musicTabState.inProgressReleaseList
    }
}
