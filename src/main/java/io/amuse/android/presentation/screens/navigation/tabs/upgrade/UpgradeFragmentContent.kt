package io.amuse.android.presentation.screens.navigation.tabs.upgrade

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import io.amuse.android.domain.redux.AppState
import io.amuse.android.presentation.screens.HandleSnackbar
import org.reduxkotlin.compose.rememberStore

/**
 * The upgrade tab: the subscription screen for the Upgrade reference (upgradeStoreContent) on the
 * provided store, with the store's snackbar messages (a failed purchase) shown over it.
 */
@Composable
fun UpgradeFragmentContent() {
    val store = rememberStore<AppState>()
    Scaffold(snackbarHost = { HandleSnackbar(store.dispatch, it) }) { store.upgradeStoreContent() }
}
