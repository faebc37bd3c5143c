/*
 * Wraps AmuseM3Theme and adds two composition locals, one for Aurora colors and one for spacing.
 * The AuroraTheme object reads them inside content.
 */
package io.amuse.android.presentation.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import io.amuse.android.R

@Immutable
data class AuroraColors(
    val surfaceHighest: Color,
)

/**
 * Spacing scale in steps of 4dp: sizeN is N * 4dp.
 */
@Immutable
data class AuroraSpacing(
    val size4: Dp = 16.dp,
)

/**
 * There is no usable default here, so reading colors outside AuroraTheme throws with this message.
 */
private val LocalAuroraColors = staticCompositionLocalOf<AuroraColors> {
    error("No AuroraColors here: wrap the content in AuroraTheme")
}
/**
 * Spacing has a default, so it can be read even without AuroraTheme.
 */
private val LocalAuroraSpacing = staticCompositionLocalOf { AuroraSpacing() }

/**
 * The Material 3 theme of the app plus the Aurora colors and spacing, read through
 * AuroraTheme.colors and AuroraTheme.spacing.
 */
@Composable
fun AuroraTheme(content: @Composable () -> Unit) {
    // The locals are static, so a new value recomposes the whole content instead of only the
    // places that read it.
    CompositionLocalProvider(
        LocalAuroraColors provides AuroraColors(
            surfaceHighest = colorResource(R.color.md_theme_surfaceContainerHighest),
        ),
        LocalAuroraSpacing provides AuroraSpacing(),
    ) {
        AmuseM3Theme(content)
    }
}

object AuroraTheme {
    val colors: AuroraColors
        @Composable
        @ReadOnlyComposable
        get() = LocalAuroraColors.current

    val spacing: AuroraSpacing
        @Composable
        @ReadOnlyComposable
        get() = LocalAuroraSpacing.current
}
