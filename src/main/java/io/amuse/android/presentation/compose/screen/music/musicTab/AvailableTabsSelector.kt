/*
 * Copies the store's available tabs list into a Compose MutableState whenever this no-argument
 * function is invoked.
 */
package io.amuse.android.presentation.compose.screen.music.musicTab

import io.amuse.android.domain.redux.musicTab.ReleaseTab as MusicTabs
import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

public class AvailableTabsSelector(
    private val result: MutableState<List<MusicTabs>>,
    private val store: TypedStore<AppState, Any>,
) : Function0<Unit> {

    /**
     * Reads the store at call time, so result stays stale until the next invocation.
     */
    public override operator fun invoke() {
        result.value = store.state.musicTabState.availableTabs
    }
}
