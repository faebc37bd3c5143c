package io.amuse.android.presentation.compose.screen.wallet.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun WarningBox(
    modifier: Modifier,
    showOtpDisabledCard: Boolean = false,
    showPayeeLockedCard: Boolean = false,
    onOtpDisabledClick: ((Any?) -> Unit)? = null,
) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // Cards stack top to bottom, OTP card first. With both flags false the column is empty.
        if (showOtpDisabledCard) {
            // The click callback may be null and is passed through unchanged.
            OtpDisabledCardM3(
                Modifier.fillMaxWidth(),
                onOtpDisabledClick
            )
        }

        // Each card fills the column width, independent of the caller's modifier.
        if (showPayeeLockedCard) {
            PayeeLockedCardM3(
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
