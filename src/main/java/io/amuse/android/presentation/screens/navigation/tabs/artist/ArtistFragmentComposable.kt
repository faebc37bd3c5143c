package io.amuse.android.presentation.screens.navigation.tabs.artist

import androidx.compose.runtime.Composable
import io.amuse.android.presentation.compose.AmuseTheme
import io.amuse.android.presentation.compose.screen.artist.ArtistInfoScreen

/**
 * Navigation for a Compose screen hosted in a fragment, where no NavController exists: each route
 * request goes to [onNavigate].
 */
class NavigationControllerStub(val onNavigate: (String) -> Unit) {
    fun navigate(route: String) = onNavigate(route)
}

/**
 * The artist tab's content: the artist info screen in the app theme.
 */
@Composable
fun ArtistFragmentComposable(navigationController: NavigationControllerStub) {
    AmuseTheme {
        ArtistInfoScreen()
    }
}
