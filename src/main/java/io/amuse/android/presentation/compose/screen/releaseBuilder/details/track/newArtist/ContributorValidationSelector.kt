/*
 * Copies the whole validation model for the contributor NAME field from the store into a Compose
 * state each time it is invoked.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track.newArtist

import androidx.compose.runtime.MutableState
import io.amuse.android.core.data.models.ValidationModel
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.releaseBuilder.state.ContributorBuilderValidation
import org.reduxkotlin.TypedStore

private class ContributorValidationSelector(
    private val result: MutableState<ValidationModel?>,
    private val store: TypedStore<*, *>
) : () -> Unit {
    override fun invoke() {
        val state = store.state as AppState
        // This keeps the full ValidationModel, unlike the error-list selector, and if the map has
        // no NAME entry the state is set to null rather than to an empty value.
        result.value = state.rbState.contributorBuilderValidation[ContributorBuilderValidation.NAME]
    }
}
