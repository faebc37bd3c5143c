/*
 * Shows a post-purchase celebration screen with a confetti animation, a welcome headline and a
 * tier badge, then leaves it through store actions. ConfettiScreen mirrors the store's
 * pro-to-boost downgrade flag into local state through a store subscription, and that flag chooses
 * the badge, the headline and whether a paid-until note appears. Once the layout reports it is
 * shown, a launched effect waits three seconds, or not at all after a back press, and then calls
 * navigateUserBack. navigateUserBack tracks the paywall conversion and routes by reference type.
 * When the screen leaves composition it resets the subscription state and clears the downgrade
 * flag.
 */
package io.amuse.android.presentation.compose.screen.subscription

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import io.amuse.android.R
import io.amuse.android.domain.model.invite.InvitationData
import io.amuse.android.domain.model.subscription.Subscription
import io.amuse.android.domain.model.user.Tier
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.account.AccountAction
import io.amuse.android.domain.redux.analytics.AnalyticsAction
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.domain.redux.subscription.SubscriptionAction
import io.amuse.android.domain.redux.subscription.SubscriptionReferenceType
import io.amuse.android.domain.redux.subscription.SubscriptionTypeReferenceItem
import io.amuse.android.domain.utils.getUpsellConversionTag
import io.amuse.android.presentation.compose.amuseColors
import io.amuse.android.presentation.compose.amuseTypography
import io.amuse.android.presentation.compose.appTypography
import io.amuse.android.presentation.compose.onShown
import io.amuse.android.util.extension.getActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.reduxkotlin.Dispatcher
import org.reduxkotlin.compose.rememberStore

@Composable
fun ConfettiScreen(
    subscriptionTypeReferenceItem: SubscriptionTypeReferenceItem,
    currentlyOwnedSubscription: Subscription,
    dispatcher: Dispatcher,
    data: InvitationData?,
) {
    val context = LocalContext.current
    val store = rememberStore<AppState>()

    // Seeded from the current store value so the first frame is correct before any action arrives.
    val proToBoostDowngrade = remember { mutableStateOf(store.state.subscriptionState.proToBoostDowngrade) }

    // Keep the downgrade flag in sync with the store while on screen
    DisposableEffect(proToBoostDowngrade) {
        // The listener runs after each dispatched action and copies the flag, so recomposition
        // follows store changes; the returned function detaches it.
        val unsubscribe = store.subscribe {
            proToBoostDowngrade.value = store.state.subscriptionState.proToBoostDowngrade
        }
        onDispose {
            unsubscribe()
        }
    }

    val lottieAnimation by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.confetti_animation))

    // Null when there is no current plan, which falls to the start badge below.
    val subscriptionLevel = currentlyOwnedSubscription.currentPlan?.tier

    // Example: a PRO tier with the downgrade flag set shows the boost badge, matching the
    // scheduled downgrade.
    val imageBadge = when (subscriptionLevel) {
        Tier.PRO -> {
            if (!proToBoostDowngrade.value) {
                R.drawable.ic_badge_pro
            } else {
                R.drawable.ic_badge_boost
            }
        }

        Tier.BOOST -> R.drawable.ic_badge_boost
        else -> R.drawable.ic_badge_start
    }

    // Flipped by onShown on the layout, and it gates the exit effect so the countdown starts only
    // once the screen is displayed.
    var isShown by remember { mutableStateOf(false) }
    // Set by a back press and used as an effect key, so changing it restarts the exit effect.
    var triggerExit by remember { mutableStateOf(false) }

    // Back does not pop directly; it goes through the same exit path so analytics, the activity
    // result and the resets still happen.
    BackHandler(enabled = true) {
        triggerExit = true
    }

    // Runs on leaving composition whatever the exit path, so Reset can be dispatched both here and
    // inside navigateUserBack.
    DisposableEffect(Unit) {
        onDispose {
            dispatcher(SubscriptionAction.Reset)
            dispatcher(SubscriptionAction.SetProToBoostDowngrade(false))
        }
    }

    // A change to any key cancels the running block and starts it again. Example: back pressed two
    // seconds into the delay sets triggerExit, and the restarted block skips the delay and
    // navigates at once.
    LaunchedEffect(currentlyOwnedSubscription.currentPlan?.tier?.isUpgraded(), triggerExit, isShown) {
        // Before the layout is shown, the effect does nothing and waits for isShown to change.
        if (!isShown) return@LaunchedEffect

        // Let the confetti play before leaving, unless the user pressed back
        if (triggerExit.not()) delay(3000)

        navigateUserBack(subscriptionTypeReferenceItem, dispatcher, context, data, currentlyOwnedSubscription)
    }

    val welcomeText = if (!proToBoostDowngrade.value) {
        stringResource(R.string.pro_success_message_lbl_welcome)
    } else {
        stringResource(R.string.amuse_app_subscription_confetti_screen_downgrade_scheduled_successfully)
    }

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(
                amuseColors().background,
            )
            .padding(16.dp)
            .onShown { isShown = true },
    ) {
        // textBoxBottom is only constrained when the downgrade note is composed.
        val (lottie, textBox, textBoxBottom) = createRefs()

        LottieAnimation(
            composition = lottieAnimation,
            modifier = Modifier.constrainAs(lottie) {
                // The animation fills the parent and, being declared first, is drawn behind the
                // text.
                width = Dimension.matchParent
                height = Dimension.matchParent
            },
        )

        Column(
            modifier = Modifier.constrainAs(textBox) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = welcomeText,
                style = amuseTypography().h4.copy(
                    color = colorResource(id = R.color.almost_white),
                    fontWeight = FontWeight.Bold,
                    letterSpacing = (-0.03).sp,
                ),
            )

            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                Text(
                    text = stringResource(R.string.pro_success_message_lbl_amuse),
                    modifier = Modifier
                        .height(50.dp)
                        .wrapContentSize(Alignment.Center),
                    style = appTypography().body2.copy(
                        color = amuseColors().onSurface,
                        fontWeight = FontWeight.Bold,
                        letterSpacing = (-0.03).sp,
                        fontSize = 60.sp,
                        platformStyle = PlatformTextStyle(
                            includeFontPadding = false,
                        ),
                    ),
                )

                Spacer(modifier = Modifier.width(8.dp))

                Image(
                    painter = painterResource(id = imageBadge),
                    contentDescription = null,
                )
            }
        }

        // The note appears only for a scheduled downgrade with a known paid-until value, which is
        // appended as text after the label.
        if (proToBoostDowngrade.value && currentlyOwnedSubscription.paidUntil != null) {
            val date = currentlyOwnedSubscription.paidUntil
            Column(
                modifier = Modifier.constrainAs(textBoxBottom) {
                    start.linkTo(parent.start, 16.dp)
                    end.linkTo(parent.end, 16.dp)
                    top.linkTo(textBox.bottom, 16.dp)
                },
            ) {
                Text(
                    text = "${stringResource(id = R.string.amuse_app_subscription_pro_boost_downgrade_text)} $date",
                    lineHeight = 22.sp,
                    style = appTypography().body2.copy(
                        color = amuseColors().onSurface,
                    ),
                )
            }
        }
    }
}

/**
 * Sends the paywall tracking event, then routes by item.referenceType on the main dispatcher, and
 * finally reports the purchase as completed.
 */
suspend fun navigateUserBack(
    item: SubscriptionTypeReferenceItem,
    dispatcher: Dispatcher,
    context: Context,
    data: InvitationData?,
    subscription: Subscription,
) {
    val conversionTag = item.itemUpsell.getUpsellConversionTag()
    dispatcher(AnalyticsAction.TrackPaywall(eventTag = conversionTag))

    // Switches to the main dispatcher because the branches finish the activity, set its result and
    // dispatch navigation.
    withContext(Dispatchers.Main) {
        when (item.referenceType) {
            SubscriptionReferenceType.Signup -> {
                dispatcher(NavigationAction.ContinueFromSubscription(data))
                dispatcher(AccountAction.RefreshUser)
                dispatcher(SubscriptionAction.Reset)
            }

            SubscriptionReferenceType.Upsell -> {
                // With backOnFinish set, the branch only pops navigation. Otherwise it returns
                // RESULT_OK with a true pro_purchase_result extra to the caller and finishes the
                // host activity. Both steps are skipped if getActivity returns null.
                if (item.backOnFinish) {
                    dispatcher(NavigationAction.Back)
                } else {
                    context.getActivity()?.also { origin ->
                        val intent = Intent()
                        intent.putExtra("pro_purchase_result", true)
                        origin.setResult(Activity.RESULT_OK, intent)
                    }
                    context.getActivity()?.finish()
                }

                // Every branch ends by refreshing the user and resetting subscription state.
                dispatcher(AccountAction.RefreshUser)
                dispatcher(SubscriptionAction.Reset)
            }

            SubscriptionReferenceType.Change -> {
                dispatcher(NavigationAction.Back)
                dispatcher(AccountAction.RefreshUser)
                dispatcher(SubscriptionAction.Reset)
            }

            else -> {
                dispatcher(AccountAction.RefreshUser)
                dispatcher(SubscriptionAction.Reset)
            }
        }

        // Dispatched after the route for every reference type, carrying the subscription that was
        // passed in.
        dispatcher(SubscriptionAction.PurchaseCompleted(subscription))
    }
}
