package io.amuse.android.presentation.compose.screen.account

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Badge
import androidx.compose.material.Text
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
                with(AccountScreenUnreadBadgeText(amountUnreadHelpCenterMessages = amountUnreadHelpCenterMessages)) { invoke() }
            }
        }
    }
}

private class AccountScreenUnreadBadgeText(
    private val amountUnreadHelpCenterMessages: State<Number>,
) {
    @Composable
    operator fun RowScope.invoke(): Unit =
        Text(text = amountUnreadHelpCenterMessages.value.toString())
}
