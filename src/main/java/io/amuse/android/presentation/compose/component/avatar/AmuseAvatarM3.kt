/*
 * Draws a fixed-size circular avatar. It shows an image loaded by Coil when a URL is given, and
 * otherwise a letter on a colored disc. The disc color comes from the whole text, so the same text
 * always gets the same hue. That hue is then harmonized toward a caller-supplied base color.
 */
package io.amuse.android.presentation.compose.component.avatar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.google.android.material.color.MaterialColors
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.sin

@Composable
fun AmuseAvatarM3(
	modifier: Modifier = Modifier,
	textAvatar: String,
	color: Color = MaterialTheme.colorScheme.background,
	size: Dp = 45.dp,
	imageUrl: String? = null,
) {
	// A blank URL such as "   " counts as absent, so no image request is made for it.
	if (imageUrl.isNullOrBlank())
		TextAvatarM3(modifier, color, size, textAvatar)
	else
		ImageAvatarM3(modifier, size, imageUrl)
}

@Composable
fun ImageAvatarM3(modifier: Modifier = Modifier, size: Dp, url: String) {
	Box(
		modifier = modifier.size(size),
		contentAlignment = Alignment.Center
	) {
		// Crop plus circle clipping fills the square box completely, so images with other aspect
		// ratios lose their edges instead of leaving gaps.
		AsyncImage(
			model = url,
			contentDescription = "",
			modifier = Modifier
				.fillMaxSize()
				.clip(CircleShape),
			contentScale = ContentScale.Crop
		)
	}
}

@Composable
fun TextAvatarM3(
	modifier: Modifier = Modifier,
	color: Color = MaterialTheme.colorScheme.background,
	size: Dp = 45.dp,
	text: String,
) {
	// Only the first character is shown, but the color below hashes the full text, so "Anna" and
	// "Alex" share a letter yet can differ in color.
	val label = text.take(1)
	val baseBackground: Color = color

	// Harmonizing shifts the generated hue toward the base color's hue, so avatars blend with the
	// surrounding theme.
	val backgroundColor = Color(
		MaterialColors.harmonize(
			generateBackgroundColor(text).toArgb(),
			baseBackground.toArgb(),
		)
	)
	val contentColor: Color = contentColorFor(backgroundColor)

	Surface(
		modifier = modifier.size(size),
		shape = CircleShape,
		color = backgroundColor,
		tonalElevation = 0.dp,
		shadowElevation = 0.dp,
		border = null,
	) {
		Box(
			modifier = Modifier.fillMaxSize(),
			contentAlignment = Alignment.Center
		) {
			Text(
				text = label,
				modifier = Modifier,
				color = contentColor,
				textAlign = TextAlign.Center,
				lineHeight = 24.sp,
				maxLines = 1,
				style = MaterialTheme.typography.headlineSmall.copy(
					lineHeight = 24.sp
				)
			)
		}
	}
}

fun generateBackgroundColor(constAnchor: String): Color {
	// The absolute sine lies in [0, 1], so scaling gives a hue in [0, 360]. For example, a sine of
	// -0.5 becomes hue 180, which is then rounded to whole degrees.
	val hue = abs(sin(constAnchor.hashCode().toDouble())) * 360 // in [0, 360]
	val saturation = 0.3f                                        // lower = pastel
	val lightness = 0.7f                                        // higher = lighter

	return Color.hsl(
		hue = hue.roundToInt().toFloat(),
		saturation = saturation,
		lightness = lightness,
	)
}
