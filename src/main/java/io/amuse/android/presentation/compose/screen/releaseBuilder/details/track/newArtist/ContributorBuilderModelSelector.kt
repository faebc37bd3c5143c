/*
 * Copies the contributor builder model from the release builder state into a Compose state
 * whenever it is invoked.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track.newArtist

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

private class ContributorBuilderModelSelector(private val result: MutableState<Any?>, private val store: TypedStore<*, *>) : () -> Unit {
    override fun invoke() {
        val state = store.state as AppState
        // Each call overwrites the state, so invoking it after every dispatch keeps the state
        // matching the store's current model.
        result.value = state.rbState.contributorBuilderState.contributorBuilderModel
    }
}
