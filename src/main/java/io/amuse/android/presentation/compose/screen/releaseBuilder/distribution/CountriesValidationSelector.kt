/*
 * Each invoke() reads the COUNTRIES entry of the release-builder distribution validations from the
 * store and writes it into the shared MutableState, so composables reading that state see the
 * latest result.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.distribution

import androidx.compose.runtime.MutableState
import io.amuse.android.core.data.models.ValidationModel
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.releaseBuilder.state.DistributionValidation
import org.reduxkotlin.TypedStore

class CountriesValidationSelector(
    private val result: MutableState<Any?>,
    private val store: TypedStore<*, *>,
) : () -> Unit {
    override fun invoke() {
        // When the map has no entry for the key, the lookup gives null, and the nullable cast lets
        // that null through.
        result.value = (store.state as AppState).rbState.distributionValidations[DistributionValidation.COUNTRIES] as ValidationModel?
    }
}
