/*
 * Shows a placeholder for the insights area while no data is available. A headline, a short text,
 * an illustration and a button are stacked top to bottom in a ConstraintLayout over a gradient
 * background. The button opens a view intent whose URL is the share URL string resource with the
 * artist appended. When no artist is given, the button does nothing.
 */
package io.amuse.android.presentation.compose.insight

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import io.amuse.android.R
import io.amuse.android.presentation.compose.appTypography

@Composable
fun AwaitingData(
    artist: String? = null
) {
    // The context is read here during composition because the click lambda runs outside
    // composition, where CompositionLocals cannot be read.
    val local = LocalContext.current
    val shareUrl = stringResource(R.string.amuse_share_url)
    // Keyed on both inputs, so the Intent is rebuilt only when the URL resource or the artist
    // changes. With shareUrl S and artist A, the URI is "S/A".
    val message = remember(shareUrl, artist) {
        Intent(Intent.ACTION_VIEW, Uri.parse("$shareUrl/$artist"))
    }
    // The gradient stops are in pixels: the area is transparent above y=500 and shades to the
    // surface color by y=1000. Clamp keeps the end colors past those bounds, so everything below
    // 1000 stays the surface color.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Brush.verticalGradient(
                    listOf(Color.Transparent, colorResource(id = R.color.surface)),
                    startY = 500f,
                    endY = 1000f,
                    tileMode = TileMode.Clamp
                )
            ),
        contentAlignment = Alignment.TopStart
    ) {
        ConstraintLayout(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
        ) {
            // Creates one reference for each of the four children, so each child can be
            // constrained relative to the others.
            val (
                awaitingData,
                subText,
                artistLinkImg,
                button
            ) = createRefs()
            Text(
                modifier = Modifier.constrainAs(awaitingData) {
                    start.linkTo(parent.start, margin = 16.dp)
                    end.linkTo(parent.end, margin = 16.dp)
                    top.linkTo(parent.top, margin = 40.dp)
                },
                text = stringResource(R.string.amuse_app_insights_awaiting_data),
                fontWeight = FontWeight(300),
                letterSpacing = 1.sp,
                textAlign = TextAlign.Center,
                lineHeight = 40.sp,
                maxLines = 3,
                style = appTypography().h4
            )
            Text(
                modifier = Modifier.constrainAs(subText) {
                    start.linkTo(parent.start, margin = 96.dp)
                    end.linkTo(parent.end, margin = 96.dp)
                    // Each child's top is tied to the bottom of the one above it, which forms a
                    // vertical chain starting at the parent top.
                    top.linkTo(awaitingData.bottom, margin = 24.dp)
                },
                text = stringResource(
                    R.string.amuse_app_insights_meanwhile_share_your_artist_link
                ),
                textAlign = TextAlign.Center,
                style = appTypography().body1
            )
            // The size is fixed at 184×327 dp. FillBounds stretches the drawable to exactly that
            // box, regardless of its own aspect ratio.
            Image(
                modifier = Modifier
                    .height(327.dp)
                    .width(184.dp)
                    .constrainAs(artistLinkImg) {
                        start.linkTo(parent.start, margin = 16.dp)
                        end.linkTo(parent.end, margin = 16.dp)
                        top.linkTo(subText.bottom, margin = 24.dp)
                    },
                painter = painterResource(R.drawable.artist_link),
                contentDescription = stringResource(id = R.string.amuse_app_insights_share_a_link_to_your_music),
                contentScale = ContentScale.FillBounds
            )
            // The button is constrained to both the image above and the parent bottom. The click
            // handler checks artist for null before launching, so a missing artist never opens the
            // "S/null" URI.
            Button(
                modifier = Modifier
                    .constrainAs(button) {
                        top.linkTo(artistLinkImg.bottom, margin = 40.dp)
                        start.linkTo(parent.start, margin = 16.dp)
                        end.linkTo(parent.end, margin = 16.dp)
                        bottom.linkTo(parent.bottom, margin = 58.dp)
                    },
                onClick = { if (artist != null) local.startActivity(message) }
            ) {
                Text(stringResource(R.string.amuse_app_insights_share_your_artist_link))
            }
        }
    }
}
