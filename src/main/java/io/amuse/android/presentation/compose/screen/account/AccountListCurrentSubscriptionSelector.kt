/*
 * When invoked, copies the store's current subscription into the shared Compose state. The state
 * is left holding null when no subscription is set.
 */
package io.amuse.android.presentation.compose.screen.account

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.model.subscription.Subscription
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

class AccountListCurrentSubscriptionSelector(
    private val result: MutableState<Subscription?>,
    private val store: TypedStore<AppState, *>
) : () -> Unit {

    override fun invoke() {
        result.value = store.state
            .subscriptionState.currentSubscription
    }
}
