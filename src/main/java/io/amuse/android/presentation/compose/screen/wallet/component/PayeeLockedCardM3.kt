package io.amuse.android.presentation.compose.screen.wallet.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * Warning card with a solid 2px outline holding the payee-locked disclaimer.
 */
@Composable
fun PayeeLockedCardM3(modifier: Modifier = Modifier) {
    WarningCard(
        modifier,
        Stroke(2.0F),
        WalletComponentSlots.PayeeLockedCardM3Content.disclaimer,
    )
}
