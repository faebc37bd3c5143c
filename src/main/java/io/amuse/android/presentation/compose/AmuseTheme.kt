/*
 * Builds the app's Compose theme. AmuseTheme wraps content in a Material (v2) MaterialTheme that
 * uses amuseColors and the typography from appTypography. It then provides a Material3 ripple
 * configuration tinted with MixTapeColors.darkColorSecondary. amuseTypography starts from one
 * shared default Typography and copies each style, setting appFontFamily plus some size,
 * line-height or spacing overrides. The AmuseTheme object exposes colors by role, such as primary
 * and danger.
 */
package io.amuse.android.presentation.compose

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.RippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Composable
fun AmuseTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colors = amuseColors(),
        typography = appTypography()
    ) {
        // The ripple tint goes through the Material3 composition local, so it reaches only
        // components that read LocalRippleConfiguration. It applies to everything inside content.
        CompositionLocalProvider(
            LocalRippleConfiguration provides RippleConfiguration(
                color = MixTapeColors.darkColorSecondary
            ), content = content
        )
    }
}

@Composable
fun amuseTypography(): Typography =
    with(defaultTypography) {
        Typography(
            h1 = h1.copy(
                fontFamily = appFontFamily(),
                lineHeight = 24.sp
            ),
            h2 = h2.copy(
                fontFamily = appFontFamily()
            ),
            h3 = h3.copy(
                fontFamily = appFontFamily()
            ),
            h4 = h4.copy(
                fontFamily = appFontFamily(),
                fontSize = 28.sp
            ),
            h5 = h5.copy(
                fontFamily = appFontFamily(),
                fontSize = 24.sp,
                lineHeight = 32.sp
            ),
            h6 = h6.copy(
                fontFamily = appFontFamily(),
                fontSize = 20.sp,
                letterSpacing = 0.sp,
                lineHeight = 24.sp
            ),
            subtitle1 = subtitle1.copy(
                fontFamily = appFontFamily(),
                fontSize = 16.sp,
                lineHeight = 20.sp
            ),
            subtitle2 = subtitle2.copy(
                fontFamily = appFontFamily(),
                fontSize = 14.sp,
                lineHeight = 20.sp
            ),
            body1 = body1.copy(
                fontFamily = appFontFamily(),
                fontSize = 16.sp,
                lineHeight = 24.sp
            ),
            body2 = body2.copy(
                fontFamily = appFontFamily(),
                fontSize = 14.sp,
                lineHeight = 16.sp
            ),
            button = button.copy(
                fontFamily = appFontFamily(),
                fontWeight = FontWeight.Normal,
                fontSize = 14.sp,
                letterSpacing = 1.sp,
                lineHeight = 16.sp
            ),
            caption = caption.copy(
                fontFamily = appFontFamily(),
                fontSize = 12.sp,
                lineHeight = 16.sp
            ),
            overline = overline.copy(
                fontFamily = appFontFamily()
            )
        )
    }

/**
 * Created once when the file loads and shared by every amuseTypography call.
 */
private val defaultTypography = Typography()

@Composable
fun appTypography(): Typography = amuseTypography()

/**
 * Named colors of the app theme, for code that asks for a role rather than a palette entry.
 */
data class AmuseThemeColors(
    val primaryColor: Color,
    val dangerColor: Color,
)

object AmuseTheme {
    // The getter is composable and builds a new AmuseThemeColors on each read.
    val colors: AmuseThemeColors
        @Composable
        get() = AmuseThemeColors(
            primaryColor = MixTapeColors.primary,
            dangerColor = MixTapeColors.error2,
        )
}
