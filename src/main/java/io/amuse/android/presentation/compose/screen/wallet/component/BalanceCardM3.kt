/*
 * Renders a wallet balance card in Compose. It picks a transfer-method label, a disclaimer and a
 * button title from its parameters, then stacks them with the balance and terms text in a
 * ConstraintLayout inside an elevated card. The card shimmers while loading, and the button calls
 * back to the caller. The caller owns all state: nothing is remembered between recompositions.
 */
package io.amuse.android.presentation.compose.screen.wallet.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import io.amuse.android.R
import io.amuse.android.domain.model.hyperwallet.transferMethod.HyperwalletTRM
import io.amuse.android.domain.model.hyperwallet.transferMethod.HyperwalletTRMType
import io.amuse.android.presentation.compose.component.shimmer.shimmerM3
import io.amuse.android.presentation.compose.screen.wallet.utils.WalletUtils
import java.util.Locale

/**
 * Every parameter has a default, so the card can be called with no arguments. The default
 * termsOfUse is itself read from a string resource during composition.
 */
@Composable
fun BalanceCardM3(
    modifier: Modifier = Modifier,
    balance: Double = 10.0,
    isVisible: Boolean = false,
    isLoading: Boolean = true,
    transferMethod: HyperwalletTRM? = null,
    pendingCount: Int = 0,
    canClickButton: Boolean = false,
    isWithdrawEnabled: Boolean = false,
    termsOfUse: String = stringResource(R.string.link_legal_terms_of_use),
    buttonClick: () -> Unit = {},
) {
    val transferMethodTitle = stringResource(R.string.amuse_app_wallet_transfer_method)
    // A null transfer method, or any type other than the three listed, falls back to the generic
    // unknown text, so the transfer-type line always has a subtitle.
    val transferMethodSubtitle = stringResource(
        id = when (transferMethod?.type) {
            HyperwalletTRMType.BANK_ACCOUNT -> R.string.amuse_app_wallet_transfer_method_type_bank_account
            HyperwalletTRMType.PAYPAL_ACCOUNT -> R.string.amuse_app_wallet_transfer_method_type_paypal_account
            HyperwalletTRMType.WIRE_ACCOUNT -> R.string.amuse_app_wallet_transfer_method_type_wire_transfer
            else -> R.string.amuse_app_generic_unknown_text
        },
    )
    // The first matching branch wins: no method and pendingCount 0 gives the unavailable
    // disclaimer, and no method with pendingCount 2 gives the setup disclaimer. Only once a method
    // exists is minLimit checked, through WalletUtils.isWithdrawBalanceLow, and minLimit is
    // formatted into that message.
    val disclaimer = when {
        transferMethod == null && pendingCount == 0 -> stringResource(R.string.hyperwallet_payee_balance_unavailable_setup_disclaimer)
        transferMethod == null -> stringResource(R.string.hyperwallet_payee_setup_disclaimer)
        WalletUtils.isWithdrawBalanceLow(balance, transferMethod.minLimit) -> stringResource(
            R.string.hyperwallet_trm_balance_limit_disclaimer,
            transferMethod.minLimit,
        )

        else -> stringResource(R.string.hyperwallet_settings_disclaimer)
    }
    // Only the setup title is uppercased, and Locale.ROOT keeps its casing independent of the
    // device locale.
    val btnTitle = if (isWithdrawEnabled) {
        stringResource(R.string.wallet_btn_balance_withdraw)
    } else {
        stringResource(R.string.wallet_btn_setup_account).uppercase(Locale.ROOT)
    }

    // The shimmer is clipped to a rectangle even though the card itself has 8dp rounded corners.
    ElevatedCard(
        modifier = modifier.shimmerM3(
            isLoading = isLoading,
            shape = RectangleShape,
        ),
        shape = RoundedCornerShape(8.dp),
    ) {
        ConstraintLayout(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
        ) {
            // The five references are bound one-to-one to the children below, which form a single
            // left-aligned column chained top to bottom.
            val (balanceText, transferText, transferTypeText, termsOfUseText, button) = createRefs()

            // Double.toString prints the raw value, so the default 10.0 shows as "10.0" with no
            // currency formatting.
            Text(text = balance.toString(), modifier = Modifier.constrainAs(balanceText) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            })
            Text(text = disclaimer, modifier = Modifier.constrainAs(transferText) {
                top.linkTo(balanceText.bottom, 8.dp)
                start.linkTo(parent.start)
            })
            // The title and subtitle are joined with a spaced dash.
            Text(text = "$transferMethodTitle - $transferMethodSubtitle", modifier = Modifier.constrainAs(transferTypeText) {
                top.linkTo(transferText.bottom, 4.dp)
                start.linkTo(parent.start)
            })
            Text(text = termsOfUse, modifier = Modifier.constrainAs(termsOfUseText){
                // The terms text is offset 32dp from the top of the transfer-type line when a
                // method exists, otherwise from the bottom of the transfer-type line, since that line
                // still renders ("Unknown" subtitle) below a disclaimer that may span several lines.
                top.linkTo(if (transferMethod != null) transferTypeText.top else transferTypeText.bottom, 32.dp)
                start.linkTo(parent.start)
            })
            // The button sits 16dp below the terms text. Its enabled state comes only from
            // canClickButton, while isWithdrawEnabled changes only its title.
            Button(
                modifier = Modifier.constrainAs(button) {
                    top.linkTo(termsOfUseText.bottom, 16.dp)
                    start.linkTo(parent.start)
                },
                onClick = buttonClick,
                enabled = canClickButton
            ) {
                Text(text = btnTitle)
            }
        }
    }
}
