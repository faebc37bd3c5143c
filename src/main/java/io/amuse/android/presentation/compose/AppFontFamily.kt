package io.amuse.android.presentation.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import io.amuse.android.R

/**
 * The app's typeface, Brown Std, in its regular and bold weights.
 */
@Composable
fun appFontFamily(): FontFamily = FontFamily(
    Font(R.font.brown_std_regular, FontWeight.Normal),
    Font(R.font.brown_std_bold, FontWeight.Bold),
)
