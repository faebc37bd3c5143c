/*
 * Copies the store's nullable last update Instant into a Compose MutableState whenever invoked.
 */
package io.amuse.android.presentation.compose.screen.music.musicTab

import androidx.compose.runtime.MutableState
import kotlinx.datetime.Instant
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

public class LastUpdateSelector(
    private val result: MutableState<Instant?>,
    private val store: TypedStore<AppState, Any>,
) : Function0<Unit> {

    /**
     * A null Instant in the store is written through as null rather than skipped.
     */
    public override operator fun invoke() {
        result.value = store.state.musicTabState.lastUpdate
    }
}
