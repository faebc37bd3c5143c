/*
 * Each invoke() copies the disabled country code list from the store's release-builder state into
 * the MutableState it was built with, replacing the previous value.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.distribution

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

class DisabledCountriesCodeListSelector(
    private val result: MutableState<Any?>,
    private val store: TypedStore<*, *>,
) : () -> Unit {
    override fun invoke() {
        result.value = (store.state as AppState).rbState.disabledCountriesCodeList
    }
}
