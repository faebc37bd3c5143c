/*
 * Renders an original release date error message below an 8 dp gap, in the error color and aligned
 * to the end edge. Content is an extension on AnimatedVisibilityScope, so it can only be called
 * inside an AnimatedVisibility block.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.distribution

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.amuseTypography

internal class OriginalReleaseDateErrorContent(private val originalReleaseDateError: String) {

    @Composable
    fun AnimatedVisibilityScope.Content() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The 8 dp spacer is the first child of the column, so the gap always sits above the
            // message.
            Spacer(modifier = Modifier.height(8.dp))
            // The text fills the full width so that TextAlign.End has room to push the message to
            // the right edge. Without this, the text would wrap its content and show no end
            // alignment.
            Text(
                text = originalReleaseDateError,
                modifier = Modifier.fillMaxWidth(),
                color = MixTapeColors.error2,
                style = amuseTypography().body2,
                textAlign = TextAlign.End
            )
        }
    }
}
