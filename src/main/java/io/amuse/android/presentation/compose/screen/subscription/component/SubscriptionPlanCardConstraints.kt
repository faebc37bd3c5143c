package io.amuse.android.presentation.compose.screen.subscription.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Constraints of SubscriptionPlanCardConstraintLayout: the radio button at the start (drawn only
 * when there is more than one plan), name and description beside it, the price column at the end.
 */
internal val radioButtonConstraints: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    bottom.linkTo(parent.bottom)
    start.linkTo(parent.start)
}

internal fun subscriptionTextConstraints(
    isOneEntry: Boolean,
    radioButton: ConstrainedLayoutReference,
): ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    // With one entry no radio button is drawn, so the text starts at the card's edge.
    if (isOneEntry) start.linkTo(parent.start) else start.linkTo(radioButton.end, margin = 8.dp)
}

internal fun descriptionConstraints(
    isOneEntry: Boolean,
    radioButton: ConstrainedLayoutReference,
    subscriptionTextRef: ConstrainedLayoutReference,
): ConstrainScope.() -> Unit = {
    top.linkTo(subscriptionTextRef.bottom)
    if (isOneEntry) start.linkTo(parent.start) else start.linkTo(radioButton.end, margin = 8.dp)
}

internal val columnConstraints: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    end.linkTo(parent.end)
}
