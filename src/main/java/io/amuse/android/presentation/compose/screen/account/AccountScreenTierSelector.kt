/*
 * Each invoke writes the tier of the current subscription's current plan into result. It writes
 * null when the subscription, the plan or the tier is missing.
 */
package io.amuse.android.presentation.compose.screen.account

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.model.user.Tier
import org.reduxkotlin.TypedStore

class AccountScreenTierSelector(
    private val result: MutableState<Tier?>,
    private val store: TypedStore<AppState, *>,
) : (() -> Unit) {
    override operator fun invoke() {
        result.value =
            store.state.subscriptionState.currentSubscription?.currentPlan?.tier
    }
}
