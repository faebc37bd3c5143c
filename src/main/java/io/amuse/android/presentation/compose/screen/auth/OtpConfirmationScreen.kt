/*
 * Shows the confirmation screen after two-factor setup and handles the Done tap. The store's OTP
 * param is mirrored into local Compose state through a store subscription, so the button reads the
 * latest value. That subscription lives only while the screen is in composition, and the Done
 * handler acts only for the settings flow.
 */
package io.amuse.android.presentation.compose.screen.auth

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.CheckCircle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import io.amuse.android.R
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.account.AccountAction
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.domain.redux.otp.OtpAction
import io.amuse.android.domain.redux.otp.OtpParam
import io.amuse.android.domain.redux.wallet.WalletAction
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.amuseTypography
import io.amuse.android.presentation.compose.component.button.AmuseButton
import org.reduxkotlin.compose.rememberDispatcher
import org.reduxkotlin.compose.rememberStore

@Composable
fun OtpConfirmationScreen() {
    val dispatcher = rememberDispatcher()
    val store = rememberStore<AppState>()
    val otpState =
        remember {
            // remember keeps one state holder across recompositions; the store is read here only
            // once, on first composition.
            mutableStateOf(store.state.otpState.otpParam)
        }

    // Keep the OTP param in sync with the store while on screen
    DisposableEffect(otpState) {
        val unsubscribe =
            store.subscribe {
                // The listener runs after every dispatched action, but a recomposition follows
                // only when the assigned value actually changes.
                otpState.value = store.state.otpState.otpParam
            }
        onDispose { unsubscribe() }
    }

    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(MixTapeColors.onSurfaceMuted3)
                .padding(horizontal = 24.dp, vertical = 48.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            imageVector = Icons.Rounded.CheckCircle,
            contentDescription = null,
            modifier = Modifier.size(150.dp),
            tint = MixTapeColors.success,
        )

        Text(
            text = stringResource(id = R.string.amuse_app_2fa_confirmed),
            modifier = Modifier.fillMaxWidth(),
            color = MixTapeColors.onSurfaceDefault,
            textAlign = TextAlign.Center,
            style = amuseTypography().subtitle1,
        )

        AmuseButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.core_btn_done),
        ) {
            val param = otpState.value
            // For any other param value, Done dispatches nothing and the screen stays.
            if (param == OtpParam.SETTINGS) {
                // Clears the OTP state first, then refreshes the user and wallet, and finally pops
                // back to the "account" route.
                dispatcher(OtpAction.ResetOtpState)
                dispatcher(AccountAction.RefreshUser)
                dispatcher(WalletAction.Refresh)
                dispatcher(NavigationAction.BackTo("account"))
            }
        }
    }
}
