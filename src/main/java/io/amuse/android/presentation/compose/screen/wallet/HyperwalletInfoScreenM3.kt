/*
 * Shows the Hyperwallet payout information screen, describing bank transfers and PayPal, and hands
 * the Hyperwallet SDK a way to fetch the auth token held in the Redux store.
 * HyperwalletInfoScreenM3 reads the account email and the wallet auth fields from AppState and
 * builds the SDK instance once. It then passes these to HyperwalletInfoScreenUI. On first
 * composition, that screen dispatches TriggerHyperwalletAuth, and the store is expected to fill in
 * either the token or an error UUID and message. The confirm button opens the SDK's transfer
 * method selection and returns to the wallet route; the dismiss button only returns.
 */
package io.amuse.android.presentation.compose.screen.wallet

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.hyperwallet.android.ui.transfermethod.HyperwalletTransferMethodUi
import io.amuse.android.R
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.domain.redux.util.derivedSelectState
import io.amuse.android.domain.redux.wallet.WalletAction
import io.amuse.android.presentation.compose.component.LinkTextDataM3
import io.amuse.android.presentation.compose.component.LinkTextM3
import io.amuse.android.presentation.compose.component.button.AmuseButtonM3
import io.amuse.android.presentation.compose.theme.m3Typography
import java.util.UUID
import org.reduxkotlin.Dispatcher
import org.reduxkotlin.compose.rememberDispatcher

@Composable
fun HyperwalletInfoScreenM3() {
    // A missing email becomes an empty string, so the PayPal rule text never shows "null".
    val userEmail by derivedSelectState<AppState, String> { accountState.email ?: "" }
    val hyperwalletAuthToken by derivedSelectState<AppState, String?> { walletState.hyperwalletAuthToken }
    val hyperwalletAuthErrorUUID by derivedSelectState<AppState, String?> { walletState.hyperwalletAuthErrorUuid }
    val hyperwalletAuthErrorMessage by derivedSelectState<AppState, String?> { walletState.hyperwalletAuthErrorMessage }
    // This screen must be hosted directly by an Activity, because the cast throws if the
    // composition context is anything else.
    val activity = LocalContext.current as Activity
    // The fallback message is resolved here because stringResource is composable and cannot be
    // called inside the SDK callback.
    val hyperwalletAuthFailedUnknownRes = stringResource(R.string.amuse_app_wallet_hyperwallet_info_authenticaion_failed_unknown)
    val dispatcher = rememberDispatcher()
    // remember has no keys, so the SDK instance and its token provider are created once per
    // composition. The provider still sees fresh state, because each read of a `by`-delegated
    // property goes through the delegate when the SDK invokes it, not when the lambda was built.
    val ui = remember {
        // The SDK asks for a token; answer with the current token or the stored auth error
        HyperwalletTransferMethodUi.getInstance(activity) { listener ->
            if (!(hyperwalletAuthToken).isNullOrEmpty()) {
                // A non-empty token takes priority, so a stale error UUID is ignored once a token
                // exists.
                listener.onSuccess(hyperwalletAuthToken)
            }
            else if (!(hyperwalletAuthErrorUUID).isNullOrEmpty()){
                // A null message falls back to the localized "authentication failed" text captured
                // above.
                val error = hyperwalletAuthErrorMessage ?: hyperwalletAuthFailedUnknownRes
                // The stored error id must be a valid UUID string, because UUID.fromString throws
                // IllegalArgumentException otherwise.
                listener.onFailure(UUID.fromString(hyperwalletAuthErrorUUID), error)
            }
        }
    }
    // Loading is true only for a non-null blank token. For example, "" gives true, while null and
    // "abc" both give false, so a null token leaves the button enabled.
    HyperwalletInfoScreenUI(userEmail, hyperwalletAuthToken?.isBlank() == true, ui, dispatcher)
}

/**
 * The default values let this composable render without a store or an SDK instance, for example in
 * a preview. With a null dispatcher, every action is silently skipped.
 */
@Composable
fun HyperwalletInfoScreenUI(
    userEmail: String = "test@mail.example",
    isAuthLoading: Boolean = false,
    ui:HyperwalletTransferMethodUi? = null,
    dispatcher:Dispatcher? = null
){
    val activity = LocalContext.current as Activity
    val controller = LocalSoftwareKeyboardController.current
    val url = stringResource(io.amuse.android.R.string.link_paypal_add_email_address)
    // The Unit key runs this effect once each time the screen enters composition, not on every
    // recomposition. It hides any open keyboard and asks the store to start Hyperwallet
    // authentication.
    LaunchedEffect(Unit) {
        controller?.hide()
        dispatcher?.invoke(WalletAction.TriggerHyperwalletAuth)
    }

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 16.dp, end = 16.dp)
            .imePadding()
    ) {
        // These are three constraint references: the text column is pinned to the top, and the two
        // buttons are stacked up from the bottom.
        val (contentColumn, understandBtn, dismissBtn) = createRefs()
        Column(
            modifier = Modifier.constrainAs(contentColumn) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(io.amuse.android.R.string.hyperwallet_info_lbl_title),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(32.dp),
                    textAlign = TextAlign.Center,
                    style = m3Typography().titleMedium.copy(
                        color = colorResource(id = R.color.md_theme_onSurface)
                    )
                )
            Text(
                text = stringResource(io.amuse.android.R.string.hyperwallet_info_lbl_bank_transfers),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Start,
                style = m3Typography().headlineSmall.copy(
                    color = colorResource(id = R.color.md_theme_onSurface)
                )
            )
            Text(
                text = stringResource(io.amuse.android.R.string.hyperwallet_info_lbl_bank_transfers_info),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                textAlign = TextAlign.Start,
                style = m3Typography().bodySmall.copy(
                    color = colorResource(id = R.color.md_theme_onSurface)
                )
            )
            Text(
                text = stringResource(io.amuse.android.R.string.hyperwallet_info_lbl_bank_transfers_info_rule_1),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                textAlign = TextAlign.Start,
                style = m3Typography().bodySmall.copy(
                    color = colorResource(id = R.color.md_theme_onSurface)
                )
            )
            Text(
                text = stringResource(io.amuse.android.R.string.hyperwallet_info_lbl_bank_transfers_info_rule_2),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Start,
                style = m3Typography().bodySmall.copy(
                    color = colorResource(id = R.color.md_theme_onSurface)
                )
            )
            Text(
                text = stringResource(io.amuse.android.R.string.hyperwallet_info_lbl_bank_transfers_info_rule_3),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Start,
                style = m3Typography().bodySmall.copy(
                    color = colorResource(id = R.color.md_theme_onSurface)
                )
            )
            Text(
                text = stringResource(io.amuse.android.R.string.hyperwallet_info_lbl_paypal),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 32.dp),
                textAlign = TextAlign.Start,
                style = m3Typography().headlineSmall.copy(
                    color = colorResource(id = R.color.md_theme_onSurface)
                )
            )
            // The localized label and the email are joined with a single space. An empty email
            // leaves just the label followed by a trailing space.
            Text(
                text = "${stringResource(io.amuse.android.R.string.hyperwallet_info_lbl_paypal_rule_1)} $userEmail",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                textAlign = TextAlign.Start,
                style = m3Typography().bodySmall.copy(
                    color = colorResource(id = R.color.md_theme_onSurface)
                )
            )

            // Only the span text inside rule 2 is clickable. It opens the PayPal add-email link in
            // the in-app web activity through a navigation action.
            LinkTextM3(
                Modifier
                    .fillMaxWidth(),
                listOf(
                    LinkTextDataM3(
                        stringResource(io.amuse.android.R.string.hyperwallet_info_lbl_paypal_rule_2),
                        stringResource(io.amuse.android.R.string.hyperwallet_info_lbl_paypal_rule_2_span),
                        onClick = {
                            dispatcher?.invoke(NavigationAction.OpenWebActivity(url))
                        }
                    )
                ),
                m3Typography().bodySmall.copy(
                    color = colorResource(id = R.color.md_theme_onSurface),
                    textAlign = TextAlign.Start
                )
            )
            Text(
                text = stringResource(io.amuse.android.R.string.hyperwallet_info_lbl_paypal_rule_3),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Start,
                style = m3Typography().bodySmall.copy(
                    color = colorResource(id = R.color.md_theme_onSurface)
                )
            )
        }
        // This is the confirm button. It stays disabled while isAuthLoading is true and shows its
        // loading indicator at the same time.
        AmuseButtonM3(
            modifier = Modifier
                .constrainAs(understandBtn) {
                    start.linkTo(parent.start, 16.dp)
                    end.linkTo(parent.end, 16.dp)
                    // The confirm button sits 8dp above the dismiss button, which in turn sits
                    // 16dp above the parent bottom.
                    bottom.linkTo(dismissBtn.top, 8.dp)
                    width = Dimension.fillToConstraints
                    // The 90dp height includes the 30dp top padding applied below, so the visible
                    // button is shorter than 90dp.
                    height = Dimension.value(90.dp)
                }
                .padding(start = 16.dp, top = 30.dp, end = 16.dp),
            enabled = isAuthLoading.not(),
            isLoading = isAuthLoading,
            text = stringResource(io.amuse.android.R.string.hyperwallet_info_btn_understand).uppercase()
        ) {
            // The boolean argument goes straight to the SDK's intent factory. When no SDK instance
            // was passed, as with the preview defaults, the safe call yields a null intent.
            val hyperwalletIntent = ui?.getIntentSelectTransferMethodActivity(activity, true)
            // Restricting the intent to this app's package keeps it resolving to the SDK activity
            // bundled with the app.
            hyperwalletIntent?.setPackage(activity.packageName)
            activity.startActivity(hyperwalletIntent)
            // After the SDK activity is launched, navigation pops back to the "wallet" route.
            // Returning from Hyperwallet therefore lands on the wallet rather than on this info
            // screen.
            dispatcher?.invoke(NavigationAction.BackTo(path = "wallet"))
        }

        // This is the dismiss button. It has a transparent container and primary-colored text, and
        // it is never disabled by the loading state.
        AmuseButtonM3(
            modifier = Modifier
                .constrainAs(dismissBtn) {
                    start.linkTo(parent.start, 16.dp)
                    end.linkTo(parent.end, 16.dp)
                    bottom.linkTo(parent.bottom, 16.dp)
                    width = Dimension.fillToConstraints
                    height = Dimension.value(90.dp)
                }
                .padding(start = 16.dp, end = 16.dp),
            text = stringResource(io.amuse.android.R.string.hyperwallet_info_btn_dismiss).uppercase(),
            buttonColor = ButtonDefaults.buttonColors(
                containerColor = Color.Transparent,
                contentColor = colorResource(id = R.color.md_theme_primary)
            )
        ) {
            // Dismissing leaves without opening Hyperwallet, popping back to the same "wallet"
            // route as the confirm path.
            dispatcher?.invoke(NavigationAction.BackTo(path = "wallet"))
        }
    }

}
