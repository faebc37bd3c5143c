/*
 * Lays out a one-line hint with a caller-supplied icon slot, using the Material 3 theme's muted
 * text colour and small body style.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.distribution.releaseTiming

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * A hint line: the icon before the text, both centred vertically.
 */
@Composable
fun AmuseHintComponent(
    modifier: Modifier = Modifier,
    text: String,
    icon: @Composable () -> Unit,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon slot has no size or spacing applied here, so the caller sets both.
        icon()
        Text(
            text = text,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
