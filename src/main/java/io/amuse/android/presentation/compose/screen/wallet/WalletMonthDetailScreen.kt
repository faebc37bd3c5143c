/*
 * Shows one wallet month's statements from the Redux AppState in a lazy column. Two remembered
 * Compose states start from the store's current values and are kept up to date by store
 * subscriptions, so any store change that alters them triggers recomposition. Tapping an item
 * dispatches ExpandSpecificMonthItem with that item's index.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.wallet.WalletAction
import io.amuse.android.presentation.compose.screen.wallet.component.walletMonthM3

import org.reduxkotlin.compose.rememberDispatcher
import org.reduxkotlin.compose.rememberStore

@Composable
fun WalletMonthDetailScreen() {
    val store = rememberStore<AppState>()
    val selectedMonthWithStatements = remember {
        mutableStateOf(store.state.walletState.detailsForSpecificMonthWithStatements)
    }
    // The key is the remembered state holder, which stays the same across recompositions, so the
    // subscription is made once and removed in onDispose when the screen leaves composition.
    DisposableEffect(selectedMonthWithStatements) {
        val unsubscribe = store.subscribe {
            selectedMonthWithStatements.value =
                store.state.walletState.detailsForSpecificMonthWithStatements
        }
        onDispose {
            unsubscribe()
        }
    }

    val isRefreshing = remember {
        mutableStateOf(store.state.walletState.monthHistoryDetailIsRefreshing)
    }
    DisposableEffect(isRefreshing) {
        val unsubscribe = store.subscribe {
            isRefreshing.value = store.state.walletState.monthHistoryDetailIsRefreshing
        }
        onDispose {
            unsubscribe()
        }
    }

    val dispatcher = rememberDispatcher()

    LazyColumn() {
        // While the month details are null, the column renders no items.
        selectedMonthWithStatements.value?.let {
            walletMonthM3(
                modifier = Modifier,
                latestMonthWithStatements = it,
                isRefreshing = isRefreshing.value,
            ) { index ->
                dispatcher(WalletAction.ExpandSpecificMonthItem(index))
            }
        }
    }
}
