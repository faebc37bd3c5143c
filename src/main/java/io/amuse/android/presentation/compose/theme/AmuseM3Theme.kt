/*
 * Builds the app's Material 3 theme and wraps composable content in it. A dark color scheme is
 * filled from color resources, and shapes are passed through from whatever theme already encloses
 * the call. Typography starts from that enclosing theme's styles, with the app font and custom
 * sizes applied. Inside the new MaterialTheme, descendants get the scheme's onBackground as their
 * default content color.
 */
package io.amuse.android.presentation.compose.theme

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import io.amuse.android.R
import io.amuse.android.presentation.compose.appFontFamily

@Composable
fun AmuseM3Theme(content: @Composable () -> Unit) {
    // The colors are passed by position, so each resource lands in the darkColorScheme parameter
    // at the same place in its order; inserting or reordering a line shifts every color after it.
    // The primary color is passed a second time right after onSurfaceVariant, so that slot reuses
    // primary. The scheme is always dark here, whatever the device setting.
    val colors =
        darkColorScheme(
            colorResource(R.color.md_theme_primary),
            colorResource(R.color.md_theme_onPrimary),
            colorResource(R.color.md_theme_primaryContainer),
            colorResource(R.color.md_theme_onPrimaryContainer),
            colorResource(R.color.md_theme_inversePrimary),
            colorResource(R.color.md_theme_secondary),
            colorResource(R.color.md_theme_onSecondary),
            colorResource(R.color.md_theme_secondaryContainer),
            colorResource(R.color.md_theme_onSecondaryContainer),
            colorResource(R.color.md_theme_tertiary),
            colorResource(R.color.md_theme_onTertiary),
            colorResource(R.color.md_theme_tertiaryContainer),
            colorResource(R.color.md_theme_onTertiaryContainer),
            colorResource(R.color.md_theme_background),
            colorResource(R.color.md_theme_onBackground),
            colorResource(R.color.md_theme_surface),
            colorResource(R.color.md_theme_onSurface),
            colorResource(R.color.md_theme_surfaceVariant),
            colorResource(R.color.md_theme_onSurfaceVariant),
            colorResource(R.color.md_theme_primary),
            colorResource(R.color.md_theme_inverseSurface),
            colorResource(R.color.md_theme_inverseOnSurface),
            colorResource(R.color.md_theme_error),
            colorResource(R.color.md_theme_onError),
            colorResource(R.color.md_theme_errorContainer),
            colorResource(R.color.md_theme_onErrorContainer),
            colorResource(R.color.md_theme_outline),
            colorResource(R.color.md_theme_outlineVariant),
            colorResource(R.color.md_theme_scrim),
            colorResource(R.color.md_theme_surfaceBright),
            colorResource(R.color.md_theme_surfaceContainer),
            colorResource(R.color.md_theme_surfaceContainerHigh),
            colorResource(R.color.md_theme_surfaceContainerHighest),
            colorResource(R.color.md_theme_surfaceContainerLow),
            colorResource(R.color.md_theme_surfaceContainerLowest),
            colorResource(R.color.md_theme_surfaceDim),
        )

    // This call runs before the MaterialTheme below is entered, so it reads the shapes of an outer
    // theme, or Material 3 defaults if there is none.
    val shapes = MaterialTheme.shapes

    // Every m3Typography() call here also runs outside the new MaterialTheme, so each style is
    // copied from the enclosing typography, not from the one being built. Each of the fifteen
    // listed styles gets appFontFamily(). Properties not named in a copy keep their inherited
    // values; for example, displayLarge keeps its inherited size but gets a 24.sp line height.
    // labelLarge and labelMedium end with the same size, weight, letter spacing and line height.
    val typography =
        m3Typography().copy(
            displayLarge =
                m3Typography().displayLarge.copy(
                    fontFamily = appFontFamily(),
                    lineHeight = 24.sp,
                ),
            displayMedium =
                m3Typography().displayMedium.copy(
                    fontFamily = appFontFamily(),
                ),
            displaySmall =
                m3Typography().displaySmall.copy(
                    fontFamily = appFontFamily(),
                ),
            headlineLarge =
                m3Typography().headlineLarge.copy(
                    fontFamily = appFontFamily(),
                ),
            headlineMedium =
                m3Typography().headlineMedium.copy(
                    fontSize = 28.sp,
                    fontFamily = appFontFamily(),
                ),
            headlineSmall =
                m3Typography().headlineSmall.copy(
                    fontSize = 24.sp,
                    fontFamily = appFontFamily(),
                    lineHeight = 32.sp,
                ),
            titleLarge =
                m3Typography().titleLarge.copy(
                    fontSize = 20.sp,
                    fontFamily = appFontFamily(),
                    letterSpacing = 0.sp,
                    lineHeight = 24.sp,
                ),
            titleMedium =
                m3Typography().titleMedium.copy(
                    fontSize = 16.sp,
                    fontFamily = appFontFamily(),
                    lineHeight = 20.sp,
                ),
            titleSmall =
                m3Typography().titleSmall.copy(
                    fontSize = 14.sp,
                    fontFamily = appFontFamily(),
                    lineHeight = 20.sp,
                ),
            bodyLarge =
                m3Typography().bodyLarge.copy(
                    fontSize = 16.sp,
                    fontFamily = appFontFamily(),
                    lineHeight = 24.sp,
                ),
            bodyMedium =
                m3Typography().bodyMedium.copy(
                    fontSize = 14.sp,
                    fontFamily = appFontFamily(),
                    lineHeight = 16.sp,
                ),
            bodySmall =
                m3Typography().bodySmall.copy(
                    fontSize = 12.sp,
                    fontFamily = appFontFamily(),
                    lineHeight = 16.sp,
                ),
            labelLarge =
                m3Typography().labelLarge.copy(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = appFontFamily(),
                    letterSpacing = 1.sp,
                    lineHeight = 16.sp,
                ),
            labelMedium =
                m3Typography().labelMedium.copy(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = appFontFamily(),
                    letterSpacing = 1.sp,
                    lineHeight = 16.sp,
                ),
            labelSmall =
                m3Typography().labelSmall.copy(
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = appFontFamily(),
                    letterSpacing = 0.3.sp,
                    lineHeight = 14.sp,
                ),
        )

    // Colors, shapes and typography built above become the values that MaterialTheme.colorScheme,
    // shapes and typography return for everything inside this block.
    MaterialTheme(
        colorScheme = colors,
        shapes = shapes,
        typography = typography,
    ) {
        // MaterialTheme.colorScheme is read inside the block, so it resolves to the scheme just
        // built rather than an outer one; moving this provider outside would pick up the wrong
        // colors.
        CompositionLocalProvider(
            LocalContentColor provides MaterialTheme.colorScheme.onBackground,
            content = content,
        )
    }
}

/**
 * Returns the typography of the nearest enclosing MaterialTheme. It is composable because it reads
 * a composition local, so it can only be called during composition.
 */
@Composable
fun m3Typography(): Typography = MaterialTheme.typography
