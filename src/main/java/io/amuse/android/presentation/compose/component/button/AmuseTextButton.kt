/*
 * Wraps Material's TextButton as a button 48dp tall. It shows an optional leading icon followed by
 * the label in upper case, and fades to half opacity when disabled. The click handler is wrapped
 * through remember before it reaches TextButton. The label colour comes from the given colors for
 * the current enabled state.
 */
package io.amuse.android.presentation.compose.component.button

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import io.amuse.android.presentation.compose.amuseTypography

/**
 * Only text and onClick are required. All other parameters pass straight to TextButton, except
 * modifier, which gets the fixed height and the disabled alpha added.
 */
@Composable
fun AmuseTextButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    leadingIcon: @Composable (() -> Unit)? = null,
    text: String,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    elevation: ButtonElevation? = null,
    shape: Shape = MaterialTheme.shapes.small,
    colors: ButtonColors = ButtonDefaults.textButtonColors(),
    contentPadding: PaddingValues = ButtonDefaults.TextButtonContentPadding,
    textStyle: TextStyle = amuseTypography().button,
    onClick: () -> Unit,
) {
    // Keyed on onClick, so the wrapped handler is reused across recompositions and rebuilt only
    // when a different onClick instance arrives. A caller that passes a new lambda on every
    // recomposition gets a fresh wrapper each time.
    val onClickWithDebounce by remember(onClick) {
        mutableStateOf(onClick.debouncePerformClick())
    }
    TextButton(
        modifier = modifier.height(48.dp).then(if (enabled) Modifier else Modifier.alpha(0.5F)),
        onClick = onClickWithDebounce,
        enabled = enabled,
        interactionSource = interactionSource,
        elevation = elevation,
        shape = shape,
        colors = colors,
        contentPadding = contentPadding,
        content = {
            leadingIcon?.let {
                // Constrains the icon to a 17dp square, aligned top-start.
                Box(
                    modifier = Modifier.size(17.dp),
                    contentAlignment = Alignment.TopStart
                ) { leadingIcon() }
                // The 8dp gap exists only when an icon is given, so a label without an icon starts
                // at the content padding.
                Spacer(modifier = Modifier.width(8.dp))
            }
            Text(
                text = text.uppercase(),
                color = colors.contentColor(enabled).value,
                textAlign = TextAlign.Center,
                style = textStyle
            )
        })
}
