/*
 * Shows a disclaimer before a subscription downgrade: it lists what the user will lose and offers
 * one confirm button whose action depends on the downgrade type. DowngradeSubscriptionScreen
 * copies the current subscription out of the redux AppState store into Compose state, keeps it
 * updated through a store listener, and passes section flags, that subscription and a dispatcher
 * to DowngradeToStartDisclaimerScreenComponent. The component keeps its own store-backed states
 * for the current subscription and the selected plan template. It stacks DisclaimerItem blocks in
 * a scrolling column, and its button sends navigation or purchase actions through the dispatcher.
 */
package io.amuse.android.presentation.compose.screen.subscription

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import io.amuse.android.R
import io.amuse.android.domain.model.subscription.Subscription
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.domain.redux.subscription.DowngradeType
import io.amuse.android.domain.redux.subscription.PurchaseThunk
import io.amuse.android.domain.redux.subscription.SubscriptionAction
import io.amuse.android.presentation.compose.amuseTypography
import io.amuse.android.presentation.compose.component.button.AmuseButton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.reduxkotlin.Dispatcher
import org.reduxkotlin.compose.rememberDispatcher
import org.reduxkotlin.compose.rememberStore

/**
 * Maps the downgrade type to section flags. Start shows the loss-of-access, fee and YouTube items,
 * Boost shows only the Pro-to-Boost item, and the one-artist-profile item is shown for both types.
 */
@Composable
fun DowngradeSubscriptionScreen(downgradeType: DowngradeType = DowngradeType.Start) {
    val store = rememberStore<AppState>()

    // remember keeps the first snapshot only; the store listener below rewrites it so later store
    // changes cause recomposition.
    val currentSubscription = remember {
        mutableStateOf(store.state.subscriptionState.currentSubscription)
    }

    // The key is the remembered state object, which stays the same across recompositions, so the
    // listener is registered once when the screen enters composition. onDispose removes it, so the
    // store stops writing into this state after the screen leaves.
    DisposableEffect(currentSubscription) {
        val unsubscribe = store.subscribe {
            currentSubscription.value =
                store.state.subscriptionState.currentSubscription
        }
        onDispose {
            unsubscribe()
        }
    }

    // The subscription passed here is used for the manage URL and the paid-until hint; the
    // component reads its own copy from the store for the purchase.
    DowngradeToStartDisclaimerScreenComponent(
        showLooseAccess = downgradeType == DowngradeType.Start,
        showOneArtistProfile = true,
        showFee = downgradeType == DowngradeType.Start,
        showYoutube = downgradeType == DowngradeType.Start,
        showProToBoost = downgradeType == DowngradeType.Boost,
        downgradeType = downgradeType,
        subscription = currentSubscription.value,
        dispatch = rememberDispatcher()
    )
}

/**
 * Defaults show every section and use an empty Subscription, with a null dispatcher whose button
 * clicks do nothing. The subscription parameter and the store-backed currentSubscription are
 * separate values used by different branches.
 */
@Suppress("LongMethod", "CyclomaticComplexMethod", "NestedBlockDepth")
@Composable
fun DowngradeToStartDisclaimerScreenComponent(
    showLooseAccess: Boolean = true,
    showOneArtistProfile: Boolean = true,
    showFee: Boolean = true,
    showYoutube: Boolean = true,
    showProToBoost: Boolean = true,
    downgradeType: DowngradeType = DowngradeType.Start,
    subscription: Subscription? = Subscription(),
    dispatch: Dispatcher? = null,
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val scrollState = rememberScrollState()
    val store = rememberStore<AppState>()

    // Same snapshot-plus-listener pattern as in DowngradeSubscriptionScreen; this copy is what
    // PurchaseThunk receives.
    val currentSubscription = remember {
        mutableStateOf(store.state.subscriptionState.currentSubscription)
    }

    DisposableEffect(currentSubscription) {
        val unsubscribe = store.subscribe {
            currentSubscription.value =
                store.state.subscriptionState.currentSubscription
        }
        onDispose {
            unsubscribe()
        }
    }

    val planStore = rememberStore<AppState>()
    // The store must hold a plan template whose tier equals currentlySelectedTier, because first
    // throws NoSuchElementException when none matches.
    val selectedSubscriptionPlan =
        remember {
            mutableStateOf(
                planStore.state.subscriptionState.subscriptionPlanTemplates.first {
                    it.tier ==
                        planStore.state.subscriptionState.currentlySelectedTier
                },
            )
        }

    // On every store change the listener runs the same lookup again, so a tier change in the store
    // replaces the plan used by the Boost button.
    DisposableEffect(selectedSubscriptionPlan) {
        val unsubscribe = planStore.subscribe {
            selectedSubscriptionPlan.value =
                planStore.state.subscriptionState.subscriptionPlanTemplates.first {
                    it.tier ==
                        planStore.state.subscriptionState.currentlySelectedTier
                }
        }
        onDispose {
            unsubscribe()
        }
    }

    val packageName = context.packageName

    // Builds the Google Play subscription management link from the passed subscription's
    // current-plan product id and this app's package name.
    val subscriptionGooglePlayManageUrl =
        "https://play.google.com/store/account/subscriptions?sku=${subscription?.currentPlan?.googleProductId}&package=$packageName"

    Column(
        modifier = Modifier
            .verticalScroll(scrollState)
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(id = R.string.subscription_disclaimer_lbl_header),
            color = colorResource(id = R.color.almost_white),
            textAlign = TextAlign.Center,
            style = amuseTypography().body2,
        )

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = stringResource(id = R.string.subscription_disclaimer_lbl_message),
            color = colorResource(id = R.color.grey_3),
            textAlign = TextAlign.Center,
            style = amuseTypography().body2,
        )

        Spacer(modifier = Modifier.height(48.dp))

        // Each flag adds one DisclaimerItem, and the items appear in the fixed order below no
        // matter which flags are set.
        if (showLooseAccess) {
            DisclaimerItem(
                icon = R.drawable.loose_pro_features,
                title = R.string.subscription_disclaimer_lbl_loose_access,
                description = R.string.subscription_disclaimer_lbl_loose_access_info,
            )
        }
        if (showOneArtistProfile) {
            DisclaimerItem(
                icon = R.drawable.one_artist_profile,
                title = R.string.subscription_disclaimer_lbl_one_artist,
                description = R.string.subscription_disclaimer_lbl_one_artist_info,
            )
        }
        // The hint is the resource text on its own when paidUntil is null; otherwise it is that
        // text, one space, and paidUntil's string form.
        if (showProToBoost) {
            DisclaimerItem(
                icon = null,
                title = R.string.amuse_app_subscription_pro_to_boost_downgrade_title,
                description = R.string.amuse_app_subscription_pro_to_boost_downgrade_description,
                descriptionHint = stringResource(id = R.string.amuse_app_subscription_pro_to_boost_downgrade_additional_text) + (subscription?.paidUntil?.let { " $it" } ?: ""),
            )
        }
        if (showFee) {
            DisclaimerItem(
                icon = R.drawable.pay_15_percent,
                title = R.string.subscription_disclaimer_lbl_fee,
                description = R.string.subscription_disclaimer_lbl_fee_info,
            )
        }
        if (showYoutube) {
            DisclaimerItem(
                icon = R.drawable.ic_social_youtube,
                title = R.string.subscription_disclaimer_lbl_youtube,
                description = R.string.subscription_disclaimer_lbl_youtube_info,
            )
        }

        // The when covers both DowngradeType values, so every type gets exactly one button.
        when (downgradeType) {
            DowngradeType.Start -> {
                // Main.immediate runs the dispatches on the main thread without posting them again
                // when the click already runs there.
                AmuseButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(id = R.string.amuse_app_subscription_downgrade_button_text),
                    onClick = {
                        coroutineScope.launch(Dispatchers.Main.immediate) {
                            // remove disclaimer screen
                            dispatch?.invoke(NavigationAction.Back)
                            // This is sent after Back, so the web page opens on top of the screen
                            // that was below the disclaimer.
                            dispatch?.invoke(
                                NavigationAction.OpenWebActivity(subscriptionGooglePlayManageUrl),
                            )
                        }
                    },
                )
            }
            // The work is launched on Dispatchers.IO. When the selected plan has no
            // googleProductId, the PurchaseThunk is skipped, but the flag and Back are still
            // dispatched.
            DowngradeType.Boost -> {
                AmuseButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = "I understand, schedule downgrade",
                    onClick = {
                        coroutineScope.launch(Dispatchers.IO) {
                            selectedSubscriptionPlan.value.googleProductId?.let { productId ->
                                dispatch?.invoke(
                                    PurchaseThunk(
                                        currentSubscription = currentSubscription.value,
                                        selectedPlan = selectedSubscriptionPlan.value,
                                        productId = productId,
                                    ),
                                )
                            }
                            // Switches back to the main thread before the state flag and
                            // navigation are dispatched. The flag is set before Back, so it is
                            // already in the store when the disclaimer is removed.
                            withContext(Dispatchers.Main.immediate) {
                                dispatch?.invoke(SubscriptionAction.SetProToBoostDowngrade(true))
                                dispatch?.invoke(NavigationAction.Back)
                            }
                        }
                    },
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * Emits its children straight into the caller's layout with no container of its own, so they stack
 * in the parent Column. The trailing 48dp spacer separates one item from the next.
 */
@Composable
fun DisclaimerItem(
    @DrawableRes icon: Int? = R.drawable.loose_pro_features,
    @StringRes title: Int = R.string.subscription_disclaimer_lbl_loose_access,
    @StringRes description: Int = R.string.subscription_disclaimer_lbl_loose_access_info,
    descriptionHint: String? = null,
) {
    // A null icon leaves out both the image and the 8dp spacer after it, so the title moves up to
    // the top of the item.
    icon?.let {
        Image(
            modifier = Modifier.width(150.dp).height(50.dp),
            painter = painterResource(id = icon),
            contentDescription = null,
            contentScale = ContentScale.Fit,
        )
        Spacer(modifier = Modifier.height(8.dp))
    }

    Text(
        text = stringResource(id = title),
        color = colorResource(id = R.color.almost_white),
        textAlign = TextAlign.Center,
        style = amuseTypography().body2,
    )

    Spacer(modifier = Modifier.height(8.dp))

    Text(
        text = stringResource(id = description),
        color = colorResource(id = R.color.grey_3),
        textAlign = TextAlign.Center,
        style = amuseTypography().body2,
    )

    // The hint uses the same grey colour as the description. It is shown only when a non-null
    // string is passed, and its own 8dp spacer comes with it.
    descriptionHint?.let {
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = descriptionHint,
            color = colorResource(id = R.color.grey_3),
            textAlign = TextAlign.Center,
            style = amuseTypography().body2,
        )
    }

    Spacer(modifier = Modifier.height(48.dp))
}
