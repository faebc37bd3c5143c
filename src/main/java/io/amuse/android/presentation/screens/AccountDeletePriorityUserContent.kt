/*
 * Shows the priority-user account deletion screen as a navigation destination. On each composition
 * it writes the deletion titlebar string into the shared title state, then draws
 * AccountDeletePriorityUser.
 */
package io.amuse.android.presentation.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry

import io.amuse.android.R
import io.amuse.android.presentation.compose.screen.account.delete.AccountDeletePriorityUser

internal class AccountDeletePriorityUserContent(private val title: MutableState<String>) : @Composable (NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        title.value = stringResource(id = R.string.amuse_app_account_delete_introduction_titlebar)
        AccountDeletePriorityUser()
    }
}
