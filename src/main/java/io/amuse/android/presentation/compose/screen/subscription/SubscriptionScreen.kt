/*
 * Shows the subscription plans held in the redux store and turns a chosen plan into a purchase, a
 * downgrade or nothing. The one-argument overload mirrors the free-tier restriction flag into
 * Compose state and calls the full overload with an empty slot. The full overload mirrors the
 * subscription state and invitation data through one store subscription and asks for a refresh
 * once. From each snapshot it derives the offered plans, the selected tier and the button text. A
 * purchase problem arrives as an error type, which is shown as a snackbar and then reset.
 */
package io.amuse.android.presentation.compose.screen.subscription

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.amuse.android.R
import io.amuse.android.domain.model.subscriptionPlan.SubscriptionPlan
import io.amuse.android.domain.model.user.Tier
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.information.InformationAction
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.domain.redux.subscription.PurchaseThunk
import io.amuse.android.domain.redux.subscription.SubscriptionAction
import io.amuse.android.domain.redux.subscription.SubscriptionPlansState
import io.amuse.android.domain.redux.subscription.SubscriptionReferenceType
import io.amuse.android.domain.redux.subscription.SubscriptionSnackbarErrorType
import io.amuse.android.domain.redux.subscription.SubscriptionTypeReferenceItem
import io.amuse.android.domain.redux.subscription.isAvailable
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.appTypography
import io.amuse.android.presentation.compose.screen.subscription.component.SubscriptionPlansAndBuy
import io.amuse.android.presentation.compose.screen.subscription.component.SubscriptionsHeader
import org.reduxkotlin.compose.rememberStore

/**
 * The subscription screen of the upgrade tab: upgrade mode, with no top-bar actions.
 */
@Composable
fun SubscriptionScreen(subscriptionTypeReferenceItem: SubscriptionTypeReferenceItem) {
    val store = rememberStore<AppState>()
    // Seeded from the store at first composition, so the screen has a value before any store
    // notification. The effect is keyed on this remembered object, so it subscribes once per entry
    // into composition, not on every recomposition.
    val freeTierRestricted = remember { mutableStateOf(store.state.accountState.isFreeTierRestricted) }
    DisposableEffect(freeTierRestricted) {
        val unsubscribe = store.subscribe {
            freeTierRestricted.value = store.state.accountState.isFreeTierRestricted
        }
        // Unsubscribing on dispose stops the listener from writing into the state of a screen that
        // has left composition.
        onDispose { unsubscribe() }
    }
    // The empty slot never composes the content it is given, so the full overload's top-bar button
    // is not placed here.
    SubscriptionScreen(
        item = subscriptionTypeReferenceItem,
        freeTierRestricted = freeTierRestricted.value,
        slot = {},
    )
}

/**
 * Shows the plans of the store's subscription state with the current subscription marked, and
 * buys or changes the selected plan from the buy button and from the top-bar action that [slot]
 * places. An upsell offers only the plans whose tier includes the upsold feature.
 */
@Composable
fun SubscriptionScreen(
    item: SubscriptionTypeReferenceItem,
    freeTierRestricted: Boolean,
    slot: @Composable (@Composable RowScope.() -> Unit) -> Unit,
) {
    val store = rememberStore<AppState>()
    val dispatch = store.dispatch
    // Both values are kept current by the one subscription below, and the rest of the screen reads
    // only these states.
    val subscriptionState = remember { mutableStateOf(store.state.subscriptionState) }
    val invitationData = remember { mutableStateOf(store.state.navigationState.invitationData) }
    DisposableEffect(subscriptionState) {
        val unsubscribe = store.subscribe {
            subscriptionState.value = store.state.subscriptionState
            invitationData.value = store.state.navigationState.invitationData
        }
        onDispose { unsubscribe() }
    }
    // Keyed on Unit, so the refresh is dispatched once each time the screen enters composition.
    LaunchedEffect(Unit) {
        dispatch(SubscriptionAction.RefreshSubscriptions)
    }
    // At sign-up, Back (and the top bar's arrow) goes on without buying, as the confetti does after a purchase.
    BackHandler(item.referenceType == SubscriptionReferenceType.Signup) { dispatch(NavigationAction.ContinueFromSubscription(invitationData.value)) }

    val state = subscriptionState.value
    // Resolved here because stringResource is composable and cannot be called inside the effect.
    // Both Nothing and a null error type give null.
    val snackbarMessage = state.snackbarErrorType?.messageId()?.let { stringResource(it) }
    // Restarts whenever the error type changes. It shows the message resolved in that composition
    // and then dispatches the reset. With no message it does nothing.
    LaunchedEffect(state.snackbarErrorType) {
        if (snackbarMessage != null) {
            dispatch(InformationAction.ShowSnackBar(snackbarMessage))
            dispatch(SubscriptionAction.ResetSnackbarError)
        }
    }
    val currentSubscription = state.currentSubscription
    // No subscription, or a subscription without a current plan, counts as owning FREE.
    val ownedTier = currentSubscription?.currentPlan?.tier ?: Tier.FREE

    // The early return skips everything below, the slot included, while the confetti screen is
    // shown.
    if (state.showConfetti && currentSubscription != null) {
        ConfettiScreen(
            subscriptionTypeReferenceItem = item,
            currentlyOwnedSubscription = currentSubscription,
            dispatcher = dispatch,
            data = invitationData.value,
        )
        return
    }

    val plans = state.subscriptionPlanTemplates.filter { plan ->
        item.itemUpsell?.isAvailable(plan.tier) ?: true
    }
    // The fallback chain is: the stored selection if it is offered, else the owned tier's plan,
    // else the first plan, else FREE. Example: an upsell filtered out both the stored tier and the
    // owned FREE tier, so the first offered plan's tier is selected.
    val selectedTier = state.currentlySelectedTier.takeIf { tier -> plans.any { it.tier == tier } }
        ?: plans.firstOrNull { it.tier == ownedTier }?.tier
        ?: plans.firstOrNull()?.tier
        ?: Tier.FREE
    val isSelectedTierOwned = selectedTier == ownedTier
    val buttonText = when {
        isSelectedTierOwned -> stringResource(R.string.amuse_app_subscription_current_plan_button_text)
        ownedTier.isUpgraded() -> stringResource(R.string.amuse_app_subscription_change_button_text)
        else -> stringResource(R.string.amuse_app_subscription_buy_button_text)
    }

    // Order matters. FREE is caught before the value comparison, so it always goes to
    // downgradeToStart. Any tier whose value is not below the owned tier's is bought, but only
    // when the plan has a Google product id. Without one, nothing happens.
    val buySubscriptionPlan: (SubscriptionPlan) -> Unit = { plan ->
        when {
            plan.tier == ownedTier -> Unit
            plan.tier == Tier.FREE -> downgradeToStart { dispatch(it) }
            plan.tier.value < ownedTier.value -> downgradeToBoost { dispatch(it) }
            else -> plan.googleProductId?.let { productId ->
                dispatch(
                    PurchaseThunk(
                        currentSubscription = currentSubscription,
                        selectedPlan = plan,
                        productId = productId,
                    )
                )
            }
        }
    }
    // With no offered plans the selection falls back to FREE, and the button is disabled. It is
    // also disabled while a purchase runs.
    val canBuy = plans.isNotEmpty() && !isSelectedTierOwned && !state.purchaseInProgress

    // Buys the selected tier's plan through the same routing as the list button. If no plan has
    // that tier, the click does nothing.
    slot {
        TextButton(
            enabled = canBuy,
            onClick = { plans.firstOrNull { it.tier == selectedTier }?.let(buySubscriptionPlan) },
        ) {
            Text(text = buttonText, style = appTypography().button, color = MixTapeColors.onSurfaceDefault)
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
    ) {
        SubscriptionsHeader(
            modifier = Modifier.fillMaxWidth(),
            titleText = stringResource(R.string.pro_upsell_lbl_header_upgrade_your_career),
            subText = stringResource(R.string.pro_upsell_lbl_footer_upgrade_your_career),
            subscriptionTypeReferenceItem = item,
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The note appears only for a restricted user on FREE who did not arrive from an upsell.
        if (freeTierRestricted && ownedTier == Tier.FREE && item.referenceType != SubscriptionReferenceType.Upsell) {
            Text(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                text = stringResource(R.string.amuse_app_account_restricted_free_choose_plan),
                style = appTypography().body2,
                color = MixTapeColors.onSurfaceMuted1,
            )
        }
        val viewState = state.viewState
        // Any failed part of the view state, or any critical error, adds this text. The plans are
        // still listed below it.
        if (SubscriptionPlansState.Failure in listOf(viewState.googleBillingState, viewState.templateState, viewState.remoteApiState)
            || state.criticalErrors.isNotEmpty()
        ) {
            Text(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                text = stringResource(R.string.amuse_subscriptions_fetch_failed),
                style = appTypography().body2,
                color = MixTapeColors.error2,
            )
        }
        // Selecting a plan only dispatches SetSelected. The tier returns through the subscription
        // as currentlySelectedTier and goes through the fallback chain again.
        SubscriptionPlansAndBuy(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp),
            list = plans,
            tier = selectedTier,
            onPlanSelected = { plan -> dispatch(SubscriptionAction.SetSelected(plan.tier)) },
            buttonText = buttonText,
            isDisabled = !canBuy,
            buySubscriptionPlan = buySubscriptionPlan,
            isLoading = state.purchaseInProgress,
        )
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/** The snackbar text of a purchase problem; none for Nothing. */
private fun SubscriptionSnackbarErrorType.messageId(): Int? = when (this) {
    // The when has no else branch, so a new error type will not compile until it is mapped here.
    SubscriptionSnackbarErrorType.Nothing -> null
    SubscriptionSnackbarErrorType.UserCancelled -> R.string.amuse_subscription_purchase_cancelled
    SubscriptionSnackbarErrorType.CouldNotPurchase -> R.string.amuse_subscription_purchase_failed
    SubscriptionSnackbarErrorType.CouldNotVerifyPurchase -> R.string.amuse_subscription_purchase_not_verified
    SubscriptionSnackbarErrorType.GoogleAmuseBackendSyncFailed -> R.string.amuse_subscription_purchase_not_synced
    SubscriptionSnackbarErrorType.LongerTimeThanUsual -> R.string.amuse_subscription_purchase_taking_longer
    SubscriptionSnackbarErrorType.ConnectionLost -> R.string.amuse_billing_connection_lost
}
