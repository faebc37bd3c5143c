/*
 * Each invoke() looks up the ORIGINAL_RELEASE_DATE entry among the release-builder distribution
 * validations and writes it, typed as a nullable ValidationModel, into the given MutableState.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.distribution

import androidx.compose.runtime.MutableState
import io.amuse.android.core.data.models.ValidationModel
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.releaseBuilder.state.DistributionValidation
import org.reduxkotlin.TypedStore

class OriginalReleaseDateValidationSelector(
    private val result: MutableState<Any?>,
    private val store: TypedStore<*, *>,
) : () -> Unit {
    override fun invoke() {
        // When the key is absent, the lookup gives null, and the nullable cast lets it through.
        result.value = (store.state as AppState).rbState.distributionValidations[DistributionValidation.ORIGINAL_RELEASE_DATE] as ValidationModel?
    }
}
