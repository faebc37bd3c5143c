/*
 * Lets the user pick a track's original recording year or remaster year from a newest-first list
 * of years, from 1900 to the current year, within the release builder. Each picker reads the
 * track's current values from the Redux store into Compose state. A store subscription keeps that
 * state in sync and is removed when the composable leaves composition. Both pickers hand their
 * list to one shared radio-button list. Choosing a year dispatches a set action, then a validation
 * action, then navigates back.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track.recordingYear

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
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
import io.amuse.android.domain.redux.releaseBuilder.action.ValidateRecordingYear
import io.amuse.android.domain.redux.releaseBuilder.action.ValidateTrackVersion
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.amuseTypography
import io.amuse.android.presentation.compose.component.selectors.AmuseRadioButtonWithText
import java.time.LocalDate
import org.reduxkotlin.compose.rememberDispatcher
import org.reduxkotlin.compose.rememberStore

@Composable
fun RBTrackOriginalRecordingYearPicker(trackId: Long) {
    // The year range is rebuilt on each recomposition; for a current year of 2024 it holds 125
    // entries, with 2024 first and 1900 last.
    val currentYear = LocalDate.now().year
    val originalRecordingYearList = (1900..currentYear).reversed().toList()
    val dispatch = rememberDispatcher()
    val store = rememberStore<AppState>()
    // The store is read once when this state is first remembered, and later changes arrive only
    // through the subscription below. The value is null when the track is not found or has no
    // year, so no row is selected.
    val originalRecordingYearState = remember { mutableStateOf(store.state.rbState.trackList.getById(trackId)?.originalRecordYear) }

    // The key is the remembered state object, so one subscription is made per entry into
    // composition. The listener runs on every store update and rereads the year for this trackId.
    DisposableEffect(originalRecordingYearState) {
        val unsubscribe = store.subscribe {
            originalRecordingYearState.value = store.state.rbState.trackList.getById(trackId)?.originalRecordYear
        }

        onDispose {
            unsubscribe()
        }
    }

    RBTrackRecordingYearsList(
        list = originalRecordingYearList,
        preselectedYear = originalRecordingYearState.value,
        description = stringResource(id = R.string.release_track_recording_year_lbl_subtitle),
        onYearSelect = { year ->
            dispatch(TrackAction.SetOriginalRecordYear(trackId, year))
            dispatch(ValidateRecordingYear(year, trackId))
            dispatch(NavigationAction.Back)
        },
    )
}

/**
 * Shared by both pickers: shows the description above a lazily built radio list with one row per
 * entry in list. A row is selected only when its year equals preselectedYear, so a null
 * preselection leaves every row unselected.
 */
@Composable
fun RBTrackRecordingYearsList(
    list: List<Int>,
    preselectedYear: Int?,
    description: String,
    onYearSelect: (Int) -> Unit,
) {
    // The horizontal 24dp padding comes after the background, so the background fills the full
    // width and only the content is inset.
    Column(
        modifier = Modifier
            .padding()
            .background(color = MixTapeColors.surface4)
            .fillMaxSize()
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            modifier = Modifier.padding(top = 24.dp, bottom = 16.dp),
            text = description,
            style = amuseTypography().body2,
            color = MixTapeColors.onSurfaceMuted2,
        )

        LazyColumn {
            // Each row's click reports its own year through onYearSelect; selection state comes
            // only from preselectedYear.
            items(list) { getYear ->
                AmuseRadioButtonWithText(
                    text = getYear.toString(),
                    selected = preselectedYear == getYear,
                    onClick = { onYearSelect(getYear) },
                )
            }
        }
    }
}

/**
 * Tracks the remaster year and also the track version, the contributor list and the remixedMyself
 * flag, because the version check dispatched on selection needs all of them together with the new
 * year.
 */
@Composable
fun RBTrackRemasteredRecordingYearPicker(trackId: Long) {
    val store = rememberStore<AppState>()
    val remasteredYearState = remember { mutableStateOf(store.state.rbState.trackList.getById(trackId)?.remasteredYear) }

    DisposableEffect(remasteredYearState) {
        val unsubscribe = store.subscribe {
            remasteredYearState.value = store.state.rbState.trackList.getById(trackId)?.remasteredYear
        }

        onDispose {
            unsubscribe()
        }
    }

    // Each of these values gets its own store handle, state and subscription. They follow the same
    // pattern as the remaster year and are unsubscribed when the composable leaves composition.
    val storeTrackVersion = rememberStore<AppState>()
    val trackVersionState = remember {
        mutableStateOf(
            storeTrackVersion.state.rbState.trackList.getById(trackId)?.trackVersion ?: TrackVersion.NONE,
        )
    }

    DisposableEffect(trackVersionState) {
        val unsubscribe = storeTrackVersion.subscribe {
            // When the track is missing, the values fall back to TrackVersion.NONE, an empty
            // contributor list and false.
            trackVersionState.value = storeTrackVersion.state.rbState.trackList.getById(trackId)?.trackVersion ?: TrackVersion.NONE
        }

        onDispose {
            unsubscribe()
        }
    }

    val storeContributor = rememberStore<AppState>()
    val contributorState = remember {
        mutableStateOf(
            storeContributor.state.rbState.trackList.getById(trackId)?.contributorList ?: listOf(),
        )
    }

    DisposableEffect(contributorState) {
        val unsubscribe = storeContributor.subscribe {
            contributorState.value = storeContributor.state.rbState.trackList.getById(trackId)?.contributorList ?: listOf()
        }

        onDispose {
            unsubscribe()
        }
    }

    val storeRemixedMyself = rememberStore<AppState>()
    val remixedMyselfState = remember { mutableStateOf(storeRemixedMyself.state.rbState.trackList.getById(trackId)?.remixedMyself ?: false) }

    DisposableEffect(remixedMyselfState) {
        val unsubscribe = storeRemixedMyself.subscribe {
            remixedMyselfState.value = storeRemixedMyself.state.rbState.trackList.getById(trackId)?.remixedMyself ?: false
        }

        onDispose {
            unsubscribe()
        }
    }

    val currentYear = LocalDate.now().year
    val remasteredRecordingYearList = (1900..currentYear).reversed().toList()
    val dispatch = rememberDispatcher()

    RBTrackRecordingYearsList(
        list = remasteredRecordingYearList,
        preselectedYear = remasteredYearState.value,
        description = stringResource(id = R.string.amuse_app_rb_track_remastered_year_lbl_subtitle),
        onYearSelect = { year ->
            dispatch(TrackAction.SetRemasterYear(trackId, year))
            dispatch(
                ValidateTrackVersion(
                    trackVersion = trackVersionState.value,
                    remasteredYear = year,
                    remixedMyself = remixedMyselfState.value,
                    contributorList = contributorState.value,
                    trackId = trackId,
                ),
            )

            dispatch(NavigationAction.Back)
        },
    )
}
