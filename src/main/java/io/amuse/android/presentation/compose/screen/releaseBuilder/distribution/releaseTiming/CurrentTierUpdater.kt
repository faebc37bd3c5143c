/*
 * Copies the tier of the current subscription's plan from the store into a Compose state holder
 * each time it is invoked.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.distribution.releaseTiming

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.model.user.Tier
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

internal class CurrentTierUpdater(
    private val result: MutableState<Tier?>,
    private val store: TypedStore<AppState, *>,
) : () -> Unit {
    override fun invoke() {
        // The safe calls make the result null when there is no current subscription or when that
        // subscription has no plan.
        result.value = store.state.subscriptionState.currentSubscription?.currentPlan?.tier
    }
}
