/*
 * Shows one cover-art validation step as a scrolling column: the artwork image, the step's
 * question and one radio button per answer. A shimmer placeholder covers the image while
 * coverArtUrl is null. The caller owns the selection: it passes selectedIndex in and gets the
 * tapped answer's index back through onItemSelect, so the component keeps no state of its own.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.component

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.shimmer
import io.amuse.android.R
import io.amuse.android.domain.redux.util.config.CoverArtValidationConfig
import io.amuse.android.domain.redux.util.config.CoverArtValidationStep
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.component.selectors.m3.AmuseRadioButtonWithTextM3

/**
 * selectedIndex is a position in the step's answer list, and null means no answer is selected.
 * Tapping a row only calls onItemSelect, so the radio button does not change until the caller
 * passes the new index back in.
 */
@Composable
fun ArtworkValidationComponent(
    coverArtValidationStep: CoverArtValidationStep,
    selectedIndex: Int?,
    coverArtUrl: String?,
    onItemSelect: (Int) -> Unit,
) {
    // The column scrolls vertically, so long questions or many answers stay reachable on small
    // screens.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(MixTapeColors.surface4)
            .padding(vertical = 24.dp, horizontal = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AsyncImage(
            model = coverArtUrl?.let { Uri.parse(it) },
            contentDescription = stringResource(R.string.release_create_lbl_coverart_title),
            modifier =
                Modifier.padding(start = 24.dp, top = 0.dp, end = 24.dp, bottom = 16.dp)
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    // Shimmer placeholder until the artwork URL is available
                    .placeholder(
                        visible = coverArtUrl == null,
                        color = MixTapeColors.surface4,
                        highlight = PlaceholderHighlight.shimmer(highlightColor = MixTapeColors.surface5),
                    ),
            contentScale = ContentScale.Fit,
        )
        // The step is looked up again on each recomposition, so a new coverArtValidationStep swaps
        // both the question and its answers.
        val questionData = CoverArtValidationConfig.getData(coverArtValidationStep)

        Text(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
            text = stringResource(questionData.question),
            style = MaterialTheme.typography.titleLarge,
        )

        Spacer(modifier = Modifier.size(26.dp))

        // Each row's index i is its position in answerList. For example, selectedIndex = 1 marks
        // only the second answer, tapping the first answer sends onItemSelect(0), and a null
        // selectedIndex marks no row.
        questionData.answerList.forEachIndexed { i, answerRes ->
            AmuseRadioButtonWithTextM3(
                modifier = Modifier.padding(start = 8.dp, end = 16.dp),
                text = stringResource(answerRes),
                isSelected = !(selectedIndex == null || selectedIndex != i),
                onClick = { onItemSelect(i) },
            )
        }

        Spacer(modifier = Modifier.weight(1f))
    }
}
