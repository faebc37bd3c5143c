/*
 * Lets a navigation graph hold bottom sheet destinations next to ordinary screens. AmuseNavHost
 * first makes sure the controller's navigator provider has a BottomSheetDialogNavigator, then
 * composes the NavHost, whose builder may call bottomSheet. bottomSheet registers destinations
 * with that navigator. BottomSheetHost watches the navigator's back stack and draws one
 * BottomSheetDialog for each entry.
 */
package io.amuse.android.presentation.compose.component.navHost

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.Modifier
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.LocalOwnersProvider
import androidx.navigation.compose.NavHost
import androidx.navigation.get
import io.amuse.android.presentation.compose.component.bottomSheetDialog.BottomSheetDialog
import io.amuse.android.presentation.compose.component.bottomSheetDialog.BottomSheetDialogNavigator
import io.amuse.android.presentation.compose.component.bottomSheetDialog.BottomSheetProperties

/**
 * Adds a destination shown as a bottom sheet dialog; it needs a host made by AmuseNavHost.
 */
fun NavGraphBuilder.bottomSheet(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    deepLinks: List<NavDeepLink> = emptyList(),
    bottomSheetProperties: BottomSheetProperties = BottomSheetProperties(),
    content: @Composable (NavBackStackEntry) -> Unit,
) {
    // The navigator is looked up in provider by class. That lookup only succeeds if a
    // BottomSheetDialogNavigator was added beforehand, as AmuseNavHost does.
    addDestination(
        BottomSheetDialogNavigator.Destination(provider[BottomSheetDialogNavigator::class], bottomSheetProperties, content).apply {
            this.route = route
            // Each NamedNavArgument is destructured into its name and its NavArgument.
            arguments.forEach { (argumentName, argument) -> addArgument(argumentName, argument) }
            deepLinks.forEach { deepLink -> addDeepLink(deepLink) }
        },
    )
}

/**
 * NavHost that can also show bottomSheet destinations.
 */
@Composable
fun AmuseNavHost(
    navController: NavHostController,
    startDestination: String,
    modifier: Modifier = Modifier,
    route: String? = null,
    builder: NavGraphBuilder.() -> Unit,
) {
    // Reuses a navigator already registered on the controller, or else adds a new one. It is keyed
    // on navController, so a new controller gets its own. It runs before NavHost so that
    // bottomSheet calls in builder can find it.
    val bottomSheetNavigator = remember(navController) {
        navController.navigatorProvider.navigators.values.filterIsInstance<BottomSheetDialogNavigator>().firstOrNull()
            ?: BottomSheetDialogNavigator().also { navController.navigatorProvider.addNavigator(it) }
    }
    NavHost(navController, startDestination, modifier, route = route, builder = builder)
    // Composed beside NavHost, not inside it, and driven only by the bottom sheet navigator's back
    // stack.
    BottomSheetHost(bottomSheetNavigator)
}

@Composable
private fun BottomSheetHost(bottomSheetNavigator: BottomSheetDialogNavigator) {
    // A single state holder serves all sheet entries; LocalOwnersProvider keeps each entry's
    // saveable state apart within it.
    val saveableStateHolder = rememberSaveableStateHolder()
    // Collected as state, so adding or dismissing a sheet entry recomposes this host.
    val backStack by bottomSheetNavigator.backStack.collectAsState()
    backStack.forEach { backStackEntry ->
        val destination = backStackEntry.destination as BottomSheetDialogNavigator.Destination
        // Dismissing the dialog calls the navigator's dismiss for this particular entry.
        BottomSheetDialog(
            onDismiss = { bottomSheetNavigator.dismiss(backStackEntry) },
            properties = destination.bottomSheetProperties,
        ) {
            // Provides the entry's lifecycle, view model store and saved state to the content, the
            // way NavHost does for its screens.
            backStackEntry.LocalOwnersProvider(saveableStateHolder) {
                destination.content(backStackEntry)
            }
        }
    }
}
