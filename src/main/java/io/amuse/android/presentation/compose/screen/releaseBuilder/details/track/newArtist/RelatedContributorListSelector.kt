/*
 * Copies the related contributor list, read directly from the release builder state, into a
 * Compose state on each invocation.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track.newArtist

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

private class RelatedContributorListSelector(
    private val result: MutableState<Any?>,
    private val store: TypedStore<*, *>
) : () -> Unit {
    override fun invoke() {
        val state = store.state as AppState
        // This reads from rbState itself and not from contributorBuilderState, unlike the picked
        // role and search field selectors.
        result.value = state.rbState.relatedContributorList
    }
}
