/*
 * Navigates only when the current destination defines the action of navDirections. With no current
 * destination, or without that action, the call does nothing and does not throw.
 */
package io.amuse.android.util.extension

import androidx.navigation.NavController
import androidx.navigation.NavDirections

internal fun NavController.safeNavigate(
 navDirections: NavDirections,
) {
 currentDestination?.let { currentDestination ->
  val navDirectionAction = currentDestination.getAction(navDirections.actionId)
  if (navDirectionAction != null) {
   this.navigate(navDirections)
  }
 }
}
