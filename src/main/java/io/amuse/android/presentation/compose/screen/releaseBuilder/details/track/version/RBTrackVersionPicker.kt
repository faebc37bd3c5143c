/*
 * Lets the user pick the version of one release-builder track. The first overload reads the track,
 * its current version and the available versions from the Redux store. It holds each in Compose
 * state and keeps that state current through store subscriptions, then passes the values to the
 * second overload. The second overload draws a description and one radio button per version. A
 * pick sets the track's version and navigates back.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track.version

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import io.amuse.android.R
import io.amuse.android.domain.model.track.redux.TrackVersion
import io.amuse.android.domain.model.track.redux.getById
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.domain.redux.releaseBuilder.action.TrackAction
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.amuseTypography
import io.amuse.android.presentation.compose.component.selectors.AmuseRadioButtonWithText
import io.amuse.android.presentation.compose.util.TrackVersionStringUtil

import org.reduxkotlin.compose.rememberDispatcher
import org.reduxkotlin.compose.rememberStore

@Composable
fun RBTrackVersionPicker(trackId: Long) {

    val dispatch = rememberDispatcher()

    val store = rememberStore<AppState>()
    // This snapshot is read once, because remember keeps the first value. Later changes arrive
    // only through the subscription below, which writes to this same state object so the picker
    // recomposes.
    val track = remember {
        mutableStateOf(store.state.rbState.trackList.getById(trackId))
    }
    // The key is the remembered state object, which stays the same across recompositions. So the
    // subscription is made once and removed when the picker leaves composition. It re-reads the
    // track on every store change, not only on changes to this track.
    DisposableEffect(track) {
        val unsubscribe = store.subscribe {
            track.value = store.state.rbState.trackList.getById(trackId)
        }
        onDispose {
            unsubscribe()
        }
    }

    val versionStore = rememberStore<AppState>()
    // This is null when no track matches trackId or the track has no version; then no radio button
    // is shown as selected.
    val version = remember {
        mutableStateOf(
            versionStore.state.rbState.trackList.getById(trackId)?.trackVersion
        )
    }
    DisposableEffect(version) {
        val unsubscribe = versionStore.subscribe {
            version.value =
                versionStore.state.rbState.trackList.getById(trackId)?.trackVersion
        }
        onDispose {
            unsubscribe()
        }
    }

    val configStore = rememberStore<AppState>()
    // The choices come from config state rather than the track, and they follow the same subscribe
    // and unsubscribe pattern.
    val versionList = remember {
        mutableStateOf(
            configStore.state.configState.trackVersionList
        )
    }
    DisposableEffect(versionList) {
        val unsubscribe = configStore.subscribe {
            versionList.value =
                configStore.state.configState.trackVersionList
        }
        onDispose {
            unsubscribe()
        }
    }

    // When the track is missing, a pick does nothing and the screen stays open. Otherwise the
    // version is set before Back is dispatched.
    RBTrackVersionPicker(versionList.value, version.value) { trackVersion ->
        if (track.value != null) {
            dispatch(TrackAction.SetTrackVersion(trackId, trackVersion))
            dispatch(NavigationAction.Back)
        }
    }
}

@Composable
fun RBTrackVersionPicker(
    versions: List<TrackVersion>,
    version: TrackVersion?,
    onPick: (TrackVersion) -> Unit,
) {
    // The background fills the whole screen, and the 24dp horizontal padding, applied after
    // scrolling, insets only the content.
    Column(
        modifier = Modifier
            .padding()
            .background(MixTapeColors.surface4)
            .fillMaxSize()
            .verticalScroll(
                rememberScrollState()
            )
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            modifier = Modifier.padding(top = 24.dp, bottom = 16.dp),
            text = stringResource(R.string.amuse_app_rb_version_column_description),
            style = amuseTypography().body2,
            color = MixTapeColors.onSurfaceMuted2,
        )
        // Buttons follow the list order, and an empty list leaves only the description.
        versions.forEach { currentVersion ->
            val versionText = TrackVersionStringUtil.getTrackVersionStringFromRes(currentVersion)
            // Selection uses equality, so at most the entries equal to the track's version appear
            // checked.
            val selected = version == currentVersion

            AmuseRadioButtonWithText(
                text = versionText,
                selected = selected,
                onClick = {
                    onPick(currentVersion)
                },
            )
        }
    }
}
