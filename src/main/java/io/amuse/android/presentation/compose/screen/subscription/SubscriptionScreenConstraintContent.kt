/*
 * Lays out the subscription screen inside a ConstraintLayout scope. It stacks a header, the plan
 * list with its buy button, a fallback state component, a compare-plans row and a terms-of-use
 * link from top to bottom, each stretched between the parent's edges. All data and callbacks
 * arrive as constructor properties; invoke reads them and sends user actions back out through
 * dispatcher, buySubscriptionPlan and uriHandler. Each pass resets the scope before any
 * constrainAs call and compares the scope's helper hash before and after, reporting a change
 * through onHelpersChanged.
 */
package io.amuse.android.presentation.compose.screen.subscription

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Compare
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Visibility
import io.amuse.android.R
import io.amuse.android.domain.model.user.Tier
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.domain.redux.subscription.SubscriptionAction
import io.amuse.android.domain.redux.subscription.SubscriptionTypeReferenceItem
import io.amuse.android.domain.redux.subscription.SubscriptionViewStates
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.amuseTypography
import io.amuse.android.presentation.compose.appTypography
import io.amuse.android.presentation.compose.screen.subscription.component.SubscriptionPlansAndBuy
import io.amuse.android.presentation.compose.screen.subscription.component.SubscriptionsHeader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Holds every input for one rendering as read-only constructor properties; the layout itself is
 * produced by calling the instance from inside composition.
 */
class SubscriptionScreenConstraintContent(
    val scope: ConstraintLayoutScope,
    val onHelpersChanged: () -> Unit,
    val headerText: String,
    val subtitleText: String,
    val subscriptionTypeReferenceItem: SubscriptionTypeReferenceItem,
    val subscriptionPlans: List<SubscriptionPlan>,
    val currentSelectedTier: Tier?,
    val dispatcher: (Any) -> Unit,
    val buttonText: String,
    val isSelectedTierOwned: Boolean,
    val buySubscriptionPlan: (SubscriptionPlan) -> Unit,
    val purchaseInProgress: Boolean,
    val subscriptionPlansViewState: SubscriptionViewStates,
    val criticalErrors: List<Message>,
    val isNotSuccessAndNotSignup: Boolean,
    val isFreeTierRestricted: State<Boolean>,
    val coroutineScope: CoroutineScope,
    val bottomSheetScaffoldState: BottomSheetScaffoldState,
    val termsOfUseText: AnnotatedString,
    val uriHandler: UriHandler,
) {
    /**
     * Builds all five widgets against the same scope in one pass. Values reach it only through the
     * properties, so showing different plain values needs a new instance; isFreeTierRestricted is
     * the exception, since it is read through its State.
     */
    @Composable
    operator fun invoke() {
        // Remember the helpers state before laying out, so changes can be reported afterwards
        val helpersHashCode = scope.helpersHashCode
        // Clears the constraints left by the previous pass, so the references and links below
        // start fresh rather than adding to old ones.
        scope.reset()
        with(scope) {
            // Exactly five references are destructured. Each widget claims one through
            // constrainAs, and later widgets link to earlier ones by these names.
            val (subscriptionHeaderRef,
                plansAndBuyRef,
                plansStateComponentRef,
                comparePlansButtonRef,
                termsRef) = createRefs()

            SubscriptionsHeader(
                modifier = Modifier.constrainAs(subscriptionHeaderRef) {
                    // Pinned to the parent's top; every other widget hangs below this one through
                    // the chain of top links.
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
                headerText = headerText,
                subtitle = subtitleText,
                subscriptionTypeReferenceItem = subscriptionTypeReferenceItem
            )

            // Selecting a plan is wrapped in SubscriptionAction.SelectTier and sent through the
            // untyped dispatcher, while buying goes straight to buySubscriptionPlan.
            SubscriptionPlansAndBuy(
                modifier = Modifier
                    .constrainAs(plansAndBuyRef) {
                        top.linkTo(subscriptionHeaderRef.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .padding(start = 16.dp, end = 16.dp),
                subscriptionPlans = subscriptionPlans,
                currentSelectedTier = currentSelectedTier,
                handleSelect = { tier: Tier -> dispatcher(SubscriptionAction.SelectTier(tier)) },
                buttonText = buttonText,
                isSelectedTierOwned = isSelectedTierOwned,
                buySubscriptionPlan = buySubscriptionPlan,
                purchaseInProgress = purchaseInProgress
            )

            SubscriptionPlansStateComponent(
                modifier = Modifier
                    .constrainAs(plansStateComponentRef) {
                        top.linkTo(plansAndBuyRef.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        // Acts only as a fallback. With an empty plan list it is Visible; with,
                        // say, three plans it is Gone.
                        visibility = if (subscriptionPlans.isEmpty()) Visibility.Visible else Visibility.Gone
                    },
                subscriptionPlansViewState = subscriptionPlansViewState,
                criticalMessageErrors = criticalErrors,
                subscriptionTypeReferenceItem = subscriptionTypeReferenceItem
            )

            Row(
                modifier = Modifier.constrainAs(comparePlansButtonRef) {
                    // When the free tier is restricted, the row anchors below the state component;
                    // otherwise it anchors directly below the plans block.
                    top.linkTo(
                        if (isFreeTierRestricted.value) plansStateComponentRef.bottom else plansAndBuyRef.bottom
                    )
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // The whole row is hidden unless isNotSuccessAndNotSignup is true, yet the
                    // terms text still links to this row's bottom.
                    visibility = if (isNotSuccessAndNotSignup) Visibility.Visible else Visibility.Gone
                }
                    .background(MixTapeColors.onPrimary)
                    .clickable {
                        coroutineScope.launch {
                            // Reports whether the bottom sheet was collapsed at the moment of the
                            // click, read before the toggle below can change it.
                            dispatcher(
                                NavigationAction.UpdateFreeTierTooltipShown(
                                    bottomSheetScaffoldState.bottomSheetState.isCollapsed
                                )
                            )
                            // The click handler returns at once. Inside the coroutine, the toggle
                            // waits 100 milliseconds, so the tooltip update is always sent first.
                            delay(100)
                            dispatcher(NavigationAction.ToggleComparePlansBottomSheet)
                        }
                    }
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                Icon(
                    imageVector = Icons.Filled.Compare,
                    tint = Color.White,
                    contentDescription = "Compare plans",
                )
                Spacer(modifier = Modifier.width(8.dp))
                // Uppercased with Locale.ROOT, so the result does not depend on the device
                // language's casing rules.
                Text(
                    text = stringResource(id = R.string.amuse_app_subscription_compare_plans).uppercase(
                        Locale.ROOT
                    ),
                    style = appTypography().body2
                )
            }

            // A tap collects the annotations covering the tapped character offset and opens the
            // first one's item as a URI, whatever its tag. A tap outside every annotation does
            // nothing.
            ClickableText(
                text = termsOfUseText,
                modifier = Modifier
                    .constrainAs(termsRef) {
                        top.linkTo(comparePlansButtonRef.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .padding(start = 16.dp, end = 16.dp),
                style = amuseTypography().caption.copy(
                    color = MixTapeColors.onSurfaceMuted2,
                    textAlign = TextAlign.Center
                ),
                onClick = { offset ->
                    termsOfUseText.getStringAnnotations(start = offset, end = offset)
                        .firstOrNull()
                        ?.let { uriHandler.openUri(it.item) }
                }
            )
        }
        // Calls onHelpersChanged only when this pass left the scope's helpers different from
        // before; an unchanged layout makes no call.
        if (scope.helpersHashCode != helpersHashCode) {
            onHelpersChanged()
        }
    }
}
