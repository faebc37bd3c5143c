/*
 * Central palette of the Compose screens: plain Color constants for the dark MixTape look, plus
 * two resource-backed getters. amuseMockColors and TopBarContainer read the constants directly.
 * amuseColors takes only error2, and AmuseRippleTheme uses darkColorSecondary.
 */
package io.amuse.android.presentation.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import io.amuse.android.R

/**
 * Fixed colors are given as packed ARGB values and do not follow the theme. The two getters that
 * are composable read resources and therefore can follow the theme.
 */
object MixTapeColors {
    val accent1 = Color(0xFFA6BED0)
    val accent2 = Color(0xFFA6D0AF)
    val accent3 = Color(0xFFD0A6A6)
    val accent4 = Color(0xFFFA9C2D)

    /**
     * This is a getter, not a stored value. It is resolved on every read, so it can only be read
     * inside composition.
     */
    val darkColorSecondary: Color
        @Composable get() = colorResource(R.color.darkSecondaryVariant)

    val error1 = Color(0xFFDB0000)
    val error2 = Color(0xFFFF4141)
    val expanadedBgColor = Color(0xFF1C1C1C)

    val onBackground = Color(0xFFFFFFFF)
    val onError = Color(0xFFF3F3F3)
    val onPrimary = Color(0xFF070707)
    val onSurfaceDefault = Color(0xFFF3F3F3)
    val onSurfaceInverted = Color(0xFF070707)
    val onSurfaceMuted1 = Color(0xFFC4C4C4)
    val onSurfaceMuted2 = Color(0xFF9A9A9A)
    /**
     * This has the same ARGB value as surface3. Two other pairs also share values: onSurface5 with
     * surface5, and onContainerMuted3 with surface6.
     */
    val onSurfaceMuted3 = Color(0xFF141516)
    val onSurface5 = Color(0xFF2A2C2E)
    val onContainerMuted3 = Color(0xFF36383A)
    val primary = Color(0xFFFAE62D)
    val primaryVariant = Color(0xFFFFD600)

    val shadedGray: Color
        @Composable get() = colorResource(R.color.shadedGray)

    val success = Color(0xFF32B67A)
    val surface1 = Color(0xFF000000)
    val surface2 = Color(0xFF0C0D0D)
    val surface3 = Color(0xFF141516)
    val surface4 = Color(0xFF1E1E1E)
    val surface5 = Color(0xFF2A2C2E)
    val surface6 = Color(0xFF36383A)
    val surface7 = Color(0xFF444648)
    val surfaceInverted1 = Color(0xFFF3F3F3)
    val surfaceInverted2 = Color(0xFFC4C4C4)
    val disabled = Color(0xFF5C5C5C)
    val disabled2 = Color(0xFF757575)

    /**
     * Its alpha byte 0xBD is below 0xFF, so this dark gray is drawn partly see-through, unlike the
     * other constants here.
     */
    val transparent = Color(0xBD1E1E1E)
}
