/*
 * Store listener that writes the account user's country name into result on each store change,
 * after casting the untyped state to AppState.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.runtime.MutableState

import io.amuse.android.domain.redux.AppState
import io.amuse.android.util.extension.getCountryName

import org.reduxkotlin.TypedStore

internal class HyperwalletCreateUserScreenM3CountryNameSelector(
    private val result: MutableState<String>,
    private val store: TypedStore<*, *>,
) : () -> Unit {
    override fun invoke() {
        val user = (store.state as AppState).accountState.user
        // A null user or country gives an empty string, so result never holds null.
        result.value = user?.country?.let { getCountryName(it) } ?: ""

    }
}
