/*
 * Shows a scrollable reminder screen before a wallet offer withdrawal. It reads balance, offer
 * amounts, offer type, checkbox state, offer id and transfer method id from the Redux AppState,
 * and formats a transfer amount and a fee. It then stacks numbered reminder items, each drawn by
 * ReminderItemM3, above a terms checkbox and a confirm button. The button is enabled only while
 * the checkbox is ticked. Confirming dispatches a withdraw action and then a navigation back to
 * "wallet", in that order.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import io.amuse.android.R
import io.amuse.android.core.data.utils.space
import io.amuse.android.domain.model.wallet.ffwd.WalletFastForwardOfferType
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.domain.redux.util.derivedSelectState
import io.amuse.android.domain.redux.wallet.WalletAction
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.component.LinkTextDataM3
import io.amuse.android.presentation.compose.component.LinkTextM3
import io.amuse.android.presentation.compose.component.button.AmuseButton
import io.amuse.android.presentation.compose.component.selectors.m3.AmuseCheckBoxWithContentM3
import io.amuse.android.presentation.compose.screen.wallet.utils.WalletUtils
import io.amuse.android.presentation.compose.theme.m3Typography

import org.reduxkotlin.compose.rememberDispatcher

/**
 * Draws one numbered reminder: the index with a trailing period on the left, and a title and body
 * stacked in the remaining width to its right. The defaults let it be previewed or called with no
 * arguments.
 */
@Composable
fun ReminderItemM3(index: Int=0, title:String="title", body:String="text body"){
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
    ){
        val (indexRef, titleRef, bodyRef) = createRefs()

        Text(
            text = index.toString()+".",
            modifier = Modifier
                .constrainAs(indexRef) {
                    // Only a start link is set, with no vertical constraint, so ConstraintLayout
                    // places the index at the top edge level with the title, which also has no top
                    // link.
                    start.linkTo(parent.start)
                },
            style = m3Typography().titleLarge.copy(color = colorResource(id = R.color.md_theme_onSurface), fontWeight = FontWeight.Normal)
        )
        Text(
            text = title,
            modifier = Modifier
                .constrainAs(titleRef) {
                    start.linkTo(indexRef.end, margin = 16.dp)
                    end.linkTo(parent.end, margin = 16.dp)
                    // fillToConstraints sizes the text to the span between 16dp past the index and
                    // 16dp before the parent end, so long titles wrap inside that span rather than
                    // overflowing past it.
                    width = Dimension.fillToConstraints
                },
            style = m3Typography().titleLarge.copy(color = colorResource(id = R.color.md_theme_onSurface), fontWeight = FontWeight.Normal)
        )
        Text(
            text = body,
            modifier = Modifier
                .constrainAs(bodyRef) {
                    start.linkTo(indexRef.end, margin = 16.dp)
                    // Anchoring the body to the title's bottom keeps it below the title however
                    // many lines the title wraps to.
                    top.linkTo(titleRef.bottom, margin = 8.dp)
                    end.linkTo(parent.end, margin = 16.dp)
                    width = Dimension.fillToConstraints
                },
            style = m3Typography().bodyLarge.copy(color = colorResource(id = R.color.md_theme_onSurfaceVariant))
        )
    }
}

/**
 * Composes the full reminder screen from wallet state and wires its two actions, the checkbox
 * toggle and the confirm, to the Redux dispatcher.
 */
@Composable
fun WalletOfferReminderScreenM3(){
    val dispatcher = rememberDispatcher()
    val uriHandler = LocalUriHandler.current

    // Each derivedSelectState subscribes to one slice of AppState, so the screen recomposes when
    // any of these values changes.
    val balance by derivedSelectState<AppState, Double> { walletState.balance }
    val totalOfferAmount by derivedSelectState<AppState, Double> { walletState.totalOfferAmount }
    val totalOfferUserAmount by derivedSelectState<AppState, Double> { walletState.totalOfferUserAmount }
    val totalOfferFeeAmount by derivedSelectState<AppState, Double> { walletState.totalOfferFeeAmount }
    val offerType by derivedSelectState<AppState, WalletFastForwardOfferType?> { walletState.offerType }
    // Both fast-forward offer types pick the ffwd terms URL. A null offerType or any other type
    // falls back to the early access terms.
    val termsOfServiceRes =
        when (offerType) {
            WalletFastForwardOfferType.FFWD_AUTO, WalletFastForwardOfferType.FFWD_MANUAL -> R.string.amuse_app_wallet_ffwd_terms_of_use_url
            else -> R.string.amuse_app_wallet_early_access_terms_of_use_url
        }
    val termsOfService = stringResource(id = termsOfServiceRes)
    val offerReminderCheckBox by derivedSelectState<AppState, Boolean> { walletState.offerReminderCheckBox }
    val offerId by derivedSelectState<AppState, String?> { walletState.offerId }
    val transferMethodExtId by derivedSelectState<AppState, String?> { walletState.transferMethod?.externalId }

    val paddingModifier = Modifier.padding(16.dp)
    // The shown transfer amount is balance plus totalOfferUserAmount, formatted to two decimals:
    // 100.0 + 25.5 gives "125.50". String.format uses the default locale, so the separator may be
    // a comma.
    val transferAmount = buildString {
        append(stringResource(id = R.string.wallet_hint_reminders_lbl_transfer_amount))
        space()
        append(String.format("%.2f", (balance + totalOfferUserAmount)))
    }
    val feeAmount = buildString {
        append(stringResource(id = R.string.wallet_hint_reminders_lbl_fee))
        space()
        // The fee goes through WalletUtils.formatAmount, not the fixed two-decimal format used for
        // the transfer amount above.
        append(WalletUtils.formatAmount(totalOfferFeeAmount))
    }
    // Puts the fee amount before its label, for use as the title of reminder item 1.
    val feeTextTitle = buildString {
        append(WalletUtils.formatAmount(totalOfferFeeAmount))
        space()
        append(stringResource(id = R.string.wallet_hint_reminders_lbl_fee_title))
    }

    // Only the outer column scrolls, and the inner column adds the 16dp padding, so the padding
    // scrolls together with the content.
    val scrollState = rememberScrollState()
    val backgroundModifier = Modifier
        .background(MixTapeColors.transparent)
        .verticalScroll(scrollState)
    Column(
        modifier = backgroundModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = paddingModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.wallet_hint_reminders_lbl_title),
                style = m3Typography().headlineMedium.copy(color = colorResource(id = R.color.md_theme_onSurface))
            )

            Spacer(Modifier.height(16.dp))
            Text(
                text = transferAmount,
                style = m3Typography().titleMedium.copy(color = colorResource(id = R.color.md_theme_success))
            )
            Text(
                text = feeAmount,
                style = m3Typography().titleMedium.copy(color = colorResource(id = R.color.md_theme_success))
            )
            Spacer(Modifier.height(16.dp))
            ReminderItemM3(
                index = 1,
                title = feeTextTitle,
                body = "" + stringResource(id = R.string.wallet_hint_reminders_lbl_fee_desc),
            )
            Spacer(Modifier.height(16.dp))
            // The tracks reminder appears only for the two fast-forward types, and the indexes
            // below shift by one to match. For FFWD_AUTO the items are 1 fee, 2 tracks, 3 balance,
            // 4 recoup. For null or another type they are 1 fee, 2 balance, 3 recoup.
            if (offerType == WalletFastForwardOfferType.FFWD_AUTO || offerType == WalletFastForwardOfferType.FFWD_MANUAL) {
                ReminderItemM3(
                    index = 2,
                    title = "" + stringResource(id = R.string.wallet_hint_reminders_lbl_tracks_title),
                    body = "" + stringResource(id = R.string.wallet_hint_reminders_lbl_tracks_desc),
                )
                Spacer(Modifier.height(16.dp))
            }
            ReminderItemM3(
                index = if (offerType == WalletFastForwardOfferType.FFWD_AUTO || offerType == WalletFastForwardOfferType.FFWD_MANUAL) 3 else 2,
                title = "" + stringResource(id = R.string.wallet_hint_reminders_lbl_balance_title),
                body = "" + stringResource(id = R.string.wallet_hint_reminders_lbl_balance_desc),
            )
            Spacer(Modifier.height(16.dp))
            ReminderItemM3(
                index = if (offerType == WalletFastForwardOfferType.FFWD_AUTO || offerType == WalletFastForwardOfferType.FFWD_MANUAL) 4 else 3,
                title = "" + stringResource(id = R.string.wallet_hint_reminders_lbl_recoup_title),
                body = "" + stringResource(id = R.string.wallet_hint_reminders_lbl_recoup_desc),
            )
            Spacer(Modifier.height(16.dp))
            // Remembered on the dispatcher so the checkbox gets the same lambda on each
            // recomposition. The Boolean passed in is ignored, and the action flips the stored
            // offerReminderCheckBox, which then flows back as the checked value.
            val toggleOfferReminderCheckbox: (Boolean) -> Unit =
                remember(dispatcher) { { dispatcher(WalletAction.ToggleOfferReminderCheckbox) } }

            AmuseCheckBoxWithContentM3(
                modifier = Modifier.fillMaxWidth(),
                checked = offerReminderCheckBox,
                onCheckChanged = toggleOfferReminderCheckbox
            ) {
                LinkTextM3(
                    modifier = Modifier.fillMaxWidth(),
                    linkTextData = listOf(
                        LinkTextDataM3(
                            text = stringResource(R.string.wallet_hint_reminders_lbl_terms),
                            tag = stringResource(R.string.wallet_hint_reminders_lbl_terms_span),
                            onClick = remember(uriHandler, termsOfService) {
                                { uriHandler.openUri(termsOfService) }
                            },
                        )
                    ),
                    style = m3Typography().bodyLarge.copy(
                        color = colorResource(id = R.color.md_theme_onSurfaceVariant),
                        textAlign = TextAlign.Start
                    ),
                )
            }
            Spacer(Modifier.height(16.dp))

            // Enabled mirrors the checkbox state, so the withdraw cannot be dispatched until the
            // terms box is ticked.
            AmuseButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.wallet_hint_reminders_btn_confirm).uppercase(),
                enabled = offerReminderCheckBox,
                onClick = remember(
                    dispatcher,
                    balance,
                    totalOfferAmount,
                    offerId,
                    offerType,
                    transferMethodExtId,
                ) {
                    {
                        // The amount sent adds totalOfferAmount to the balance, while the transfer
                        // label above adds totalOfferUserAmount. With balance 100.0 and
                        // totalOfferAmount 30.0, the action carries 130.0.
                        val total = balance + totalOfferAmount
                        dispatcher(
                            WalletAction.WithdrawOfferClicked(
                                balance = balance,
                                offerId = offerId,
                                offerType = offerType,
                                amount = total,
                                transferMethodExternalId = transferMethodExtId,
                            )
                        )
                        // Dispatched after the withdraw action, so the withdraw reaches the store
                        // before navigation back to "wallet" takes this screen away.
                        dispatcher(
                            NavigationAction.BackTo("wallet")
                        )
                    }
                }
            )

        }
    }
}
