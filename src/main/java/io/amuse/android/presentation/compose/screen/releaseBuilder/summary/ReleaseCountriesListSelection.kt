/*
 * Each invocation reads the store's current state and assigns the release builder's
 * releaseCountriesList to the MutableState, so readers see the list as of the latest call.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.summary

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.model.distributionCountry.DistributionCountry
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

internal class ReleaseCountriesListSelection(
    private val result: MutableState<List<DistributionCountry>>,
    private val store: TypedStore<AppState, Any>
) : () -> Unit {
    override fun invoke() {
        result.value = store.state.rbState.releaseCountriesList
    }
}
