package io.amuse.android.presentation.compose.screen.account

import androidx.compose.material.BadgedBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

class AccountScreenBadgedBoxContent internal constructor(
    private val amountUnreadHelpCenterMessages : State<Number>,
) {
    @Composable
    operator fun invoke() {
        BadgedBox(
            badge = { with(AccountScreenUnreadBadge(amountUnreadHelpCenterMessages)) { invoke() } },
            content = accountScreenLambda1,
        )
    }
}
