/*
 * Copies the store's nullable release search visibility flag into a Compose MutableState when
 * invoked.
 */
package io.amuse.android.presentation.compose.screen.music.musicTab

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

public class ReleaseSearchIsShownSelector(
    private val result: MutableState<Boolean?>,
    private val store: TypedStore<AppState, Any>,
) : Function0<Unit> {

    /**
     * Null is written through as is, so readers see three states: true, false and null.
     */
    public override operator fun invoke() {
        result.value = store.state.musicTabState.releaseSearchIsShown
    }
}
