/*
 * Shows the subscription screen for a navigation destination, building its reference item from
 * route arguments. It feeds the screen a free-tier flag kept current from the Redux store. It also
 * writes the subscription titlebar into the shared title and routes the top bar's back button to
 * the activity's back handling. The screen can push its own top bar actions through
 * SubscriptionActionsSlot.
 */
package io.amuse.android.presentation.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry

import io.amuse.android.R
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.subscription.ItemUpsell
import io.amuse.android.domain.redux.subscription.SubscriptionReferenceType
import io.amuse.android.domain.redux.subscription.SubscriptionTypeReferenceItem
import io.amuse.android.presentation.compose.screen.subscription.SubscriptionScreen

import org.reduxkotlin.compose.rememberStore

internal class SubscriptionContent(
    private val title: MutableState<String>,
    private val activity: SingleActivity,
    private val backOverrideDelegate: MutableState<(() -> Unit)?>,
    private val actionsDelegate: MutableState<(@Composable RowScope.() -> Unit)?>,
) : @Composable (NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        val store = rememberStore<AppState>()
        // Seeded once from the store's current state. Because the state object is remembered,
        // later writes to it recompose the screen.
        val freeTierRestricted = remember { mutableStateOf(store.state.accountState.isFreeTierRestricted) }
        // Keeps the free-tier flag in sync with the store while this screen is shown
        DisposableEffect(freeTierRestricted) {
            val unsubscribe = store.subscribe {
                freeTierRestricted.value = store.state.accountState.isFreeTierRestricted
            }
            onDispose {
                // Unsubscribing on dispose stops the store callback from writing to the state
                // after the screen leaves composition.
                unsubscribe()
            }
        }
        title.value = stringResource(id = R.string.amuse_app_subscriptions_titlebar)
        val upsellId = backStackEntry.arguments?.getString("upsellId")
        // Without an arguments bundle the flag is false.
        val backOnFinish = backStackEntry.arguments?.getBoolean("backOnFinish") ?: false
        // Defaults to "Upgrade" when absent. valueOf below throws for any name that is not a
        // SubscriptionReferenceType constant.
        val referenceType = backStackEntry.arguments?.getString("referenceType") ?: "Upgrade"
        // Remembered per activity, so the same lambda instance is registered on every
        // recomposition.
        val onBack = remember(activity) { { activity.onBackPressed() } }
        SingleActivity.setNavigationBackOverride(backOverrideDelegate, onBack)
        SubscriptionScreen(
            item = SubscriptionTypeReferenceItem(
                referenceType = SubscriptionReferenceType.valueOf(referenceType),
                itemUpsell = upsellId?.let {
                    // With no upsellId the item carries null and valueOf is never called.
                    ItemUpsell.valueOf(upsellId)
                },
                backOnFinish = backOnFinish,
            ),
            freeTierRestricted = freeTierRestricted.value,
            slot = { actions -> SubscriptionActionsSlot(actionsDelegate).invoke(actions) },
        )
    }
}
