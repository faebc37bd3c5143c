/*
 * Store listener that sets result to true only when the user's country is "SE"; a missing user or
 * country gives false.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.runtime.MutableState

import io.amuse.android.domain.redux.AppState

import org.reduxkotlin.TypedStore

internal class HyperwalletCreateUserScreenM3IsSwedishUserSelector(
    private val result: MutableState<Boolean>,
    private val store: TypedStore<*, *>,
) : () -> Unit {
    override fun invoke() {
        result.value = (store.state as AppState).accountState.user?.country == "SE"

    }
}
