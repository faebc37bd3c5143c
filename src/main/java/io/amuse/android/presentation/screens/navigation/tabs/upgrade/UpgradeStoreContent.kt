package io.amuse.android.presentation.screens.navigation.tabs.upgrade

import androidx.compose.runtime.Composable
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.subscription.SubscriptionReferenceType
import io.amuse.android.domain.redux.subscription.SubscriptionTypeReferenceItem
import io.amuse.android.presentation.compose.screen.subscription.SubscriptionScreen
import org.reduxkotlin.TypedStore

// Store-provider content for the upgrade tab: shows the subscription screen in upgrade mode.
val upgradeStoreContent: @Composable TypedStore<AppState, Any>.() -> Unit = {
    SubscriptionScreen(
        subscriptionTypeReferenceItem = SubscriptionTypeReferenceItem(
            referenceType = SubscriptionReferenceType.Upgrade,
        ),
    )
}
