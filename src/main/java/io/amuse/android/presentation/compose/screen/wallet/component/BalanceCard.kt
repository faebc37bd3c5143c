/*
 * Renders a wallet card that shows the transfer method's type and a disclaimer chosen from the
 * transfer method, the split count and the balance. The composable first resolves string resources
 * and picks a type label and a disclaimer. It then lays out a title, a divider and a clickable
 * disclaimer inside a ConstraintLayout, using constraint lambdas from helper functions in this
 * package. The click handler is passed through buttonClickAction, and while isLoading is true a
 * shimmering placeholder covers the card.
 */
package io.amuse.android.presentation.compose.screen.wallet.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.material.shimmer
import io.amuse.android.R
import io.amuse.android.domain.model.hyperwallet.transferMethod.HyperwalletTRM
import io.amuse.android.domain.model.hyperwallet.transferMethod.HyperwalletTRMType
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.screens.wallet.utils.WalletUtils

@Composable
fun BalanceCard(
    modifier: Modifier = Modifier,
    balance: Double = 10.0,
    enabled: Boolean = false,
    isLoading: Boolean = true,
    transferMethod: HyperwalletTRM? = null,
    splitsCount: Int = 0,
    canWithdraw: Boolean = false,
    showWithdraw: Boolean = false,
    canSetupAccount: Boolean = true,
    showSetupAccount: Boolean = true,
    termsOfUse: String = stringResource(R.string.link_legal_terms_of_use),
    buttonClick: () -> Unit = {},
) {
    val uriHandler = LocalUriHandler.current
    val transferMethodText = stringResource(R.string.amuse_app_wallet_transfer_method)
    val transferMethodTypeText =
        stringResource(
            when (transferMethod?.type) {
                HyperwalletTRMType.BANK_ACCOUNT -> R.string.amuse_app_wallet_transfer_method_type_bank_account
                HyperwalletTRMType.PAYPAL_ACCOUNT -> R.string.amuse_app_wallet_transfer_method_type_paypal_account
                HyperwalletTRMType.WIRE_ACCOUNT -> R.string.amuse_app_wallet_transfer_method_type_wire_transfer
                else -> R.string.amuse_app_generic_unknown_text
            }
        )
    // For a PayPal method this joins the two resolved strings with a spaced hyphen, giving
    // "<transfer method> - <PayPal label>".
    val subtitleTwoText = "$transferMethodText - $transferMethodTypeText"
    // Disclaimer depends on whether a transfer method exists, splits exist and the balance reaches the minimum
    val descriptionText =
        if (transferMethod == null && splitsCount == 0) {
            stringResource(R.string.hyperwallet_payee_balance_unavailable_setup_disclaimer)
        } else if (transferMethod != null) {
            // minLimit is used both in this check and as the format argument of the limit
            // disclaimer.
            if (WalletUtils.isWithdrawBalanceLow(balance, transferMethod.minLimit)) {
                stringResource(
                    R.string.hyperwallet_trm_balance_limit_disclaimer,
                    transferMethod.minLimit,
                )
            } else {
                stringResource(R.string.hyperwallet_settings_disclaimer)
            }
        } else {
            stringResource(R.string.hyperwallet_payee_setup_disclaimer)
        }
    // The caller's modifier is wrapped, so the shimmer covers the whole card while isLoading is
    // true; the default arguments start in the loading state.
    val layoutModifier =
        modifier.placeholder(
            visible = isLoading,
            color = MixTapeColors.surface5,
            shape = RectangleShape,
            highlight = PlaceholderHighlight.shimmer(),
        )

    Card(
        modifier = layoutModifier,
        shape = RoundedCornerShape(8.dp),
        backgroundColor = MixTapeColors.surface3,
    ) {
        ConstraintLayout(
            modifier =
                Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
        ) {
            // The button reference is the one given to the disclaimer text below.
            val (title, divider, button) = createRefs()
            Text(
                text = subtitleTwoText,
                modifier = Modifier.constrainAs(title, constrainTopStartToParent()),
            )
            Divider(
                modifier = Modifier.constrainAs(divider) { top.linkTo(title.bottom, margin = 16.dp) },
            )
            Text(
                text = descriptionText,
                modifier =
                    Modifier
                        .constrainAs(button, constrainEndBelowDivider(divider))
                        .clickable(enabled = enabled, onClick = buttonClickAction { buttonClick(); }),
            )
        }
    }
}
