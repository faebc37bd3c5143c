package io.amuse.android.presentation.screens.navigation.tabs.releases

import androidx.compose.runtime.Composable
import io.amuse.android.presentation.compose.screen.music.musicTab.MusicTabScreen
import io.amuse.android.presentation.compose.theme.AmuseM3Theme

/**
 * The releases tab: the music tab screen in the app's Material 3 theme. Opening a release goes
 * through the store (MusicTabAction.GoToReleaseInfo).
 */
@Composable
fun ReleasesScreen() {
    AmuseM3Theme {
        MusicTabScreen()
    }
}
