/*
 * Shows an insights placeholder for a release that is not live yet. It draws an illustration, a
 * full-size box filled with a vertical fade to the surface colour, and a constrained block of two
 * centred texts. These three parts are emitted as siblings in that order, so how they sit relative
 * to one another depends on the caller's layout.
 */
package io.amuse.android.presentation.compose.insight

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.layout.ContentScale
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
fun AwaitingTheRelease(
    function: () -> Unit = {}
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // FillWidth scales the drawable to the available width while keeping its aspect ratio,
        // within a fixed 350dp height.
        Image(
            painter = painterResource(R.drawable.waiting_for_release),
            contentDescription = stringResource(R.string.amuse_app_insights_waiting_for_the_release_to_go_live),
            modifier = Modifier.height(350.dp),
            contentScale = ContentScale.FillWidth
        )
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(Color.Transparent, colorResource(id = R.color.surface)),
                    startY = 500f,
                    endY = 1000f,
                    tileMode = TileMode.Clamp
                )
            )
    ) {}

    ConstraintLayout(
        Modifier.padding(horizontal = 16.dp)
    ) {
        val (releaseLiveDate, amuseStatistics, learMoreLink) = createRefs()
        Text(
            modifier = Modifier.constrainAs(releaseLiveDate) {
                // Linking both sides centres the text, and together with the 16dp layout padding
                // this leaves 32dp on each side.
                start.linkTo(parent.start, margin = 16.dp)
                end.linkTo(parent.end, margin = 16.dp)
                // The 300dp offset is measured from the top of this layout.
                top.linkTo(parent.top, margin = 300.dp)
            },
            text = stringResource(R.string.amuse_app_insights_waiting_for_release_date),
            fontWeight = FontWeight(300),
            textAlign = TextAlign.Center,
            letterSpacing = 1.sp,
            lineHeight = 40.sp,
            maxLines = 3,
            style = appTypography().h4
        )

        Text(
            modifier = Modifier.constrainAs(learMoreLink) {
                start.linkTo(parent.start, margin = 16.dp)
                end.linkTo(parent.end, margin = 16.dp)
                // This text is anchored to the headline's bottom, so a headline that wraps to its
                // three-line cap (about 120sp at a 40sp line height) pushes it further down.
                top.linkTo(releaseLiveDate.bottom, margin = 24.dp)
            },
            text = stringResource(R.string.amuse_app_insights_meanwhile_let_your_fans_know),
            textAlign = TextAlign.Center,
            style = appTypography().body1
        )
    }
}
