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
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.compose.LocalOwnersProvider
import androidx.navigation.compose.NavHost
import androidx.navigation.get
import io.amuse.android.presentation.compose.component.bottomSheetDialog.BottomSheetDialog
import io.amuse.android.presentation.compose.component.bottomSheetDialog.BottomSheetProperties

/**
 * Navigator for destinations shown as bottom sheet dialogs above the current screen.
 */
@Navigator.Name("amuseBottomSheet")
class BottomSheetNavigator : Navigator<BottomSheetNavigator.Destination>() {
    internal val backStack get() = state.backStack

    override fun createDestination(): Destination = Destination(this, BottomSheetProperties()) {}

    override fun navigate(entries: List<NavBackStackEntry>, navOptions: NavOptions?, navigatorExtras: Extras?) {
        entries.forEach { state.push(it) }
    }

    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        state.pop(popUpTo, savedState)
    }

    internal fun dismiss(backStackEntry: NavBackStackEntry) {
        popBackStack(backStackEntry, false)
    }

    @NavDestination.ClassType(Composable::class)
    class Destination(
        navigator: BottomSheetNavigator,
        internal val bottomSheetProperties: BottomSheetProperties,
        internal val content: @Composable (NavBackStackEntry) -> Unit,
    ) : NavDestination(navigator)
}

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
    addDestination(
        BottomSheetNavigator.Destination(provider[BottomSheetNavigator::class], bottomSheetProperties, content).apply {
            this.route = route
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
    val bottomSheetNavigator = remember(navController) {
        BottomSheetNavigator().also { navController.navigatorProvider.addNavigator(it) }
    }
    NavHost(navController, startDestination, modifier, route = route, builder = builder)
    BottomSheetHost(bottomSheetNavigator)
}

@Composable
private fun BottomSheetHost(bottomSheetNavigator: BottomSheetNavigator) {
    val saveableStateHolder = rememberSaveableStateHolder()
    val backStack by bottomSheetNavigator.backStack.collectAsState()
    backStack.forEach { backStackEntry ->
        val destination = backStackEntry.destination as BottomSheetNavigator.Destination
        BottomSheetDialog(
            onDismiss = { bottomSheetNavigator.dismiss(backStackEntry) },
            properties = destination.bottomSheetProperties,
        ) {
            backStackEntry.LocalOwnersProvider(saveableStateHolder) {
                destination.content(backStackEntry)
            }
        }
    }
}
