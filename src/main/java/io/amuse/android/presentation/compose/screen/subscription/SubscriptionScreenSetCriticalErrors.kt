/*
 * Callback that copies the subscription state's critical errors from the store into the given
 * Compose state, replacing the old value on each run.
 */
package io.amuse.android.presentation.compose.screen.subscription

import androidx.compose.runtime.MutableState

import io.amuse.android.domain.redux.AppState

import org.reduxkotlin.TypedStore

class SubscriptionScreenSetCriticalErrors(
    private val result: MutableState<Any?>,
    private val store: TypedStore<Any?, Any>
) : () -> Unit {
    override fun invoke() {
        result.value =
            (store.state as AppState).subscriptionState.criticalErrors
    }
}
