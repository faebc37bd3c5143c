/*
 * Renders a centered release header: a large title that falls back to a localized "untitled" label
 * in a muted color when the given title is blank, then a line crediting the artist. The title text
 * and its color are derived separately from the same blank test, so the two stay in step.
 */
package io.amuse.android.presentation.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import io.amuse.android.R
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.amuseTypography

@Composable
fun ReleaseHeaderComponent(
    modifier: Modifier = Modifier,
    releaseTitle: String,
    artistName: String
) {


    val untitled = stringResource(R.string.release_create_lbl_untitled_release)
    // Recomputed only when releaseTitle changes; isBlank also treats whitespace-only input such as
    // "  " as blank, so it shows the untitled label.
    val title by remember(releaseTitle) {
        derivedStateOf {
            if (releaseTitle.isBlank()) {
                untitled
            } else {
                releaseTitle
            }
        }
    }

    // Uses the same blank test as the title, so the muted color appears exactly when the untitled
    // label is shown.
    val titleColor by remember(releaseTitle) {
        derivedStateOf {
            if (releaseTitle.isBlank()) MixTapeColors.onSurfaceMuted2 else MixTapeColors.onSurfaceDefault
        }
    }

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {

        Text(
            text = title,
            color = titleColor,
            textAlign = TextAlign.Center,
            style = amuseTypography().h4
        )
        Spacer(modifier = Modifier.height(8.dp))
        // artistName is passed as the format argument with no blank fallback, so an empty name
        // still renders the surrounding template text.
        Text(
            text = stringResource(R.string.release_create_lbl_release_by, artistName),
            textAlign = TextAlign.Center,
        )
    }
}
