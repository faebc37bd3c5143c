package io.amuse.android.presentation.compose.screen.releaseBuilder

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.amuse.android.domain.redux.util.config.CoverArtValidationStep
import io.amuse.android.presentation.compose.screen.releaseBuilder.details.coverArt.CoverArtFailureScreen
import io.amuse.android.presentation.compose.screen.releaseBuilder.details.coverArt.RBCoverArtValidationScreen

/**
 * One page of the cover-art check: text on top, then the step's content.
 */
@Composable
fun CoverArtContainer(
    text: String,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    Surface(modifier = modifier.fillMaxSize()) {
        Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp)) {
            Text(
                text = text,
                modifier = Modifier.padding(bottom = 16.dp),
                style = MaterialTheme.typography.bodyLarge,
            )
            content()
        }
    }
}

/** The "no text on the artwork" check. */
@Composable
fun ArtworkTextScreen() = RBCoverArtValidationScreen(CoverArtValidationStep.TEXT)

/** The "no logos on the artwork" check. */
@Composable
fun ArtworkLogoScreen() = RBCoverArtValidationScreen(CoverArtValidationStep.LOGOS)

/** The "artwork is not blurry" check. */
@Composable
fun ArtworkBlurryScreen() = RBCoverArtValidationScreen(CoverArtValidationStep.BLURRY)

/** Shown when the text check failed. */
@Composable
fun ArtworkTextErrorScreen() = CoverArtFailureScreen(CoverArtValidationStep.TEXT)

/** Shown when the logo check failed. */
@Composable
fun ArtworkLogoErrorScreen() = CoverArtFailureScreen(CoverArtValidationStep.LOGOS)

/** Shown when the blurriness check failed. */
@Composable
fun ArtworkBlurryErrorScreen() = CoverArtFailureScreen(CoverArtValidationStep.BLURRY)
