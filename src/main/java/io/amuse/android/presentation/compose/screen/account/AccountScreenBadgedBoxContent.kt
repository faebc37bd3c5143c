/*
 * Draws the help-center icon with an unread-message badge on it: invoke puts the icon lambda in a
 * BadgedBox's content slot and, for the badge slot, builds an AccountScreenUnreadBadge from the
 * same count State held by this class.
 */
package io.amuse.android.presentation.compose.screen.account

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.BadgedBox
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Help
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

class AccountScreenBadgedBoxContent internal constructor(
    private val amountUnreadHelpCenterMessages : State<Number>,
) {
    @Composable
    operator fun invoke() {
        // The badge lambda creates a new AccountScreenUnreadBadge each time the badge slot
        // composes and then calls its invoke.
        BadgedBox(
            badge = { with(AccountScreenUnreadBadge(amountUnreadHelpCenterMessages)) { invoke() } },
            content = helpCenterIcon,
        )
    }
}

/**
 * The help-center icon that the unread badge sits on.
 */
internal val helpCenterIcon: @Composable BoxScope.() -> Unit = {
    Icon(imageVector = Icons.Default.Help, contentDescription = null)
}
