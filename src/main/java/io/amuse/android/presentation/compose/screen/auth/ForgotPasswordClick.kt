/*
 * Click handler that dispatches a navigation to the "forgot_password" path.
 */
package io.amuse.android.presentation.compose.screen.auth

import io.amuse.android.domain.redux.navigation.NavigationAction

internal class ForgotPasswordClick(
    private val dispatcher: (Any) -> Unit,
) : () -> Unit {
    override fun invoke() {
        dispatcher(
            NavigationAction.Navigate(
                path = "forgot_password",
            ),
        )
    }
}
