/*
 * Holds one shared composable lambda for a button row's label.
 */
package io.amuse.android.presentation.screens.paywall

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import io.amuse.android.R
import io.amuse.android.presentation.compose.appTypography

/**
 * It draws the upgrade_title string centered, in primaryVariant colour, with the app typography's
 * subtitle1 style.
 */
internal object `ComposableSingletons$PaywallUpgradeDescriptionKt` {
  /**
   * Label content of the upgrade button.
   */
  internal val `lambda-1`: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(R.string.upgrade_title),
      color = colorResource(R.color.primaryVariant),
      style = appTypography().subtitle1,
      textAlign = TextAlign.Center,
    )
  }
}
