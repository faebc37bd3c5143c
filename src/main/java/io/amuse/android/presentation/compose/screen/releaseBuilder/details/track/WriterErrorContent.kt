/*
 * Shows the given writer error message as a full-width, start-aligned caption in the error colour,
 * as the content of an animated-visibility block.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.amuseTypography

internal class WriterErrorContent(
        private val writerError: String,
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        Text(
                text = writerError,
                modifier = Modifier
                        .padding(top = 8.dp)
                        .fillMaxWidth(),
                color = MixTapeColors.error2,
                style = amuseTypography().caption,
                textAlign = TextAlign.Start
        )
    }
}
