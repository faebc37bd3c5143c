/*
 * Ripple theme for Material components: ripples take the resource-backed
 * MixTapeColors.darkColorSecondary as their color and use the library's default alpha values.
 */
@file:Suppress("DEPRECATION_ERROR")

package io.amuse.android.presentation.compose

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object AmuseRippleTheme : RippleTheme {
    @Composable
    override fun defaultColor(): Color = MixTapeColors.darkColorSecondary

    /**
     * Passing false asks for the dark-theme alpha values, which matches the dark palettes in this
     * package.
     */
    @Composable
    override fun rippleAlpha(): RippleAlpha = RippleTheme.defaultRippleAlpha(Color.White, false)
}
