/*
 * Shows a takedown survey for one release. The user picks a reason from the list held in config
 * state, ticks a confirmation box, and then submits. All screen state lives in the redux store:
 * the chosen reason, the confirmation flag, the loading flag and search visibility are read
 * through selectState, and changes go back only as dispatched actions. Submitting needs both a
 * picked reason and the tick, and it sends the reason's key inside a TakedownBody. When the screen
 * leaves composition its takedown state is reset.
 */
package io.amuse.android.presentation.compose.screen.music.releaseInfo.takeDownRelease

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import io.amuse.android.R
import io.amuse.android.data.network.requestBody.release.TakedownBody
import io.amuse.android.domain.model.release.TakedownReason
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.information.InformationAction
import io.amuse.android.domain.redux.musicTab.MusicTabAction
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.domain.redux.releaseInfo.ReleaseInfoAction
import io.amuse.android.presentation.compose.component.FullScreenLoading
import io.amuse.android.presentation.compose.component.selectors.m3.AmuseCheckBoxWithTextM3
import io.amuse.android.presentation.compose.component.selectors.m3.AmuseRadioButtonWithTextM3

import org.reduxkotlin.compose.rememberDispatcher
import org.reduxkotlin.compose.selectState

@Composable
fun TakeDownReleaseSurveyAndAccept(releaseId: Long) {
    val dispatch = rememberDispatcher()
    val context = LocalContext.current

    // Null until the user taps a reason row. It drives both the radio selection and whether the
    // accept button is enabled.
    val pickedTakeDownReason: TakedownReason? by
        selectState<AppState, TakedownReason?> { releaseInfoState.takeDownReason }

    val takeDownReasonList: List<TakedownReason> by
        selectState<AppState, List<TakedownReason>> { configState.takeDownReasonList }

    val takeDownConfirmed: Boolean by
        selectState<AppState, Boolean> { releaseInfoState.takeDownConfirmed }

    val blockingLoading: Boolean by
        selectState<AppState, Boolean> { releaseInfoState.blockingLoading }

    // True while the music tab's release search is shown. It is read only at submit time, to close
    // that search first.
    val isFromSearch: Boolean by
        selectState<AppState, Boolean> { musicTabState.releaseSearchIsShown }

    // A negative id means no valid release: leave the screen and show an error
    LaunchedEffect(Unit) {
        if (releaseId < 0) {
            dispatch(NavigationAction.Back)
            dispatch(InformationAction.ShowSnackBarWithResourceId(R.string.core_lbl_error_generic_msg))
        }
    }

    // Clearing the reason and confirmation on dispose means a later visit, even for another
    // release, starts with nothing picked and the box unticked.
    DisposableEffect(Unit) { onDispose { dispatch(ReleaseInfoAction.ResetTakeDownScreen) } }

    Scaffold(
        containerColor = MaterialTheme.colorScheme.surface,
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(id = R.string.amuse_app_take_down_release_confirmation_reason_hint),
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth()
            )
            HorizontalDivider()
            // Adds one row per configured reason, in config order. The store holds a single
            // reason, so tapping a row replaces the previous choice and at most one row shows as
            // selected.
            takeDownReasonList.forEach { reason ->
                AmuseRadioButtonWithTextM3(
                    modifier = Modifier.height(60.dp),
                    text = reason.toReadable(),
                    isSelected = reason == pickedTakeDownReason,
                ) {
                    dispatch(ReleaseInfoAction.SetTakeDownReason(reason))
                }
            }
            HorizontalDivider()
            AmuseCheckBoxWithTextM3(
                modifier = Modifier.padding(top = 16.dp),
                text = stringResource(id = R.string.amuse_app_take_down_release_confirmation_hint),
                checked = takeDownConfirmed,
            ) {
                // The callback receives the checkbox's new checked value, which is stored as the
                // confirmation flag.
                dispatch(ReleaseInfoAction.ConfirmTakeDown(it))
            }
            // The enabled flag already requires a reason and the tick. The let inside onClick
            // still guards the nullable reason, so a click with nothing picked dispatches nothing.
            TextButton(
                onClick = {
                    pickedTakeDownReason?.let {
                        // The search view is hidden before the takedown action is dispatched, and
                        // only when it was showing.
                        if (isFromSearch)
                            dispatch(MusicTabAction.ShowReleaseSearch(false))
                        dispatch(
                            ReleaseInfoAction.TakeDownRelease(
                                releaseId = releaseId,
                                takeDownBody = TakedownBody(it.key)
                            )
                        )
                    }
                },
                modifier = Modifier.padding(top = 32.dp),
                enabled = takeDownConfirmed && pickedTakeDownReason != null,
                colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.error),
            ) {
                Text(text = stringResource(id = R.string.amuse_app_take_down_release_confirmation_accept))
            }
        }
    }

    // Drawn after the Scaffold, so the loading overlay sits on top of the survey while it is
    // shown.
    if (blockingLoading) FullScreenLoading()
}

@Composable
fun TakedownReason.toReadable(): String {
    // Maps each reason to a fixed index in the takedown_reasons string array. For example,
    // CHANGING_ISRC reads index 3 and OTHER reads index 5, so the array must hold at least six
    // entries in this order. Because the when is exhaustive over the enum, adding a new
    // TakedownReason will not compile until it gets a branch here.
    return when (this) {
        TakedownReason.DISLIKE -> stringArrayResource(id = R.array.takedown_reasons)[0]
        TakedownReason.SWITCHING_DISTRIBUTOR -> stringArrayResource(id = R.array.takedown_reasons)[1]
        TakedownReason.CHANGING_AUDIO_FILE -> stringArrayResource(id = R.array.takedown_reasons)[2]
        TakedownReason.CHANGING_ISRC -> stringArrayResource(id = R.array.takedown_reasons)[3]
        TakedownReason.SIGNED_WITH_LABEL -> stringArrayResource(id = R.array.takedown_reasons)[4]
        TakedownReason.OTHER -> stringArrayResource(id = R.array.takedown_reasons)[5]
    }
}
