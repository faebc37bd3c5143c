/*
 * Callback that reads the account state's free-tier-restricted flag from the store on each run and
 * writes it into the given Compose state.
 */
package io.amuse.android.presentation.compose.screen.subscription

import androidx.compose.runtime.MutableState

import io.amuse.android.domain.redux.AppState

import org.reduxkotlin.TypedStore

class SubscriptionScreenComponentSetFreeTierRestricted(
    private val result: MutableState<Boolean>,
    private val store: TypedStore<Any?, Any>
) : () -> Unit {
    override fun invoke() {
        result.value = (store.state as AppState).accountState.isFreeTierRestricted
    }
}
