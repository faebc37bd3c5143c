/*
 * Builds the app's Material buttons. AmuseButtonContent takes its colours from AmuseButtonType
 * unless explicit ButtonColors are given, and wraps onClick in a debounce so rapid repeat taps
 * fire once. AmuseButton fills that content with centred text, or with a spinner while loading.
 */
package io.amuse.android.presentation.compose.component.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.amuseTypography

/**
 * Sets the default colours and the elevation in AmuseButtonContent.
 */
enum class AmuseButtonType {
    PRIMARY,
    SECONDARY,
    TERTIARY,
}

/**
 * Wraps onClick so that calls arriving less than debounceTime milliseconds after the last accepted
 * one are dropped.
 */
fun (() -> Unit).debouncePerformClick(debounceTime: Long = 1000L): () -> Unit {
    // Each returned wrapper captures its own timestamp. Starting at 0 lets the first click
    // through.
    var lastClickTime = 0L
    return {
        val currentTime = System.currentTimeMillis()
        // Measured from the last accepted click, since dropped clicks leave lastClickTime
        // unchanged. With 1000 ms, clicks at t, t+400 and t+1000 fire, drop and fire: 1000 >= 1000
        // passes.
        if (currentTime - lastClickTime >= debounceTime) {
            lastClickTime = currentTime
            this()
        }
    }
}

@Composable
fun AmuseButtonContent(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    buttonType: AmuseButtonType = AmuseButtonType.PRIMARY,
    isEnabled: Boolean = true,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    buttonColors: ButtonColors? = null,
    content: @Composable RowScope.() -> Unit,
) {
    // Keyed on onClick, so the wrapper and its timestamp survive recomposition. A caller passing a
    // new lambda instance each time gets a new wrapper and a reset window each time.
    val onClickWithDebounce by remember(onClick) {
        mutableStateOf(onClick.debouncePerformClick())
    }
    // A non-null buttonColors replaces the type's colours, but buttonType still decides the
    // elevation.
    val colors = buttonColors ?: when (buttonType) {
        AmuseButtonType.PRIMARY -> ButtonDefaults.buttonColors(
            backgroundColor = MixTapeColors.primary,
            contentColor = MixTapeColors.onPrimary,
            disabledBackgroundColor = MixTapeColors.surface5,
            disabledContentColor = MixTapeColors.onSurfaceMuted2,
        )
        AmuseButtonType.SECONDARY -> ButtonDefaults.buttonColors(
            backgroundColor = MixTapeColors.surface5,
            contentColor = MixTapeColors.onSurfaceDefault,
            disabledBackgroundColor = MixTapeColors.surface4,
            disabledContentColor = MixTapeColors.onSurfaceMuted2,
        )
        AmuseButtonType.TERTIARY -> ButtonDefaults.buttonColors(
            backgroundColor = Color.Transparent,
            contentColor = MixTapeColors.primary,
            disabledBackgroundColor = Color.Transparent,
            disabledContentColor = MixTapeColors.disabled,
        )
    }
    // Only the debounced wrapper reaches Button; the raw onClick is never passed on.
    Button(
        modifier = modifier,
        onClick = onClickWithDebounce,
        enabled = isEnabled,
        colors = colors,
        elevation = if (buttonType == AmuseButtonType.TERTIARY) null else ButtonDefaults.elevation(),
        contentPadding = contentPadding,
        content = content,
    )
}

/**
 * The app's filled button. While isLoading, a progress indicator takes the place of the text.
 */
@Composable
fun AmuseButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    buttonType: AmuseButtonType = AmuseButtonType.PRIMARY,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    buttonColors: ButtonColors? = null,
    onClick: () -> Unit,
) {
    AmuseButtonContent(
        modifier = modifier,
        onClick = onClick,
        buttonType = buttonType,
        isEnabled = enabled,
        contentPadding = contentPadding,
        buttonColors = buttonColors,
    ) {
        // Loading does not disable the button: taps still pass through the debounce. The spinner
        // uses onPrimary whatever the button type.
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = MixTapeColors.onPrimary,
                strokeWidth = 2.dp,
            )
        } else {
            Text(
                text = text,
                textAlign = TextAlign.Center,
                style = amuseTypography().button,
            )
        }
    }
}
