/*
 * Copies the store's search field text into a Compose MutableState whenever this function is
 * invoked.
 */
package io.amuse.android.presentation.compose.screen.music.musicTab

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

public class SearchFieldSelector(
    private val result: MutableState<String>,
    private val store: TypedStore<AppState, Any>,
) : Function0<Unit> {

    /**
     * Reads the store at call time, so result stays stale until the next invocation.
     */
    public override operator fun invoke() {
        result.value = store.state.musicTabState.searchField
    }
}
