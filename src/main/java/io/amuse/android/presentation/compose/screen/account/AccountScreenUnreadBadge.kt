package io.amuse.android.presentation.compose.screen.account

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

private class AccountScreenUnreadBadge(
    private val amountUnreadHelpCenterMessages: State<Int>,
) {
    @Composable
    operator fun RowScope.invoke(): Unit =
        Text(text = amountUnreadHelpCenterMessages.value.toString())
}
