/*
 * Copies the validation errors for the contributor NAME field out of the store into a Compose list
 * state on each call.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track.newArtist

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.releaseBuilder.state.ContributorBuilderValidation
import org.reduxkotlin.TypedStore

private class ContributorValidationErrorListSelector(
    private val result: MutableState<List<*>>,
    private val store: TypedStore<*, *>
) : () -> Unit {
    override fun invoke() {
        val state = store.state as AppState
        // A missing NAME entry and a null error list both end up as an empty list, so the state
        // never holds null.
        result.value = state.rbState.contributorBuilderValidation[ContributorBuilderValidation.NAME]?.validationErrorList.orEmpty()
    }
}
