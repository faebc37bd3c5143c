/*
 * Navigator for sheet destinations. It only keeps the NavigatorState back stack: navigate pushes
 * entries and dismiss pops them. Each Destination carries the sheet properties and the content to
 * draw for its entry.
 */
package io.amuse.android.presentation.compose.component.bottomSheetDialog

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

/**
 * Navigator for destinations shown as bottom sheet dialogs above the current screen.
 */
@Navigator.Name("amuseBottomSheet")
class BottomSheetDialogNavigator : Navigator<BottomSheetDialogNavigator.Destination>() {
    internal val backStack get() = state.backStack

    /**
     * Default destination with default sheet properties and empty content.
     */
    override fun createDestination(): Destination = Destination(this, BottomSheetProperties()) {}

    override fun navigate(entries: List<NavBackStackEntry>, navOptions: NavOptions?, navigatorExtras: Extras?) {
        // Pushes each entry in order without reading navOptions or extras.
        entries.forEach { state.push(it) }
    }

    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        state.pop(popUpTo, savedState)
    }

    /**
     * Pops this entry, along with any entries above it, without saving state.
     */
    internal fun dismiss(backStackEntry: NavBackStackEntry) {
        popBackStack(backStackEntry, false)
    }

    @NavDestination.ClassType(Composable::class)
    class Destination(
        navigator: BottomSheetDialogNavigator,
        internal val bottomSheetProperties: BottomSheetProperties,
        internal val content: @Composable (NavBackStackEntry) -> Unit,
    ) : NavDestination(navigator)
}
