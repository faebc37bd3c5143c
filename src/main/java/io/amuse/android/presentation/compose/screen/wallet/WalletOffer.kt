/*
 * Renders a scrolling wallet offer screen that reads balance, offer and payee fields from the
 * Redux AppState. It formats the money values as strings and passes them to OfferCardM3. Below the
 * card, a "how it works" section shows texts and images chosen by whether the offer type is one of
 * the two FFWD kinds. The card's button dispatches navigation or account-setup actions through the
 * remembered dispatcher, and a link button opens an Intercom article picked by offer type. Apart
 * from the scroll position, all state comes from the store.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import io.amuse.android.R
import io.amuse.android.domain.model.wallet.ffwd.WalletFastForwardOfferType
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.domain.redux.util.derivedSelectState
import io.amuse.android.domain.redux.wallet.WalletAction
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.screen.wallet.component.offer.OfferCardM3
import io.amuse.android.presentation.compose.screen.wallet.utils.WalletUtils
import io.amuse.android.presentation.compose.theme.m3Typography
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomContent
import org.reduxkotlin.Dispatcher
import org.reduxkotlin.compose.rememberDispatcher

@Composable
fun WalletOfferScreenM3() {
    // The balance is shown with its sign: a balance of -12.50 renders as "$-12.50", one of 12.50
    // as "$12.50".
    val currentBalance =
        derivedSelectState<AppState, String> { String.format("$%.2f", walletState.balance) }
    // The total adds the signed balance to the offer amount, so a balance of -12.50 with an
    // offer of 100.00 shows "$87.50".
    val totalBalance = derivedSelectState<AppState, String> {
        // String.format is called without a Locale, so the decimal separator follows the device
        // default locale; under a comma-decimal locale a total of 87.5 renders as "$87,50".
        String.format(
            "$%.2f", walletState.balance + walletState.totalOfferUserAmount
        )
    }
    // The offer type may be null; null and every type other than FFWD_AUTO or FFWD_MANUAL fall
    // through to the non-FFWD texts and images below.
    val offerType = derivedSelectState<AppState, WalletFastForwardOfferType?> { walletState.offerType }
    // The offer amount is formatted inline, like the balance, while the fee goes through
    // WalletUtils.formatAmount, so the two strings are not guaranteed to share one format.
    val totalOfferUserAmount =
        derivedSelectState<AppState, String> { String.format("$%.2f", walletState.totalOfferUserAmount) }
    val totalOfferFeeAmount =
        derivedSelectState<AppState, String> { WalletUtils.formatAmount(walletState.totalOfferFeeAmount) }
    val hasPayee = derivedSelectState<AppState, Boolean> { walletState.hasPayee }
    val userCountryHasHyperwallet = derivedSelectState<AppState, Boolean> { walletState.userCountryHasHyperwallet }
    // This is null when walletState has no transfer method, and it reaches the card as its note.
    val transferMethodMask = derivedSelectState<AppState, String?> { walletState.transferMethod?.externalId }
    // Together with userCountryHasHyperwallet, this is forwarded unchanged inside
    // OnSetupAccountClicked; this screen never branches on it itself.
    val setupAccount = derivedSelectState<AppState, Boolean> { walletState.hasPayeeButMissingTransferMethod }
    // The dispatcher is obtained once here during composition and captured by both click lambdas
    // below.
    val dispatcher: Dispatcher = rememberDispatcher()
    // verticalScroll sits on the outer Box, so the whole column, card included, scrolls once the
    // hint texts and images are taller than the screen.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = MixTapeColors.transparent)
            .verticalScroll(rememberScrollState()),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            OfferCardM3(
                onButtonClick = {
                    dispatcher(
                        if (hasPayee.value) {
                            // With a payee, hasPayee is read at click time, and this single
                            // navigation action is what the outer dispatcher call sends.
                            NavigationAction.Navigate("wallet_offer_reminders")
                        } else {
                            // This runs while the outer dispatcher's argument is still being
                            // evaluated, so BackTo("wallet") reaches the store first. The if-else
                            // then yields OnSetupAccountClicked, which the outer call dispatches
                            // second.
                            dispatcher(NavigationAction.BackTo("wallet"))
                            WalletAction.OnSetupAccountClicked(
                                setupAccount.value,
                                userCountryHasHyperwallet.value
                            )
                        }
                    )
                },
                balance = currentBalance.value,
                totalAmount = totalBalance.value,
                offerType = offerType.value,
                offerFee = totalOfferFeeAmount.value,
                offerAmount = totalOfferUserAmount.value,
                hasAccount = hasPayee.value,
                note = transferMethodMask.value,
            )
            // stringResource is composable and cannot run inside the plain onClick lambda, so both
            // article ids are resolved here during composition and captured by the TextButton
            // handler.
            val articleFFWD = stringResource(id = R.string.amuse_app_wallet_intercom_ffwd_article)
            val articleEarlyAccess = stringResource(id = R.string.amuse_app_wallet_intercom_early_access)
            // This is true only for FFWD_AUTO and FFWD_MANUAL. For example, PIPELINE_ADVANCE or a
            // null type gives false and selects the generic texts with images 1 and 2, while the
            // FFWD types get images 3 and 4.
            val isFfwdOffer =
                offerType.value == WalletFastForwardOfferType.FFWD_AUTO ||
                        offerType.value == WalletFastForwardOfferType.FFWD_MANUAL

            Text(
                text = stringResource(id = R.string.wallet_hint_lbl_how_it_works),
                style = m3Typography().headlineMedium.copy(
                    color = colorResource(id = R.color.md_theme_onSurface),
                    fontWeight = FontWeight.Bold
                ),
                textAlign = TextAlign.Start,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The first step text and the image after it switch together on isFfwdOffer, so each
            // explanation stays paired with its picture.
            Text(
                text = stringResource(
                    if (isFfwdOffer) {
                        R.string.wallet_hint_lbl_how_it_works_ffwd_1
                    } else {
                        R.string.wallet_hint_lbl_how_it_works_1
                    }
                ), style = m3Typography().bodyMedium.copy(
                    color = colorResource(id = R.color.md_theme_onSurface)
                ),
                modifier = Modifier.fillMaxWidth()
            )
            Image(
                painter = painterResource(
                    id = if (isFfwdOffer) {
                        R.drawable.offer_hint_image_3
                    } else {
                        R.drawable.offer_hint_image_1
                    }
                ),
                modifier = Modifier.padding(32.dp),
                contentDescription = "",
            )
            // The second step repeats the same switch, keeping the text and image order identical
            // for both offer families.
            Text(
                text = stringResource(
                    if (isFfwdOffer) {
                        R.string.wallet_hint_lbl_how_it_works_ffwd_2
                    } else {
                        R.string.wallet_hint_lbl_how_it_works_2
                    }
                ), style = m3Typography().bodyMedium.copy(
                    color = colorResource(id = R.color.md_theme_onSurface)
                ),
                modifier = Modifier.fillMaxWidth()
            )
            Image(
                painter = painterResource(
                    id = if (isFfwdOffer) {
                        R.drawable.offer_hint_image_4
                    } else {
                        R.drawable.offer_hint_image_2
                    }
                ),
                modifier = Modifier.padding(16.dp),
                contentDescription = "",
            )
            // The click reads the offer type at click time. PIPELINE_ADVANCE opens the
            // early-access article, and both FFWD types open the FFWD article. Any other value,
            // including null, makes the click do nothing, even though the button is still shown.
            TextButton(
                onClick = {
                    when (offerType.value) {
                        WalletFastForwardOfferType.PIPELINE_ADVANCE -> {
                            Intercom.client().presentContent(
                                IntercomContent.Article(articleEarlyAccess)
                            )
                        }

                        WalletFastForwardOfferType.FFWD_AUTO,
                        WalletFastForwardOfferType.FFWD_MANUAL -> {
                            Intercom.client().presentContent(
                                IntercomContent.Article(articleFFWD)
                            )
                        }

                        else -> {}
                    }
                }
            ) {
                // The label is limited to one line with an ellipsis, so a long translation is cut
                // off instead of wrapping inside the button.
                Text(
                    text = stringResource(R.string.wallet_hint_lbl_learn_about),
                    style = m3Typography().headlineSmall.copy(
                        color = colorResource(R.color.md_theme_primary)
                    ),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
            // Kotlin's uppercase() uses the invariant locale, so the casing of this label does not
            // depend on the device language.
            Text(
                text = stringResource(R.string.wallet_hint_lbl_faq_support).uppercase(),
                style = m3Typography().bodySmall.copy(
                    color = colorResource(R.color.md_theme_onSurfaceVariant)
                )
            )
        }
    }
}
