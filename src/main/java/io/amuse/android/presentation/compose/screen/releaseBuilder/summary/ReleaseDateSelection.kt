/*
 * Each invocation copies the release builder's release date into the MutableState. The value is
 * assigned unchanged, and since the state is nullable a null date is kept as null.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.summary

import androidx.compose.runtime.MutableState
import kotlinx.datetime.LocalDate
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

internal class ReleaseDateSelection(
    private val result: MutableState<LocalDate?>,
    private val store: TypedStore<AppState, Any>
) : () -> Unit {
    override fun invoke() {
        result.value = store.state.rbState.releaseDate
    }
}
