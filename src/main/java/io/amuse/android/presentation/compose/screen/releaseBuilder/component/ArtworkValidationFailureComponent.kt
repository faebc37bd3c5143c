/*
 * Builds a full-screen panel with a header, one row for each supplied rule pair, and a try-again
 * button at the bottom right. ArtworkValidationFailureComponent passes each pair from
 * coverArtRuleList to CoverArtRuleComponent, which turns the drawable id and the string id into an
 * image and a text. No state is held here, and button clicks go straight to onTryAgainClick.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.amuse.android.R
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.component.button.AmuseButton

@Composable
fun ArtworkValidationFailureComponent(
    modifier: Modifier = Modifier,
    header: String,
    coverArtRuleList: List<Pair<Int, Int>>,
    onTryAgainClick: () -> Unit,
) {
    Column(
        modifier =
            modifier
                .background(MixTapeColors.surface4)
                .fillMaxSize()
                .padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = header,
            style = MaterialTheme.typography.titleLarge,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(bottom = 24.dp),
        )
        // weight(1f) gives this column all the height left after the header and button, which
        // pushes the button to the bottom. It has no scroll modifier, so a long rule list is not
        // scrollable.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.weight(1f),
        ) {
            // Rules appear in list order. An empty list leaves the weighted area blank.
            coverArtRuleList.forEach { coverArtRule ->
                CoverArtRuleComponent(coverArtRule = coverArtRule, modifier = Modifier.padding(bottom = 32.dp))
            }
        }
        // align(Alignment.End) places the button at the right edge inside the 24dp padding.
        AmuseButton(
            modifier = Modifier
                .height(48.dp)
                .align(Alignment.End),
            text = stringResource(id = R.string.core_lbl_try_again),
            onClick = onTryAgainClick,
        )
    }
}

/** [coverArtRule] holds a drawable resource id (first) and a string resource id (second). */
@Composable
fun CoverArtRuleComponent(modifier: Modifier = Modifier, coverArtRule: Pair<Int, Int>) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Padding comes before size, so the image box stays 80dp square and the row gives it 96dp
        // of width in total. ContentScale.Fit keeps the whole drawable visible inside the rounded
        // clip, with no cropping.
        Image(
            painter = painterResource(id = coverArtRule.first),
            contentDescription = null,
            contentScale = ContentScale.Fit,
            modifier = Modifier
                .padding(end = 16.dp)
                .size(80.dp)
                .aspectRatio(1f)
                .clip(MaterialTheme.shapes.small),
        )
        // weight(1f) lets the text fill the width left of the image and wrap there.
        Text(
            text = stringResource(id = coverArtRule.second),
            style = MaterialTheme.typography.bodyMedium,
            modifier = Modifier.weight(1f),
        )
    }
}
