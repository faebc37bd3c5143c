/*
 * Shows the release builder's form for one track and keeps it in sync with the redux AppState
 * store. Every field reads the track chosen by id, along with its entry in the track's validation
 * map. Edits go back to the store as dispatched actions. Picker fields either navigate to a
 * sub-route that carries the track id, or set a bottom-sheet state in the store, which the when
 * block after the form turns into a dialog. Each dialog path clears the sheet state by dispatching
 * Nothing. Leaving the screen also saves the title and clears the sheet state.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavBackStackEntry
import io.amuse.android.R
import io.amuse.android.domain.model.track.TrackOrigin
import io.amuse.android.domain.model.track.TrackYoutubeCIDType
import io.amuse.android.domain.model.track.contributor.ContributorRole
import io.amuse.android.domain.model.track.redux.TrackStatus
import io.amuse.android.domain.model.track.redux.TrackValidationComponent
import io.amuse.android.domain.model.track.redux.getById
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.domain.redux.releaseBuilder.action.ConfirmTrack
import io.amuse.android.domain.redux.releaseBuilder.action.StopUploadingToS3
import io.amuse.android.domain.redux.releaseBuilder.action.TrackAction
import io.amuse.android.domain.redux.releaseBuilder.action.UploadTrackToS3
import io.amuse.android.domain.redux.releaseBuilder.action.ValidateTrackTitle
import io.amuse.android.domain.redux.releaseBuilder.state.TrackScreenBottomSheetState
import io.amuse.android.domain.redux.subscription.ItemUpsell
import io.amuse.android.domain.redux.subscription.SubscriptionReferenceType
import io.amuse.android.domain.redux.util.derivedSelectState
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.amuseTypography
import io.amuse.android.presentation.compose.component.FullScreenLoading
import io.amuse.android.presentation.compose.component.button.AmuseButton
import io.amuse.android.presentation.compose.component.selectors.AmuseSwitchComponentWithText
import io.amuse.android.presentation.compose.component.textField.AmuseClickableTextField
import io.amuse.android.presentation.compose.component.textField.AmuseOutlinedTextField
import io.amuse.android.presentation.compose.screen.releaseBuilder.RBArgs
import io.amuse.android.presentation.compose.screen.releaseBuilder.RBRoutes
import io.amuse.android.presentation.compose.screen.releaseBuilder.component.TrackFileStatusComponent
import io.amuse.android.presentation.compose.screen.releaseBuilder.component.contributor.ContributorListComponent
import io.amuse.android.presentation.compose.screen.releaseBuilder.details.track.explicitLyrics.RBTrackExplicitLyricsPickerDialog
import io.amuse.android.presentation.compose.screen.releaseBuilder.details.track.newArtist.NewUpdateArtistRoleScreen
import io.amuse.android.presentation.compose.screen.releaseBuilder.details.track.newArtist.NewUpdateContributorRoleScreen
import io.amuse.android.presentation.compose.screen.releaseBuilder.details.track.origin.RBTrackOriginPickerDialog
import io.amuse.android.presentation.compose.util.TrackVersionStringUtil
import io.amuse.android.presentation.compose.validation.rememberValidationErrorFormatter
import io.amuse.android.util.LoadingState
import org.reduxkotlin.compose.rememberDispatcher
import org.reduxkotlin.compose.selectState
import java.util.concurrent.TimeUnit

/**
 * Track details destination of the release builder; the track id is the TRACK_ID argument of the
 * back stack entry that hosts it.
 */
@Composable
fun AmuseTracks() {
    // The safe cast gives null when the composable is not hosted by a navigation back stack entry,
    // and the chain below then falls back.
    val backStackEntry = LocalLifecycleOwner.current as? NavBackStackEntry
    // A missing or non-numeric TRACK_ID becomes -1L. If no track matches that id, RBTrackScreen
    // returns before drawing the form.
    val trackId = backStackEntry?.arguments?.getString(RBArgs.TRACK_ID.value)?.toLongOrNull() ?: -1L
    RBTrackScreen(trackId)
}

/**
 * The state reads, effects and the early return are ordered so that both effects are registered
 * before the null-track return. This lets cleanup run even when no form is drawn.
 */
@Composable
fun RBTrackScreen(trackId: Long) {
    val dispatcher = rememberDispatcher()
    val formatter = rememberValidationErrorFormatter()
    val focusManager = LocalFocusManager.current
    // Remembered per focus manager, so the same lambda is reused across recompositions and
    // captured by navigateTo and the field callbacks.
    val clearFocus = remember(focusManager) {
        {
            focusManager.clearFocus()
        }
    }

    // The whole list is kept because title validation, confirmation and the contributor-role
    // update all need it, not just this track.
    val trackList by selectState<AppState, _> { rbState.trackList }
    val track by selectState<AppState, _> { rbState.trackList.getById(trackId) }
    val trackListSize by selectState<AppState, _> { rbState.trackList.size }
    // Converted to an array because the OpenDocument launcher takes its MIME type filter as
    // Array<String>.
    val audioMimeTypes by selectState<AppState, _> { configState.audioMimeTypeList.toTypedArray() }
    val explicitTypeMap by selectState<AppState, _> { rbState.explicitTypeMap }
    val bottomSheet by selectState<AppState, _> { rbState.trackScreenBottomSheet }
    // True only while the loading state equals LoadingState.Loading. Any other state hides the
    // overlay drawn at the end.
    val isLoading by derivedSelectState<AppState, _> {
        rbState.trackScreenLoadingState == LoadingState.Loading
    }
    // These two subscription feature checks decide whether the TikTok field and the Content ID
    // switch act directly or open the upsell flow.
    val hasContentIdFeature by derivedSelectState<AppState, _> {
        subscriptionState.hasFeature(ItemUpsell.Monetize_on_Content_ID)
    }
    val hasTiktokStartTimeFeature by derivedSelectState<AppState, _> {
        subscriptionState.hasFeature(ItemUpsell.TIKTOK_START_TIME)
    }
    // Kept as State objects rather than delegated values, so LicensorFieldContent reads the
    // current value itself instead of a snapshot from this composition.
    val licensorState = selectState<AppState, _> { rbState.trackList.getById(trackId)?.licensor }
    val trackOriginValidationState = selectState<AppState, _> {
        rbState.trackList.getById(trackId)?.trackValidation?.get(TrackValidationComponent.TRACK_ORIGIN)
    }
    // The State object, not its value, is captured by the dispose callback. The title saved on
    // exit is therefore the latest one in the store, not the one from the first composition.
    val trackTitleState = selectState<AppState, _> {
        rbState.trackList.getById(trackId)?.trackTitle.orEmpty()
    }

    // With no track the map is empty, so every lookup below is null. Checks of the form isValid ==
    // false are then false and no error shows.
    val validation = track?.trackValidation.orEmpty()
    val titleValidation = validation[TrackValidationComponent.TITLE]
    val languageValidation = validation[TrackValidationComponent.TRACK_TITLE_LANGUAGE]
    val versionValidation = validation[TrackValidationComponent.VERSION]
    val fileValidation = validation[TrackValidationComponent.TRACK_FILE]
    val artistsValidation = validation[TrackValidationComponent.ARTISTS]
    val writersValidation = validation[TrackValidationComponent.WRITERS]
    val isrcValidation = validation[TrackValidationComponent.ISRC]
    val explicitValidation = validation[TrackValidationComponent.EXPLICIT_CONTENT]
    val lyricsValidation = validation[TrackValidationComponent.LYRICS]
    val originValidation = validation[TrackValidationComponent.TRACK_ORIGIN]
    val recordingYearValidation = validation[TrackValidationComponent.RECORDING_YEAR]

    // derivedStateOf reads the delegated track state, so the filter reruns whenever the track
    // changes, even though remember has no keys. A contributor qualifies if any one of its roles
    // is in artistRoleList.
    val artistList by remember {
        derivedStateOf {
            track?.contributorList.orEmpty().filter {
                it.roleList.any { role -> role in ContributorRole.artistRoleList }
            }
        }
    }
    // Lists can overlap: a contributor holding WRITER plus an artist role shows up in both
    // artistList and writerList.
    val writerList by remember {
        derivedStateOf {
            track?.contributorList.orEmpty().filter { it.roleList.contains(ContributorRole.WRITER) }
        }
    }
    val contributorList by remember {
        derivedStateOf {
            track?.contributorList.orEmpty().filter {
                it.roleList.any { role -> role in ContributorRole.contributorRoleList }
            }
        }
    }

    // A null uri means the user closed the picker without choosing, so nothing is dispatched. A
    // chosen file's uri is passed on as a string for the S3 upload.
    val filePicker = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.OpenDocument(),
        onResult = { uri ->
            if (uri != null) {
                dispatcher(UploadTrackToS3(trackId, uri.toString()))
            }
        },
    )

    // Opens the subscription route with the upsell item as an argument. backOnFinish set to true
    // asks that flow to return here when it ends.
    val navigateToUpsell: (ItemUpsell) -> Unit = remember(dispatcher) {
        { upsell ->
            dispatcher(
                NavigationAction.NavigateWithArguments(
                    "subscription",
                    mapOf(
                        "referenceType" to SubscriptionReferenceType.Upsell,
                        "upsellId" to upsell,
                        "backOnFinish" to true,
                    ),
                )
            )
        }
    }

    // Focus is cleared before navigating, so the keyboard does not stay open over the next screen.
    // For example, route path "p" and track 42 give "p/42".
    val navigateTo: (RBRoutes) -> Unit = remember(dispatcher, trackId) {
        { route ->
            clearFocus()
            dispatcher(NavigationAction.Navigate("${route.path}/$trackId"))
        }
    }

    val scrollState = rememberScrollState()

    // Runs each time the scroll request changes. A non-null request scrolls to the top, whichever
    // component it names, then dispatches null to clear it, so a later request fires again.
    LaunchedEffect(track?.actionScrollToComponent) {
        if (track?.actionScrollToComponent == null) return@LaunchedEffect
        scrollState.animateScrollTo(0)
        dispatcher(TrackAction.ActionScrollToComponent(trackId, null))
    }

    // Runs on leaving composition or when trackId changes. Resetting the sheet to Nothing keeps an
    // open dialog from reappearing the next time this screen is shown.
    DisposableEffect(trackId) {
        onDispose {
            SaveTrackTitleOnDispose({ dispatcher(it) }, trackId, trackTitleState).dispose()
            dispatcher(TrackAction.SetTrackScreenBottomSheetState(TrackScreenBottomSheetState.Nothing))
        }
    }

    // Everything below needs a non-null track. The early return comes after the effects on
    // purpose, so disposal still saves and resets.
    val currentTrack = track ?: return

    // The scroll state here is the same one the scroll-request effect animates.
    Column(
        modifier = Modifier
            .background(MixTapeColors.surface4)
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(horizontal = 24.dp)
            .padding(vertical = 32.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Each keystroke dispatches the new title and then validates it. Validation uses the title
        // just typed, plus this composition's version, explicit type and track list.
        AmuseOutlinedTextField(
            modifier = Modifier.fillMaxWidth(),
            value = currentTrack.trackTitle,
            supportingText = formatter.formatFirstError(titleValidation?.validationErrorList),
            isError = titleValidation?.isValid == false,
            label = stringResource(R.string.release_track_title_no_index),
            keyboardActions = KeyboardActions(onDone = { clearFocus() }),
            onValueChange = { title ->
                dispatcher(TrackAction.SetTrackTitle(trackId, title))
                dispatcher(
                    ValidateTrackTitle(title, currentTrack.trackVersion, currentTrack.explicitType, trackList, trackId)
                )
            },
        )

        // Read-only field: a tap opens the language route for this track instead of editing text
        // in place.
        AmuseClickableTextField(
            modifier = Modifier
                .padding(top = 32.dp)
                .fillMaxWidth(),
            value = currentTrack.trackLanguage?.name.orEmpty(),
            supportingText = formatter.formatFirstError(languageValidation?.validationErrorList),
            isError = languageValidation?.isValid == false,
            label = stringResource(R.string.dialog_release_track_lbl_language_title),
            onClick = { navigateTo(RBRoutes.RB_TRACK_LANGUAGE) },
        )

        AmuseClickableTextField(
            modifier = Modifier
                .padding(top = 32.dp)
                .fillMaxWidth(),
            value = TrackVersionStringUtil.getTrackVersionStringFromRes(currentTrack.trackVersion),
            supportingText = formatter.formatFirstError(versionValidation?.validationErrorList),
            isError = versionValidation?.isValid == false,
            label = stringResource(R.string.release_track_version_lbl_title),
            onClick = { navigateTo(RBRoutes.RB_TRACK_VERSION) },
        )

        // Upload opens the document picker filtered to the configured audio MIME types. Stop sends
        // the track's current transferId so that transfer can be halted.
        TrackFileStatusComponent(
            modifier = Modifier.padding(top = 32.dp),
            trackStatus = currentTrack.trackStatus,
            progress = currentTrack.trackUploadingStatus,
            fileName = currentTrack.originalTrackFileName,
            onUploadClick = {
                clearFocus()
                filePicker.launch(audioMimeTypes)
            },
            onStopClick = { dispatcher(StopUploadingToS3(trackId, currentTrack.transferId)) },
            onRemoveClick = { dispatcher(TrackAction.RemoveTrackFile(trackId)) },
        )
        // The file error stays hidden while the status is LOADING, so an upload in progress does
        // not show a missing-file message.
        ValidationText(
            visible = fileValidation?.isValid == false && currentTrack.trackStatus != TrackStatus.LOADING,
            text = formatter.formatFirstError(fileValidation?.validationErrorList),
        )

        Divider(modifier = Modifier.padding(top = 32.dp), thickness = 1.dp)

        // Edit opens the artist role sheet only for a non-null id. Remove looks the artist up in
        // artistList and passes null when no entry matches.
        ContributorListComponent(
            modifier = Modifier.padding(top = 32.dp),
            contributorList = artistList,
            buttonTitle = stringResource(R.string.amuse_app_track_info_artists_header),
            onEditClick = { artistId ->
                if (artistId != null) {
                    dispatcher(
                        TrackAction.SetTrackScreenBottomSheetState(
                            TrackScreenBottomSheetState.ArtistRolePicker(artistId)
                        )
                    )
                }
            },
            onRemoveClick = { artistId ->
                dispatcher(
                    TrackAction.RemoveArtistFromList(trackId, artistList.firstOrNull { it.id == artistId })
                )
            },
            onAddClick = { navigateTo(RBRoutes.RB_TRACK_ADD_ARTIST) },
        )
        // Shares the file error's animated caption style, but has no status condition.
        ValidationText(
            visible = artistsValidation?.isValid == false,
            text = formatter.formatFirstError(artistsValidation?.validationErrorList),
        )

        // Writers have no edit action here; removal goes by id through RemoveWriter rather than
        // through a looked-up contributor.
        ContributorListComponent(
            modifier = Modifier.padding(top = 32.dp),
            contributorList = writerList,
            buttonTitle = stringResource(R.string.amuse_app_track_info_writers_header),
            onRemoveClick = { writerId -> dispatcher(TrackAction.RemoveWriter(trackId, writerId)) },
            onAddClick = { navigateTo(RBRoutes.RB_TRACK_ADD_WRITER) },
        )
        AnimatedVisibility(visible = writersValidation?.isValid == false) {
            // WriterErrorContent is built with the first formatted writer error, and its invoke is
            // called inside the animated block.
            with(WriterErrorContent(formatter.formatFirstError(writersValidation?.validationErrorList))) { invoke() }
        }

        // Other contributors reuse RemoveArtistFromList on removal, with the contributor found in
        // contributorList by id.
        ContributorListComponent(
            modifier = Modifier.padding(top = 32.dp),
            contributorList = contributorList,
            buttonTitle = stringResource(R.string.amuse_app_track_info_contributors_header),
            onEditClick = { contributorId ->
                if (contributorId != null) {
                    dispatcher(
                        TrackAction.SetTrackScreenBottomSheetState(
                            TrackScreenBottomSheetState.ContributorRolePicker(contributorId)
                        )
                    )
                }
            },
            onRemoveClick = { contributorId ->
                dispatcher(
                    TrackAction.RemoveArtistFromList(trackId, contributorList.firstOrNull { it.id == contributorId })
                )
            },
            onAddClick = { navigateTo(RBRoutes.RB_TRACK_ADD_CONTRIBUTOR) },
        )

        Divider(modifier = Modifier.padding(top = 32.dp), thickness = 1.dp)

        // A tap opens the explicit type sheet with the current type preselected. A null type means
        // no option starts checked.
        AmuseClickableTextField(
            modifier = Modifier
                .padding(top = 32.dp)
                .fillMaxWidth(),
            value = currentTrack.explicitType?.getStringTitleFromRes().orEmpty(),
            supportingText = formatter.formatFirstError(explicitValidation?.validationErrorList),
            isError = explicitValidation?.isValid == false,
            label = stringResource(R.string.release_track_explicit_lbl_title),
            onClick = {
                clearFocus()
                dispatcher(
                    TrackAction.SetTrackScreenBottomSheetState(
                        TrackScreenBottomSheetState.ExplicitTypePicker(currentTrack.explicitType)
                    )
                )
            },
        )

        // The lyrics language field below is shown only while this switch is on.
        AmuseSwitchComponentWithText(
            modifier = Modifier
                .padding(top = 32.dp)
                .fillMaxWidth(),
            title = stringResource(R.string.amuse_app_rb_track_has_lyrics_switch_title),
            checked = currentTrack.hasLyrics,
            onSwitch = { dispatcher(TrackAction.SetHasLyrics(trackId, it)) },
        )
        AnimatedVisibility(visible = currentTrack.hasLyrics) {
            AmuseClickableTextField(
                modifier = Modifier
                    .padding(top = 32.dp)
                    .fillMaxWidth(),
                value = currentTrack.lyricsLanguage?.name.orEmpty(),
                supportingText = formatter.formatFirstError(lyricsValidation?.validationErrorList),
                isError = lyricsValidation?.isValid == false,
                label = stringResource(R.string.release_track_lbl_lyrics_language_hint),
                onClick = { navigateTo(RBRoutes.RB_TRACK_LYRICS_LANGUAGE) },
            )
        }

        // Works like the explicit field: the origin sheet opens with the current origin passed in
        // as its starting value.
        AmuseClickableTextField(
            modifier = Modifier
                .padding(top = 32.dp)
                .fillMaxWidth(),
            value = currentTrack.trackOrigin?.getResString().orEmpty(),
            supportingText = formatter.formatFirstError(originValidation?.validationErrorList),
            isError = originValidation?.isValid == false,
            label = stringResource(R.string.release_track_origin_lbl_title),
            onClick = {
                clearFocus()
                dispatcher(
                    TrackAction.SetTrackScreenBottomSheetState(
                        TrackScreenBottomSheetState.TrackOriginPicker(currentTrack.trackOrigin)
                    )
                )
            },
        )
        // The licensor inputs appear only for cover tracks. They receive the State objects
        // selected above so they can track licensor and origin validation themselves.
        AnimatedVisibility(visible = currentTrack.trackOrigin == TrackOrigin.COVER) {
            with(
                LicensorFieldContent(
                    clearFocus = clearFocus,
                    dispatcher = { dispatcher(it) },
                    trackId = trackId,
                    licensor = licensorState,
                    trackOriginValidationModel = trackOriginValidationState,
                )
            ) { invoke() }
        }

        // Shows the year as plain digits, or an empty field when no year is set.
        AmuseClickableTextField(
            modifier = Modifier
                .padding(top = 32.dp)
                .fillMaxWidth(),
            value = currentTrack.originalRecordYear?.toString().orEmpty(),
            supportingText = formatter.formatFirstError(recordingYearValidation?.validationErrorList),
            isError = recordingYearValidation?.isValid == false,
            label = stringResource(R.string.release_track_details_recording_year),
            onClick = { navigateTo(RBRoutes.RB_TRACK_RECORDING_YEAR) },
        )

        AmuseClickableTextField(
            modifier = Modifier
                .padding(top = 32.dp)
                .fillMaxWidth(),
            value = currentTrack.isrc.orEmpty(),
            supportingText = formatter.formatFirstError(isrcValidation?.validationErrorList),
            isError = isrcValidation?.isValid == false,
            label = stringResource(R.string.release_track_details_isrc),
            onClick = { navigateTo(RBRoutes.RB_TRACK_ISRC) },
        )

        // The start time shows as mm:ss through formatStartTime, or stays empty when unset.
        // Without the feature, a tap opens the upsell instead of the TikTok route.
        AmuseClickableTextField(
            modifier = Modifier
                .padding(top = 32.dp)
                .fillMaxWidth(),
            value = currentTrack.tikTokStartTimeMillis?.let { formatStartTime(it) }.orEmpty(),
            label = stringResource(R.string.dialog_tik_tok_start_time_lbl_header),
            onClick = {
                if (hasTiktokStartTimeFeature) {
                    navigateTo(RBRoutes.RB_TRACK_TIKTOK)
                } else {
                    navigateToUpsell(ItemUpsell.TIKTOK_START_TIME)
                }
            },
        )

        // The switch is enabled only when both Content ID flags are true, and shows on only for
        // MONETIZE. Without the subscription feature, a toggle goes to the upsell and the stored
        // value is unchanged.
        AmuseSwitchComponentWithText(
            modifier = Modifier
                .padding(top = 32.dp)
                .fillMaxWidth(),
            title = stringResource(R.string.upsell_feature_youtube_title),
            enabled = currentTrack.isCIDAvailable && currentTrack.isCIDTypeEnabled,
            checked = currentTrack.youtubeCIDType == TrackYoutubeCIDType.MONETIZE,
            onSwitch = { isOn ->
                if (hasContentIdFeature) {
                    dispatcher(TrackAction.SetCID(trackId, isOn))
                } else {
                    navigateToUpsell(ItemUpsell.Monetize_on_Content_ID)
                }
            },
        )

        // Confirmation sends the whole list along with this track.
        AmuseButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 48.dp)
                .height(48.dp),
            text = stringResource(R.string.core_lbl_confirm),
            onClick = {
                clearFocus()
                dispatcher(ConfirmTrack(trackList, currentTrack))
            },
        )
    }

    // Drawn after the form, so any dialog appears above it. The sheet state lives in the store,
    // which means any code that sets it can open these dialogs.
    when (val sheet = bottomSheet) {
        is TrackScreenBottomSheetState.ExplicitTypePicker -> RBTrackExplicitLyricsPickerDialog(
            preselectedType = sheet.explicitType,
            explicitTypeList = explicitTypeMap,
            onTypeSelect = {
                dispatcher(TrackAction.SetExplicitContent(trackId, it))
                dispatcher(TrackAction.SetTrackScreenBottomSheetState(TrackScreenBottomSheetState.Nothing))
            },
            onDismiss = {
                dispatcher(TrackAction.SetTrackScreenBottomSheetState(TrackScreenBottomSheetState.Nothing))
            },
        )
        is TrackScreenBottomSheetState.TrackOriginPicker -> RBTrackOriginPickerDialog(
            origin = sheet.trackOrigin,
            originSelectedCallback = {
                dispatcher(TrackAction.SetTrackOrigin(trackId, it))
                dispatcher(TrackAction.SetTrackScreenBottomSheetState(TrackScreenBottomSheetState.Nothing))
            },
            dismissCallback = {
                dispatcher(TrackAction.SetTrackScreenBottomSheetState(TrackScreenBottomSheetState.Nothing))
            },
        )
        is TrackScreenBottomSheetState.ArtistRolePicker -> {
            // The artist is looked up in the current list. If it is no longer there, nothing is
            // drawn while the sheet state still names it.
            val artist = artistList.firstOrNull { it.id == sheet.artistId }
            if (artist != null) {
                // The sheet starts on the artist's first role, and a pick replaces the role list
                // with that single role.
                NewUpdateArtistRoleScreen(
                    pickedRole = artist.roleList.firstOrNull(),
                    artistRoleList = ContributorRole.artistRoleList,
                    onRolePick = { role ->
                        dispatcher(TrackAction.UpdateTrackArtist(trackId, artist, listOf(role)))
                        dispatcher(TrackAction.SetTrackScreenBottomSheetState(TrackScreenBottomSheetState.Nothing))
                    },
                    onDismiss = {
                        dispatcher(TrackAction.SetTrackScreenBottomSheetState(TrackScreenBottomSheetState.Nothing))
                    },
                )
            }
        }
        is TrackScreenBottomSheetState.ContributorRolePicker -> {
            val contributor = contributorList.firstOrNull { it.id == sheet.artistId }
            if (contributor != null) {
                // Contributors keep several roles. An update dispatches the track's index in
                // trackList together with a copy holding the new role list, and only onDismiss
                // resets the sheet state.
                NewUpdateContributorRoleScreen(
                    pickedRoleList = contributor.roleList,
                    contributorRoleList = ContributorRole.contributorRoleList,
                    onContributorRoleUpdate = { roleList ->
                        dispatcher(
                            TrackAction.UpdateTrackContributor(
                                trackList.indexOfFirst { it.trackId == trackId },
                                contributor.copy(roleList = roleList),
                            )
                        )
                    },
                    onDismiss = {
                        dispatcher(TrackAction.SetTrackScreenBottomSheetState(TrackScreenBottomSheetState.Nothing))
                    },
                )
            }
        }
        else -> Unit
    }

    // Drawn last, so the loading overlay covers both the form and any open dialog.
    if (isLoading) {
        FullScreenLoading()
    }
}

/**
 * An error caption that animates in and out under a field. It is used for errors on components
 * that have no supporting-text slot of their own.
 */
@Composable
private fun ValidationText(visible: Boolean, text: String) {
    AnimatedVisibility(visible = visible) {
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            color = MixTapeColors.error2,
            style = amuseTypography().caption,
        )
    }
}

/**
 * Seconds are what is left after whole minutes. For example, 125000 ms gives 2 minutes and 125 -
 * 120 = 5 seconds, so "02:05".
 */
private fun formatStartTime(millis: Long): String {
    val minutes = TimeUnit.MILLISECONDS.toMinutes(millis)
    val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(minutes)
    // Minutes do not wrap at 60: 3600000 ms gives "60:00", and values above 99 minutes print with
    // more digits.
    return "%02d:%02d".format(minutes, seconds)
}
