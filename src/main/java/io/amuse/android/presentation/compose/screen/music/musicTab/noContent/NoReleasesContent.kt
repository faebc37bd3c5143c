/*
 * Shows the music tab's empty state when there are no releases: a square background picture that
 * fades out toward its bottom, with a title, a subtitle and two icon-and-label rows laid over its
 * lower part. A ConstraintLayout ties these together. An empty anchor box is centred on the
 * picture at 66 percent of its height, and the text column is pinned to the anchor's top, so the
 * text always begins at that fraction of the picture's height. The fade comes from masking the
 * picture with a gradient brush.
 */
package io.amuse.android.presentation.compose.screen.music.musicTab.noContent

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout

import io.amuse.android.R

@Composable
fun NoReleasesContent(
	modifier: Modifier,
) {

	// The brush is opaque black from 0 to 0.5 and fades to transparent at 1. Used as a mask, it
	// keeps the top half of the picture fully visible and fades out the lower half. remember keeps
	// the same brush across recompositions.
	val brush = remember {
		Brush.verticalGradient(
			colorStops = arrayOf(
				0f to Color.Black,
				0.5f to Color.Black,
				1f to Color.Transparent
			)
		)
	}

	ConstraintLayout(
		modifier = modifier
	) {
		val (refBackground, refContent, refAnchor) = createRefs()
		// Invisible anchor placed over the background; the content column starts at its top
		Box(
			modifier = Modifier.constrainAs(refAnchor) {
				// The box is empty, so it has zero height and its centre is its top. A bias of
				// 0.66 on a picture laid out 300dp tall puts the anchor 198dp from the picture's
				// top.
				centerVerticallyTo(refBackground, 0.66f)
			}
		)
		// Image at the back
		Image(
			painter = painterResource(R.drawable.music_bcg),
			contentDescription = null,
			modifier = Modifier
				.constrainAs(refBackground) {
					top.linkTo(parent.top)
					start.linkTo(parent.start)
					end.linkTo(parent.end)
				}
				.graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
				.drawWithContent {
					drawContent()
					// DstIn keeps the already drawn picture only where the brush has alpha.
					// drawContent must run first so there is something to mask. The Offscreen
					// layer keeps the blend on the picture's own pixels rather than whatever lies
					// behind it.
					drawRect(brush = brush, blendMode = BlendMode.DstIn)
				}
				.aspectRatio(1f)
		)

		Column(
			modifier = Modifier
				.padding(horizontal = 16.dp)
				.constrainAs(refContent) {
					// Linking both start and end to the parent centres the column horizontally.
					// The column has no bottom link, so its height follows its content.
					top.linkTo(refAnchor.top)
					start.linkTo(parent.start)
					end.linkTo(parent.end)
				}
		) {
			Text(
				text = stringResource(R.string.amuse_app_music_tab_no_content_general_title),
				style = MaterialTheme.typography.headlineLarge.copy(
					fontSize = 40.sp,
					fontFamily = FontFamily(Font(R.font.brown_std_bold)),
					letterSpacing = (-0.05f).sp,
					lineHeight = 48.sp
				)
			)
			Text(
				modifier = Modifier.padding(top = 16.dp),
				text = stringResource(R.string.amuse_app_music_tab_no_content_general_subtitle),
				fontWeight = FontWeight.Bold,
				style = MaterialTheme.typography.titleMedium,
				color = MaterialTheme.colorScheme.primary
			)

			Row(
				modifier = Modifier.padding(top = 16.dp),
				verticalAlignment = Alignment.Top
			) {
				// With 4dp padding around an 18dp size, this icon takes a 26dp box. The icon at
				// 128 keeps the Icon default size instead.
				Icon(
					modifier = Modifier
						.padding(4.dp)
						.size(18.dp),
					painter = painterResource(R.drawable.ic_release_art),
					contentDescription = null,
					tint = MaterialTheme.colorScheme.primary
				)
				Text(
					modifier = Modifier.padding(start = 16.dp),
					text = stringResource(R.string.release_empty_lbl_coverart),
					color = MaterialTheme.colorScheme.onSurfaceVariant,
					style = MaterialTheme.typography.bodyMedium
				)
			}

			Row(
				modifier = Modifier.padding(top = 16.dp),
				verticalAlignment = Alignment.Top
			) {
				Icon(
					painter = painterResource(R.drawable.ic_release_music),
					contentDescription = null,
					tint = MaterialTheme.colorScheme.primary
				)
				Text(
					modifier = Modifier.padding(start = 16.dp),
					text = stringResource(R.string.release_empty_lbl_audio),
					color = MaterialTheme.colorScheme.onSurfaceVariant,
					style = MaterialTheme.typography.bodyMedium
				)
			}
		}
	}
}
