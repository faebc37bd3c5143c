package io.amuse.android.util.extensions

import androidx.navigation.NavController
import androidx.navigation.NavDirections

// Navigates only when the current destination knows the action.
fun NavController.safeNavigate(direction: NavDirections) {
    // Prevents the exception navigate throws for an action unknown to the current destination,
    // such as after a double tap.
    currentDestination?.getAction(direction.actionId)?.also { navigate(direction) }
}
