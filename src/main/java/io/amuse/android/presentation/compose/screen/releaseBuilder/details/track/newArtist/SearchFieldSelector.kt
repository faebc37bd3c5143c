/*
 * Copies the contributor builder's search text from the store into a Compose string state on each
 * invocation.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track.newArtist

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

private class SearchFieldSelector(private val result: MutableState<String>, private val store: TypedStore<*, *>) : () -> Unit {
    override fun invoke() {
        val state = store.state as AppState
        // A null search field becomes an empty string, so the text state is never null.
        result.value = state.rbState.contributorBuilderState.searchField.orEmpty()
    }
}
