/*
 * Shows a column of subscription plan cards followed by a full-width buy button. Any plan whose
 * tier equals the given tier is copied with selected set; the others keep their own flag. Each
 * card sends its plan to onPlanSelected, and the button passes the first plan of the current tier
 * to buySubscriptionPlan.
 */
package io.amuse.android.presentation.compose.screen.subscription.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import io.amuse.android.domain.model.subscriptionPlan.SubscriptionPlan
import io.amuse.android.domain.model.user.Tier
import io.amuse.android.presentation.compose.component.button.AmuseButton

@Composable
fun SubscriptionPlansAndBuy(
    modifier: Modifier = Modifier,
    list: List<SubscriptionPlan> = listOf(SubscriptionPlan.start(), SubscriptionPlan.start(), SubscriptionPlan.start()),
    tier: Tier = Tier.FREE,
    onPlanSelected: (SubscriptionPlan) -> Unit = {},
    buttonText: String = "Buy",
    isDisabled: Boolean = false,
    buySubscriptionPlan: (SubscriptionPlan) -> Unit,
    isLoading: Boolean,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
    ) {
        // Only the plan matching the current tier is marked as selected; the others keep their state
        val processedList = list.map { if (it.tier == tier) it.copy(selected = true) else it }
        // Cards get the processed copies, so a plan of the current tier reaches onPlanSelected
        // with selected already true.
        processedList.forEach { plan ->
            SubscriptionPlanCard(
                plan = plan,
                selected = plan.selected,
                isSingle = list.size == 1,
                onClick = { onPlanSelected.invoke(plan) },
            )
            Spacer(modifier = Modifier.height(8.dp))
        }

        // The 8 dp spacer also follows the last card, so the gap before the button is 8 + 16 = 24
        // dp.
        Spacer(modifier = Modifier.height(16.dp))

        // The button is off while loading or when isDisabled is set; a click expects the original
        // list to hold a plan of the current tier, since first throws when none matches.
        AmuseButton(
            modifier = Modifier
                .fillMaxWidth(),
            enabled = !isDisabled && !isLoading,
            text = buttonText,
            isLoading = isLoading,
            onClick = { buySubscriptionPlan.invoke(list.first { it.tier == tier }) },
        )
    }
}
