/*
 * Shows a warning card with the enable-OTP message and a button, and hands navigation to the
 * caller instead of navigating itself. A button tap sends a request to go to the "account" route
 * through onAction. When onAction is null, the card still renders, but the button does nothing.
 */
package io.amuse.android.presentation.compose.screen.wallet.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.amuse.android.R
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.presentation.compose.component.button.AmuseButtonM3
import io.amuse.android.presentation.compose.theme.m3Typography

@Composable
fun OtpDisabledCardM3(
    modifier: Modifier = Modifier,
    onAction: ((NavigationAction) -> Unit)? = null,
) {
    // WarningCard supplies the surrounding card, and this column adds 16dp of inner padding and
    // 16dp of space between the message and the button.
    WarningCard(modifier) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.amuse_otp_enable_message),
                style = m3Typography().labelMedium
                    .copy(
                        color = colorResource(R.color.md_theme_onSurface),
                    ),
            )
            // The safe call on onAction turns a tap into a no-op when no handler is passed, so
            // callers can show the card read-only.
            AmuseButtonM3(
                text = stringResource(R.string.amuse_otp_enable_btn_label),
                onClick = {
                    onAction?.invoke(NavigationAction.Navigate("account"))
                },
            )
        }
    }
}
