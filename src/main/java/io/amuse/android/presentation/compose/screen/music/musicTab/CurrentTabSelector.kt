/*
 * Copies the store's current music tab into a Compose MutableState each time this function is
 * invoked.
 */
package io.amuse.android.presentation.compose.screen.music.musicTab

import io.amuse.android.domain.redux.musicTab.ReleaseTab as MusicTabs
import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

public class CurrentTabSelector(
    private val result: MutableState<MusicTabs>,
    private val store: TypedStore<AppState, Any>,
) : Function0<Unit> {

    /**
     * Overwrites the previous value, and composables reading result see the change.
     */
    public override operator fun invoke() {
        result.value = store.state.musicTabState.currentTab
    }
}
