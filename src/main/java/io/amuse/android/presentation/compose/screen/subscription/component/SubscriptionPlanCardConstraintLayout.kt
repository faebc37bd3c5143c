/*
 * Draws a subscription plan card into a ConstraintLayoutScope owned by the caller. The card holds
 * an optional radio button, a coloured plan title, a description and a right-aligned price column,
 * and each is placed by a named constraint value or builder. The Suppress annotation lets this
 * file use scope members that are otherwise not visible here, such as helpersHashCode and reset.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.amuse.android.presentation.compose.screen.subscription.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayoutScope

import io.amuse.android.presentation.compose.appTypography

/**
 * Every input is fixed at construction, so a new instance is needed when any value changes. The
 * scope it draws into is shared and changed in place.
 */
class SubscriptionPlanCardConstraintLayout(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val isOneEntry: Boolean,
    private val selected: Boolean,
    private val onClick: () -> Unit,
    private val subscriptionText: String,
    private val mappedSubscriptionColor: Color,
    private val subscriptionDescText: String,
    private val priceDisplayInner: String,
    private val priceSubtitle: String,
) {
    @Composable
    operator fun invoke() {
        // The hash is saved before reset so it can be compared with the value after this pass's
        // layout code has run.
        val helpersHashCode = scope.helpersHashCode
        // Clearing the scope lets createRefs and the helpers start fresh on every recomposition.
        scope.reset()
        with(scope) {
            // The fifth reference is created but never constrained
            val (radioButton, subscriptionTextRef, description, priceColumn, extraRef) = createRefs()
            // When there is only one entry the radio button is not drawn, but its reference is
            // still passed to the title and description builders along with isOneEntry.
            if (!isOneEntry) {
                RadioButton(
                    selected = selected,
                    onClick = onClick,
                    modifier = Modifier.constrainAs(radioButton, radioButtonConstraints),
                )
            }

            val h5Style = appTypography().h5
            Text(
                modifier = Modifier
                    .constrainAs(subscriptionTextRef, subscriptionTextConstraints(isOneEntry, radioButton)),
                text = subscriptionText,
                style = h5Style,
                color = mappedSubscriptionColor,
            )

            val captionStyle = appTypography().caption
            Text(
                modifier = Modifier
                    .constrainAs(description, descriptionConstraints(isOneEntry, radioButton, subscriptionTextRef)),
                text = subscriptionDescText,
                style = captionStyle,
                color = mappedSubscriptionColor,
            )

            Column(
                modifier = Modifier.constrainAs(priceColumn, columnConstraints),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The text fills the column's width, so End alignment places it at the right even
                // though the column aligns its children to Start.
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = priceDisplayInner,
                    textAlign = TextAlign.End,
                    style = appTypography().subtitle1,
                )

                // An empty subtitle adds no second line, so the column then holds only the price.
                if (priceSubtitle.isNotEmpty()) {
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = priceSubtitle,
                        textAlign = TextAlign.End,
                        style = appTypography().caption,
                    )
                }
            }
        }
        // The owner is told only when the helper hash differs from the one saved before reset.
        if (scope.helpersHashCode != helpersHashCode) {
            onHelpersChanged()
        }
    }
}
