/*
 * Shows the payout rules for bank transfers and PayPal before the user adds a Hyperwallet transfer
 * method. On entry it hides the keyboard and dispatches a Redux action that requests a Hyperwallet
 * authentication token. The token, or an error id and message, then land in wallet state, which
 * this composable reads through derived selectors. A remembered Hyperwallet UI instance is built
 * with a token provider that answers from those state values. The confirm button opens the SDK's
 * transfer-method selection activity and then navigates back to the wallet route, while the
 * dismiss button only navigates back.
 */
package io.amuse.android.presentation.compose.screen.wallet

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.hyperwallet.android.HyperwalletAuthenticationTokenListener
import com.hyperwallet.android.HyperwalletAuthenticationTokenProvider
import com.hyperwallet.android.ui.transfermethod.HyperwalletTransferMethodUi
import io.amuse.android.R
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.domain.redux.util.derivedSelectState
import io.amuse.android.domain.redux.wallet.WalletAction
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.amuseTypography
import io.amuse.android.presentation.compose.component.button.AmuseButton
import java.util.UUID
import org.reduxkotlin.compose.rememberDispatcher

@Composable
fun HyperwalletInfoScreen() {
    // The email is appended to the first PayPal rule after a single space.
    val userEmail by derivedSelectState<AppState, String?> { accountState.email }
    // These are local delegated properties, so the provider object below reads them through their
    // State delegates each time the SDK calls it. It therefore sees the values current at that
    // moment, not the ones from when it was remembered.
    val hyperwalletAuthToken by derivedSelectState<AppState, String?> { walletState.hyperwalletAuthToken }
    // Read only when no token is present; it must be in standard UUID text form, because the
    // provider parses it with UUID.fromString.
    val hyperwalletAuthErrorUUID by derivedSelectState<AppState, String?> { walletState.hyperwalletAuthErrorUuid }
    val hyperwalletAuthErrorMessage by derivedSelectState<AppState, String?> { walletState.hyperwalletAuthErrorMessage }
    val keyboardController = LocalSoftwareKeyboardController.current
    // Resolved here during composition because stringResource is composable and cannot be called
    // from the SDK callback. It is the fallback failure message when state holds no error message.
    val hyperwalletAuthFailedUnknownRes = stringResource(R.string.amuse_app_wallet_hyperwallet_info_authenticaion_failed_unknown)
    val dispatcher = rememberDispatcher()
    // The screen must be hosted directly by an Activity: the cast throws otherwise, and both the
    // SDK instance and startActivity below need it.
    val context = LocalContext.current as Activity

    // Created once, with no keys, so recompositions reuse the same UI instance and token provider.
    val ui = remember {
        HyperwalletTransferMethodUi.getInstance(context, object : HyperwalletAuthenticationTokenProvider {
            override fun retrieveAuthenticationToken(listener: HyperwalletAuthenticationTokenListener) {
                // A non-empty token always wins, even if an error uuid is also stored. The error
                // path is taken only when the token is null or empty. If both are null or empty,
                // neither listener method is called.
                if (!hyperwalletAuthToken.isNullOrEmpty()) {
                    listener.onSuccess(hyperwalletAuthToken)
                } else if (!hyperwalletAuthErrorUUID.isNullOrEmpty()) {
                    // For example, a stored uuid with a null message reports the uuid plus the
                    // localized unknown-failure text. A malformed uuid string makes fromString
                    // throw IllegalArgumentException inside this callback.
                    listener.onFailure(UUID.fromString(hyperwalletAuthErrorUUID), hyperwalletAuthErrorMessage ?: hyperwalletAuthFailedUnknownRes)
                }
            }
        })
    }

    // The Unit key runs this once per entry into composition, not on every recomposition, so
    // authentication is requested a single time per visit.
    LaunchedEffect(Unit) {
        keyboardController?.hide()
        dispatcher(WalletAction.TriggerHyperwalletAuth)
    }

    // The text column is pinned to the top. The understand button sits 8dp above the dismiss
    // button, which sits 16dp above the bottom; imePadding lifts both if a keyboard is still
    // showing.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 16.dp, end = 16.dp)
            .imePadding(),
    ) {
        val (column, understandButton, dismissButton) = createRefs()
        Column(
            modifier = Modifier.constrainAs(column) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title alone is centered, with 32dp padding on every side, which also separates
            // it from the first heading.
            Text(
                text = stringResource(R.string.hyperwallet_info_lbl_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(32.dp),
                style = amuseTypography().subtitle1.copy(color = MixTapeColors.onSurfaceDefault),
                textAlign = TextAlign.Center,
            )
            Text(
                text = stringResource(R.string.hyperwallet_info_lbl_bank_transfers),
                modifier = Modifier.fillMaxWidth(),
                style = amuseTypography().h5.copy(color = MixTapeColors.onSurfaceDefault),
                textAlign = TextAlign.Start
            )
            // Only the first bank rule text gets a 16dp top gap; the three numbered rules below
            // follow it with no extra spacing.
            Text(
                text = stringResource(R.string.hyperwallet_info_lbl_bank_transfers_info),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                style = amuseTypography().caption.copy(color = MixTapeColors.onSurfaceDefault),
                textAlign = TextAlign.Start,
            )
            Text(
                text = stringResource(R.string.hyperwallet_info_lbl_bank_transfers_info_rule_1),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                style = amuseTypography().caption.copy(color = MixTapeColors.onSurfaceDefault),
                textAlign = TextAlign.Start,
            )
            Text(
                text = stringResource(R.string.hyperwallet_info_lbl_bank_transfers_info_rule_2),
                modifier = Modifier.fillMaxWidth(),
                style = amuseTypography().caption.copy(color = MixTapeColors.onSurfaceDefault),
                textAlign = TextAlign.Start,
            )
            Text(
                text = stringResource(R.string.hyperwallet_info_lbl_bank_transfers_info_rule_3),
                modifier = Modifier.fillMaxWidth(),
                style = amuseTypography().caption.copy(color = MixTapeColors.onSurfaceDefault),
                textAlign = TextAlign.Start,
            )
            // The 32dp top padding separates the PayPal section from the bank transfer rules.
            Text(
                text = stringResource(R.string.hyperwallet_info_lbl_paypal),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 32.dp),
                style = amuseTypography().h5.copy(color = MixTapeColors.onSurfaceDefault),
                textAlign = TextAlign.Start
            )
            Text(
                text = stringResource(R.string.hyperwallet_info_lbl_paypal_rule_1) + " " + userEmail,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                style = amuseTypography().caption.copy(color = MixTapeColors.onSurfaceDefault),
                textAlign = TextAlign.Start,
            )
            Text(
                text = stringResource(R.string.hyperwallet_info_lbl_paypal_rule_2),
                modifier = Modifier.fillMaxWidth(),
                style = amuseTypography().caption.copy(color = MixTapeColors.onSurfaceDefault),
                textAlign = TextAlign.Start,
            )
            Text(
                text = stringResource(R.string.hyperwallet_info_lbl_paypal_rule_3),
                modifier = Modifier.fillMaxWidth(),
                style = amuseTypography().caption.copy(color = MixTapeColors.onSurfaceDefault),
                textAlign = TextAlign.Start,
            )
        }
        // Tapping this button builds the SDK's transfer-method selection intent and restricts it
        // to this app's package so it resolves within the app. It starts that activity, then
        // dispatches BackTo("wallet") so this info screen is removed and the wallet route is shown
        // once the user returns.
        AmuseButton(
            modifier = Modifier
                .constrainAs(understandButton) {
                    start.linkTo(parent.start, margin = 16.dp)
                    end.linkTo(parent.end, margin = 16.dp)
                    // Anchoring to the dismiss button's top, rather than to the column, keeps both
                    // buttons stacked at the bottom whatever the text height.
                    bottom.linkTo(dismissButton.top, margin = 8.dp)
                    width = Dimension.fillToConstraints
                    height = Dimension.value(90.dp)
                }
                .padding(start = 16.dp, top = 30.dp, end = 16.dp),
            text = stringResource(R.string.hyperwallet_info_btn_understand).uppercase(),
            onClick = {
                val intent = ui.getIntentSelectTransferMethodActivity(context, true)
                intent.setPackage(context.packageName)
                context.startActivity(intent)
                dispatcher(NavigationAction.BackTo("wallet"))
            },
        )
        // Uses a transparent background with primary-colored content so it reads as the secondary
        // action. Tapping it only navigates back to the wallet route, without opening the SDK
        // activity.
        AmuseButton(
            modifier = Modifier
                .constrainAs(dismissButton) {
                    start.linkTo(parent.start, margin = 16.dp)
                    end.linkTo(parent.end, margin = 16.dp)
                    // This is the bottom anchor of the button stack; moving it also moves the
                    // understand button, which is chained to this button's top.
                    bottom.linkTo(parent.bottom, margin = 16.dp)
                    width = Dimension.fillToConstraints
                    height = Dimension.value(90.dp)
                }
                .padding(start = 16.dp, end = 16.dp),
            buttonColors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent, contentColor = MixTapeColors.primary),
            text = stringResource(R.string.hyperwallet_info_btn_dismiss).uppercase(),
            onClick = { dispatcher(NavigationAction.BackTo("wallet")) },
        )
    }
}
