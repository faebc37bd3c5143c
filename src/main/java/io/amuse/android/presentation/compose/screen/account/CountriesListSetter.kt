/*
 * Copies the configured countries list from the store into a Compose state whenever invoked,
 * reading the store at call time rather than at construction.
 */
package io.amuse.android.presentation.compose.screen.account

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.model.country.Country
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

private class CountriesListSetter(
    private val result: MutableState<List<Country>>,
    private val store: TypedStore<AppState, *>,
) : () -> Unit {
    override fun invoke() {
        result.value = store.state.configState.countriesList
    }
}
