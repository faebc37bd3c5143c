/*
 * Shows the wallet FAQ hint as uppercased text in the theme's primary colour; as a RowScope
 * extension, it can only be called inside a Row's content.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import io.amuse.android.R

@Composable
fun RowScope.WalletOfferFaqLabel() {
    Text(
        text = stringResource(R.string.wallet_hint_btn_faq).uppercase(),
        color = colorResource(id = R.color.md_theme_primary)
    )
}
