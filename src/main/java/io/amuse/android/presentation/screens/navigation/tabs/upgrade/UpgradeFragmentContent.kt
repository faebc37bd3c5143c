package io.amuse.android.presentation.screens.navigation.tabs.upgrade

import androidx.compose.runtime.Composable
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.compose.rememberStore

/**
 * The upgrade tab: the subscription screen for the Upgrade reference (upgradeStoreContent) on the
 * provided store.
 */
@Composable
fun UpgradeFragmentContent() {
    rememberStore<AppState>().upgradeStoreContent()
}
