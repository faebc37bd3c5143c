package io.amuse.android.presentation.compose

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.runtime.Composable

/**
 * The dark palette of the release builder screens, built from the fixed MixTapeColors.
 */
@Composable
fun amuseMockColors(): Colors =
    darkColors(
        primary = MixTapeColors.primary,
        primaryVariant = MixTapeColors.primaryVariant,
        secondary = MixTapeColors.accent1,
        background = MixTapeColors.surface4,
        surface = MixTapeColors.surface5,
        error = MixTapeColors.error2,
        onPrimary = MixTapeColors.onPrimary,
        onSecondary = MixTapeColors.onPrimary,
        onBackground = MixTapeColors.onSurfaceDefault,
        onSurface = MixTapeColors.onSurfaceDefault,
        onError = MixTapeColors.onError,
    )

/**
 * Theme of the release builder: amuseMockColors() with the app typography.
 */
@Composable
fun RBAmuseMockTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colors = amuseMockColors(),
        typography = amuseTypography(),
        content = content,
    )
}
