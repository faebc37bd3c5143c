/*
 * Shows a card with the recoup state of an offer. A subtitle gives the amount left to recoup and
 * the total, and a progress bar and a percentage line follow it. A tappable terms-of-use link sits
 * at the bottom. Every value comes in as a parameter, and the card holds no state. The uri handler
 * is taken from the composition so that the link's click lambda can open the url later.
 */
package io.amuse.android.presentation.compose.screen.wallet.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.amuse.android.R
import io.amuse.android.presentation.compose.screen.wallet.utils.WalletUtils
import io.amuse.android.presentation.compose.theme.m3Typography
import io.amuse.android.util.AmuseMath

/**
 * Recoup progress of the active offer: what is left to recoup out of the total, a bar for the
 * recouped percentage (0..100) and the terms-of-use link, which opens only when enabled.
 */
@Composable
fun RecoupCardM3(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    termsOfUseUrl: String,
    isRefreshing: Boolean,
    total: Double,
    recoupPercentage: Double,
    recoupAmount: Double,
) {
    // Read during composition because a CompositionLocal can't be read inside the non-composable
    // click lambda that opens the url.
    val uriHandler = LocalUriHandler.current
    Card(modifier = modifier) {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Text(
                text = stringResource(id = R.string.wallet_lbl_recoup_title),
                style = m3Typography().titleMedium,
            )
            // The format arguments go in order: the formatted recoupAmount first, then the
            // formatted total.
            Text(
                text = stringResource(
                    id = R.string.wallet_lbl_recoup_subtitle,
                    WalletUtils.formatAmount(recoupAmount),
                    WalletUtils.formatAmount(total),
                ),
                style = m3Typography().bodyMedium,
                modifier = Modifier.padding(top = 8.dp),
            )
            // Material 3 takes progress as a fraction, so the percentage is rescaled through
            // AmuseMath.ratioConvert from 0..100 to 0..1. Passing a lambda lets the indicator read
            // the value when it draws.
            LinearProgressIndicator(
                progress = { AmuseMath.ratioConvert(recoupPercentage, IntRange(0, 100), IntRange(0, 1)) },
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            )
            // toInt truncates, so 99.9 shows as "99%". While isRefreshing is true, no percentage
            // is shown.
            Text(
                text = if (isRefreshing) "" else "${recoupPercentage.toInt()}%",
                style = m3Typography().bodySmall,
                modifier = Modifier.padding(top = 4.dp),
            )
            // The link keeps its primary color even when enabled is false. In that case a tap does
            // nothing.
            Text(
                text = stringResource(id = R.string.link_legal_terms_of_use),
                style = m3Typography().bodySmall.copy(color = MaterialTheme.colorScheme.primary),
                modifier = Modifier
                    .padding(top = 8.dp)
                    .clickable(enabled = enabled) { uriHandler.openUri(termsOfUseUrl) },
            )
        }
    }
}
