/*
 * Draws a tappable offer banner: a title, a description, and a row that holds the formatted
 * amount, a "more" label and an arrow. The caller passes the gradient as color stops. The three
 * texts take their color from one resource read, while the arrow takes its tint from
 * MixTapeColors. OfferBanner keeps no state. Whether it is enabled and what a tap does both come
 * from the caller.
 */
package io.amuse.android.presentation.compose.screen.wallet.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import io.amuse.android.R
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.screen.wallet.utils.WalletUtils
import io.amuse.android.presentation.compose.theme.m3Typography

/**
 * Offer banner over a horizontal gradient: title, description, then the offer amount with a
 * "more" label and arrow. Taps reach onClicked only when enabled.
 */
@Composable
fun OfferBanner(
    modifier: Modifier = Modifier,
    label: String,
    description: String,
    gradient: Array<Pair<Float, Color>>,
    amount: Double,
    enabled: Boolean,
    onClicked: () -> Unit,
) {
    // Read from resources once and passed into each Text style through copy, so the title,
    // description and amount all share one color.
    val onPrimary = colorResource(id = R.color.md_theme_onPrimary)
    // Each gradient pair is a stop fraction from 0 to 1 across the width, plus its color. For
    // example, arrayOf(0f to a, 1f to b) blends a into b from left to right. Padding comes last in
    // the chain, so both the gradient and the click area cover the 16dp inset as well.
    Column(
        modifier = modifier
            .background(Brush.horizontalGradient(*gradient))
            .clickable(enabled = enabled, onClick = onClicked)
            .padding(16.dp),
    ) {
        Text(
            text = label,
            style = m3Typography().titleMedium.copy(color = onPrimary, fontWeight = FontWeight.Bold),
        )
        Text(
            text = description,
            style = m3Typography().bodySmall.copy(color = onPrimary),
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) measures the amount after the "more" label and the arrow. It gets only
            // the width they leave, so a long amount ellipsizes on one line instead of pushing
            // them off the row.
            Text(
                text = WalletUtils.formatAmount(amount),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = m3Typography().displaySmall.copy(color = onPrimary, fontWeight = FontWeight.Light),
                modifier = Modifier.weight(1f),
            )
            Text(
                text = stringResource(id = R.string.wallet_quick_pay_lbl_more),
                style = m3Typography().bodySmall.copy(color = onPrimary),
            )
            // No content description is given because the whole Column is the click target and the
            // label already names the action.
            Icon(Icons.Filled.KeyboardArrowRight, null, tint = MixTapeColors.onPrimary)
        }
    }
}
