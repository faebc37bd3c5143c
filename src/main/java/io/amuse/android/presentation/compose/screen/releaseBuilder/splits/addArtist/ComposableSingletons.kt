/*
 * Holds three composable lambdas: a top-bar title drawn in the subtitle1 style, a close icon with
 * no content description, and a private one that renders AddSplitArtistComponent with the argument
 * 0.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.splits.addArtist

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import io.amuse.android.R
import io.amuse.android.presentation.compose.amuseTypography

object `ComposableSingletons$AddSplitArtistScreenKt` {

  internal val lambda_1: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.amuse_app_rb_new_splits_top_bar_label),
        style = amuseTypography().subtitle1)
  }

  internal val lambda_2: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.Close, contentDescription = null)
  }

  /**
   * Private, so nothing outside this object can reference it.
   */
  private val lambda_3: @Composable () -> Unit = {
    AddSplitArtistComponent(0)
  }
}
