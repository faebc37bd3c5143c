/*
 * Sends each purchase-start action from the activity's action hooks to either the native Google
 * Play billing flow or the web pricing page, based on the current subscription; other actions are
 * ignored.
 */
package io.amuse.android.presentation.screens

import androidx.lifecycle.lifecycleScope
import io.amuse.android.core.data.utils.showWebPricingPage
import io.amuse.android.domain.model.subscription.shouldOpenNativeGooglePlayBillingFlow
import io.amuse.android.domain.redux.subscription.SubscriptionAction
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal class SingleActivityActionCollector(
    private val activity: SingleActivity,
) {

    suspend fun collect() {
        // collectLatest cancels a handler that is still running when a newer action arrives.
        // Launching the purchase in the activity's lifecycleScope keeps it running on its own,
        // bound to the activity's lifecycle instead.
        activity.actionHooks.actionStack.collectLatest { action ->
            when (action) {
                is SubscriptionAction.StartPurchase -> {
                    if (shouldOpenNativeGooglePlayBillingFlow(action.currentSubscription)) {
                        activity.lifecycleScope.launch {
                            activity.googlePlayBillingHelper.startPurchase(
                                activity,
                                action.productId,
                            )
                        }
                    } else {
                        activity.showWebPricingPage()
                    }
                }
            }
        }
    }
}
