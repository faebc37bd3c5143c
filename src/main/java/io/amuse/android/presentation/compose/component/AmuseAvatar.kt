/*
 * Draws a circular avatar for a name. AmuseAvatar shows a cropped network image when a URL is
 * given and otherwise falls back to a text avatar. The text avatar shows the first character of
 * the text on a circle colored by generateBackgroundColor, so the same text always gets the same
 * color.
 */
package io.amuse.android.presentation.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import io.amuse.android.R
import io.amuse.android.presentation.compose.amuseTypography

import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.sin

@Composable
fun AmuseAvatar(
    modifier: Modifier = Modifier,
    name: String,
    size: Dp = 45.dp,
    imageUrl: String? = null,
) {
    // A null, empty or whitespace-only URL all fall back to the text avatar.
    if (imageUrl.isNullOrBlank()) {
        TextAvatar(modifier, size, name)
    } else {
        ImageAvatar(modifier, size, imageUrl)
    }
}

@Composable
fun ImageAvatar(
    modifier: Modifier = Modifier,
    size: Dp,
    url: String,
) {
    Box(
        modifier = modifier.size(size),
        contentAlignment = Alignment.Center,
    ) {
        AsyncImage(
            model = url,
            contentDescription = "",
            modifier =
                Modifier
                    .fillMaxSize()
                    .clip(CircleShape),
            contentScale = ContentScale.Crop,
        )
    }
}

@Composable
fun TextAvatar(
    modifier: Modifier = Modifier,
    size: Dp = 45.dp,
    text: String,
) {
    // For empty text, take(1) yields an empty string, leaving a plain colored circle.
    val avatarText = text.take(1)

    Box(
        modifier =
            modifier
                .size(size)
                .background(
                    color = generateBackgroundColor(text),
                    shape = CircleShape,
                ),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = avatarText,
            Modifier,
            color = colorResource(id = R.color.almost_black),
            style = amuseTypography().h5,
            textAlign = TextAlign.Center,
        )
    }
}

// Derives a stable hue from the anchor's hash so the same text always gets the same color.
fun generateBackgroundColor(constAnchor: String): Color {
    // abs(sin(x)) lies in 0..1, so the hue spans 0..360; for a hash of 1, sin(1) ≈ 0.8415, times
    // 360 ≈ 302.9, rounded to 303.
    val hue = (abs(sin(constAnchor.hashCode().toDouble())) * 360).roundToInt().toFloat()
    // Fixed saturation and lightness keep every hue a light, muted tone behind the dark text.
    return Color.hsl(hue, 0.3f, 0.7f)
}
