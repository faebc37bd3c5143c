/*
 * Draws an outlined Material button in the MixTape colours. It wraps onClick the same way
 * AmuseButtonM3 does, and its border colour follows enabled.
 */
package io.amuse.android.presentation.compose.component.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.amuseTypography

/**
 * Outlined counterpart of AmuseButton.
 */
@Composable
fun AmuseOutlinedButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // Rebuilt only when onClick changes, so the same wrapped handler is reused across
    // recompositions.
    val onClickWithDebounce by remember(onClick) {
        mutableStateOf(onClick.debouncePerformClick())
    }
    // Only the border depends on enabled here: primary when enabled, disabled otherwise. The
    // background and content colours are passed as fixed values.
    OutlinedButton(
        modifier = modifier,
        onClick = onClickWithDebounce,
        enabled = enabled,
        border = BorderStroke(1.dp, if (enabled) MixTapeColors.primary else MixTapeColors.disabled),
        colors = ButtonDefaults.outlinedButtonColors(
            backgroundColor = MixTapeColors.surface4,
            contentColor = MixTapeColors.primary,
        ),
    ) {
        Text(text = text, style = amuseTypography().button)
    }
}
