/*
 * Shows a warning card with a disclaimer whose linked span opens the customer relations link
 * through the platform URI handler. It takes no data; only the modifier is passed on to the card.
 */
package io.amuse.android.presentation.compose.screen.wallet.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.amuse.android.R
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.amuseTypography
import io.amuse.android.presentation.compose.component.LinkText
import io.amuse.android.presentation.compose.component.LinkTextData

@Composable
fun PayeeLockedCard(modifier: Modifier = Modifier) {
    // The handler is read during composition because a composition local cannot be read inside the
    // click lambda, which captures it instead.
    val uriHandler = LocalUriHandler.current
    // The link is resolved here for the same reason: stringResource is composable, so the onClick
    // callback can only use the string already resolved.
    val customerRelationsUrl = stringResource(R.string.link_customer_relations)

    WarningCard(modifier = modifier, stroke = Stroke(width = 2f)) {
        // The tag and the annotation both come from the same span string resource.
        LinkText(
            modifier = Modifier.padding(16.dp),
            linkTextData = listOf(
                LinkTextData(
                    text = stringResource(R.string.hyperwallet_trm_payee_locked_disclaimer),
                    tag = stringResource(R.string.hyperwallet_trm_payee_locked_disclaimer_span),
                    annotation = stringResource(R.string.hyperwallet_trm_payee_locked_disclaimer_span),
                    onClick = {
                        uriHandler.openUri(customerRelationsUrl)
                    }
                )
            ),
            style = amuseTypography().body2.copy(
                color = MixTapeColors.onSurfaceDefault
            )
        )
    }
}
