/*
 * Builds a display name for the current subscription tier and writes it into the shared Compose
 * state. The isFreeRestrictedDelegate flag is passed to getTierReadableName along with the tier.
 */
package io.amuse.android.presentation.compose.screen.account

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import io.amuse.android.domain.model.user.Tier
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

class AccountListTierNameSelector(
    private val result: MutableState<String>,
    private val store: TypedStore<AppState, *>,
    private val isFreeRestrictedDelegate: State<Boolean>,
) : () -> Unit {

    override fun invoke() {
        // With no subscription or no current plan, the tier falls back to Tier.FREE, so
        // getTierReadableName always receives a non-null tier.
        result.value = getTierReadableName(
            isFreeRestrictedDelegate.value,
            store.state.subscriptionState.currentSubscription?.currentPlan?.tier
                ?: Tier.FREE
        )
    }
}
