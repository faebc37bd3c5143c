/*
 * Shows or hides a column of content with an animation, and must be called from inside an existing
 * column. By default it fades in while growing vertically, and fades out while shrinking
 * vertically.
 */
package io.amuse.android.presentation.compose.component.animation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun ColumnScope.AnimatedVisibilityColumn(
    visible: Boolean,
    modifier: Modifier = Modifier,
    enter: EnterTransition = fadeIn() + expandVertically(),
    exit: ExitTransition = fadeOut() + shrinkVertically(),
    content: @Composable ColumnScope.() -> Unit,
) {
    // The caller's modifier goes on the animated wrapper rather than on the inner column.
    AnimatedVisibility(
        visible = visible,
        enter = enter,
        exit = exit,
        label = "AnimatedVisibility",
        modifier = modifier,
    ) {
        // The inner column takes no modifier, so its children always stack from the top and align
        // to the start.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = content,
        )
    }
}
