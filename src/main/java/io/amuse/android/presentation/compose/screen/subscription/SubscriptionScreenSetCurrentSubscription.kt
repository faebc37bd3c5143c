/*
 * Nothing here observes the store, so the held value refreshes only when invoked again.
 */
package io.amuse.android.presentation.compose.screen.subscription

import androidx.compose.runtime.MutableState

import io.amuse.android.domain.redux.AppState

import org.reduxkotlin.TypedStore

/** Copies the current subscription from the store into [result]. */
class SubscriptionScreenSetCurrentSubscription(
    private val result: MutableState<Any?>,
    private val store: TypedStore<Any?, Any>
) : () -> Unit {
    /**
     * The store's state must be an AppState, or the cast fails.
     */
    override fun invoke() {
        result.value = (store.state as AppState).subscriptionState.currentSubscription
    }
}
