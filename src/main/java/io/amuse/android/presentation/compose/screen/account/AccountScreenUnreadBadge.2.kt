package io.amuse.android.presentation.compose.screen.account

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Badge
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import io.amuse.android.presentation.compose.MixTapeColors

class AccountScreenUnreadBadge internal constructor(
    private val amountUnreadHelpCenterMessages : State<Number>,
) {
    @Composable
    operator fun BoxScope.invoke() {
        val amount = amountUnreadHelpCenterMessages.value.toInt()
        if (amount > 0) {
            Badge(
                backgroundColor = MixTapeColors.error1,
            ) {
                AccountScreenUnreadBadgeText(amountUnreadHelpCenterMessages = amountUnreadHelpCenterMessages)
            }
        }
    }
}
