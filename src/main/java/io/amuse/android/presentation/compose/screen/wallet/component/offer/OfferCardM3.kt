/*
 * Renders a wallet offer card that shows a withdrawable total, a breakdown of wallet balance plus
 * future royalties, a fee line, an action button and a terms-of-service link. All amounts arrive
 * as preformatted strings and are displayed verbatim; nothing here calculates or checks them. The
 * offer type only selects which terms URL the link opens, and hasAccount only selects the button
 * label, while the button always calls the same onButtonClick. The card is stateless, so any
 * loading or account state comes from the caller on each recomposition.
 */
package io.amuse.android.presentation.compose.screen.wallet.component.offer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import io.amuse.android.R
import io.amuse.android.core.data.utils.space
import io.amuse.android.core.data.utils.spaceAround
import io.amuse.android.domain.model.wallet.ffwd.WalletFastForwardOfferType
import io.amuse.android.presentation.compose.component.LinkTextDataM3
import io.amuse.android.presentation.compose.component.LinkTextM3
import io.amuse.android.presentation.compose.component.button.AmuseButtonM3
import io.amuse.android.presentation.compose.component.shimmer.shimmerM3
import io.amuse.android.presentation.compose.theme.m3Typography

/**
 * Defaults such as "$240" and "$120.0" only fill the card when no values are passed. offerFee is
 * shown without a currency symbol unless the caller includes one.
 */
@Composable
fun OfferCardM3(
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    totalAmount: String = "$240",
    balance: String = "$0",
    hasAccount: Boolean = false,
    offerType: WalletFastForwardOfferType? = null,
    offerAmount: String = "$120.0",
    offerFee: String = "20.0",
    note: String? = null,
    onButtonClick: () -> Unit = {}
) {
    // Read during composition because the link's onClick lambda runs later, outside composition,
    // where CompositionLocal values cannot be read.
    val uriHandler = LocalUriHandler.current

    // Both FFWD variants share one terms URL and PIPELINE_ADVANCE uses another. A null offerType
    // gives a null URL, so the terms link is still drawn but tapping it does nothing.
    val terms = when (offerType) {
        WalletFastForwardOfferType.FFWD_AUTO, WalletFastForwardOfferType.FFWD_MANUAL -> stringResource(R.string.amuse_app_wallet_ffwd_terms_of_use_url)
        WalletFastForwardOfferType.PIPELINE_ADVANCE -> stringResource(R.string.amuse_app_wallet_early_access_terms_of_use_url)
        else -> null
    }
    // Only the label changes with hasAccount; the click goes to onButtonClick either way, so the
    // caller decides what happens for each case.
    val buttonText = if (hasAccount) {
        stringResource(R.string.wallet_hint_btn_next)
    } else {
        stringResource(R.string.wallet_hint_btn_setup_account)
    }

    // The loading shimmer is added to the caller's modifier, so it covers the whole card while
    // isLoading is true.
    ElevatedCard(
        modifier = modifier.shimmerM3(isLoading, shape = RectangleShape), shape = RoundedCornerShape(8.dp),
    ) {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,

        ) {
            Text(
                text = stringResource(id = R.string.wallet_hint_lbl_withdraw),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = m3Typography().titleMedium.copy(
                    color = colorResource(id = R.color.md_theme_onSurface)
                )
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Shown as passed; the card does not check that it equals balance plus offerAmount.
            Text(
                text = totalAmount,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = m3Typography().displaySmall.copy(
                    color = colorResource(id = R.color.md_theme_onSurface),
                    fontWeight = FontWeight.Light
                )
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Appended in order: "(", the balance label, balance, "+", the future-royalties label,
            // offerAmount, ")". With the defaults, the values "$0" and "$120.0" appear inside the
            // parentheses. The space and spaceAround helpers separate the pieces.
            Text(
                text = buildString {
                    append("(")
                    append(stringResource(id = R.string.amuse_app_wallet_offer_card_wallet_balance))
                    space()
                    append(balance)
                    spaceAround("+")
                    append(stringResource(id = R.string.amuse_app_wallet_offer_card_future_royalties))
                    space()
                    append(offerAmount)
                    append(")")
                },
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = m3Typography().bodyMedium.copy(
                    color = colorResource(id = R.color.md_theme_onSurface)
                )
            )

            Spacer(modifier = Modifier.height(16.dp))

            // The fee value sits between the fee label and the recoupment text, so with the
            // default offerFee it reads as the fee label, then "20.0", then the disclaimer.
            Text(
                text = buildString {
                    append(stringResource(id = R.string.amuse_app_wallet_offer_card_fee))
                    spaceAround(offerFee)
                    append(stringResource(id = R.string.amuse_app_wallet_offer_card_recoupment_disc))
                },
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = m3Typography().bodyMedium.copy(
                    color = colorResource(id = R.color.md_theme_onSurface)
                )
            )

            Spacer(modifier = Modifier.height(16.dp))

            AmuseButtonM3(Modifier.fillMaxWidth(), text = buttonText, onClick = onButtonClick)

            Spacer(modifier = Modifier.height(16.dp))

            // The label and balance are joined with a single literal space, giving the balance
            // label followed by " $0" with the defaults. This text is left-aligned, unlike the
            // centred lines above it.
            Text(
                text = stringResource(id = R.string.wallet_hint_lbl_balance) + " " + balance,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Left,
                style = m3Typography().bodySmall.copy(
                    color = colorResource(id = R.color.md_theme_onSurfaceVariant)
                )
            )

            // The first segment is plain text ending in a space so it runs into the second
            // segment. Only the second segment is tagged "terms" and has a click handler.
            LinkTextM3(
                modifier = Modifier.fillMaxWidth(),
                linkTextData = listOf(
                    LinkTextDataM3(text = stringResource(id = R.string.wallet_hint_lbl_terms) + " "),
                    LinkTextDataM3(
                        text = stringResource(id = R.string.wallet_lbl_read_terms_of_service),
                        tag = "terms",
                        onClick = {
                            if (terms != null) {
                                // Opens the URL through the platform's URI handler, which is
                                // usually a browser.
                                uriHandler.openUri(terms)
                            }
                        }
                    )
                ),
                style = m3Typography().bodySmall.copy(
                    color = colorResource(id = R.color.md_theme_onSurfaceVariant),
                    textAlign = TextAlign.Start
                )
            )
        }
    }
}
