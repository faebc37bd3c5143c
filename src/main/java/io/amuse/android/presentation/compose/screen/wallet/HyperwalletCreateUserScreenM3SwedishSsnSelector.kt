/*
 * Store listener that copies the payee state's Swedish SSN into result on each store change; a
 * null value is written unchanged.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.runtime.MutableState

import io.amuse.android.domain.redux.AppState

import org.reduxkotlin.TypedStore

internal class HyperwalletCreateUserScreenM3SwedishSsnSelector(
    private val result: MutableState<String?>,
    private val store: TypedStore<*, *>,
) : () -> Unit {
    override fun invoke() {
        result.value = (store.state as AppState).hyperwalletPayeeState.swedishSSN

    }
}
