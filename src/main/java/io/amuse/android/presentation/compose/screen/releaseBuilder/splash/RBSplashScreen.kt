/*
 * A release-builder entry screen that shows a full-screen loader while it reads the artist id and
 * subscription tier from the Redux AppState store. Each value is mirrored into Compose state
 * through a store subscription that is removed on dispose. On first composition it dispatches an
 * analytics start event, then a draft-navigation action carrying those values.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.splash

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.analytics.AnalyticsAction
import io.amuse.android.domain.redux.releaseBuilder.action.DraftAction
import io.amuse.android.presentation.compose.component.FullScreenLoading

import org.reduxkotlin.compose.rememberDispatcher
import org.reduxkotlin.compose.rememberStore

@Composable
internal fun RBSplashScreen() {
    val dispatcher = rememberDispatcher()

    val store = rememberStore<AppState>()
    // Seeded from the current state so a value exists before any store update arrives. It may be
    // null when no artist is loaded.
    val artistId = remember {
        mutableStateOf(store.state.artistState.artist?.id)
    }

    // The key is the remembered holder object, which stays the same across recompositions, so the
    // subscription is made once and unsubscribed when the screen leaves composition.
    DisposableEffect(artistId) {
        val unsubscribe = store.subscribe {
            artistId.value = store.state.artistState.artist?.id
        }
        onDispose {
            unsubscribe()
        }
    }

    // A separate store handle with its own subscription, used only for the tier.
    val subscriptionStore = rememberStore<AppState>()

    val tier = remember {
        mutableStateOf(subscriptionStore.state.subscriptionState.currentSubscription?.currentPlan?.tier)
    }

    DisposableEffect(tier) {
        val unsubscribe = subscriptionStore.subscribe {
            tier.value = subscriptionStore.state.subscriptionState.currentSubscription?.currentPlan?.tier
        }
        onDispose {
            unsubscribe()
        }
    }

    // Keyed on Unit, so it runs once per entry into composition. It reads artistId and tier at
    // that moment, nulls included, and later store updates do not dispatch again. The analytics
    // action is sent before the navigation action.
    LaunchedEffect(Unit) {
        dispatcher(AnalyticsAction.TrackRBStart)
        dispatcher(DraftAction.NavigateToDraftIfExists(artistId = artistId.value, userTier = tier.value))
    }

    FullScreenLoading()
}
