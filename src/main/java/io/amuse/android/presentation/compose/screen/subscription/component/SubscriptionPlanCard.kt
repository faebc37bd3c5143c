/*
 * Draws one plan as a clickable card. Selection sets the border, the radio button and whether the
 * name and period are muted. The card and its radio button share one click handler, and an empty
 * period or intro price string leaves its line out.
 */
package io.amuse.android.presentation.compose.screen.subscription.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import io.amuse.android.domain.model.subscriptionPlan.SubscriptionPlan
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.appTypography

/**
 * One plan of the plan list: name, period and price, with a radio button unless it is the only
 * plan.
 */
@Composable
fun SubscriptionPlanCard(
    plan: SubscriptionPlan,
    selected: Boolean,
    isSingle: Boolean,
    onClick: () -> Unit,
) {
    // Name and period are muted only on an unselected card among several. A single plan always
    // shows at full strength.
    val textColor = if (selected || isSingle) MixTapeColors.onSurfaceDefault else MixTapeColors.onSurfaceMuted1
    // Only a selected card gets the primary-colored border.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = MixTapeColors.surface3,
        border = if (selected) BorderStroke(1.dp, MixTapeColors.primary) else null,
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A single plan has no radio button, so its text starts at the card's padding.
            if (!isSingle) {
                RadioButton(selected = selected, onClick = onClick)
                Spacer(modifier = Modifier.width(8.dp))
            }
            // weight(1f) gives this column the leftover width, which pushes the price column to
            // the card's end.
            Column(modifier = Modifier.weight(1f)) {
                Text(text = plan.name, style = appTypography().h5, color = textColor)
                if (plan.periodDisplay.isNotEmpty()) {
                    Text(text = plan.periodDisplay, style = appTypography().caption, color = textColor)
                }
            }
            Column(horizontalAlignment = Alignment.End) {
                // An empty priceDisplay falls back to periodPriceDisplay. Neither price line takes
                // textColor, so prices stay unmuted on unselected cards.
                Text(
                    text = plan.priceDisplay.ifEmpty { plan.periodPriceDisplay },
                    textAlign = TextAlign.End,
                    style = appTypography().subtitle1,
                )
                if (plan.introPriceDisplay.isNotEmpty()) {
                    Text(
                        text = plan.introPriceDisplay,
                        textAlign = TextAlign.End,
                        style = appTypography().caption,
                    )
                }
            }
        }
    }
}
