/*
 * Builds the release-builder details form. It reads release fields, per-field validations and
 * tracks from the redux AppState store through selectors, and dispatches store actions for each
 * edit, navigation, image pick and track change. Validation results come back through the store,
 * and each validated field records its vertical root position while laid out. When the store sets
 * a scroll target, the form animates to that field and then clears the request. Picking cover art
 * first checks read permission, asking for the API-appropriate one before the picker opens. Helper
 * functions derive the artwork state, the tracks header text and an mm:ss duration string.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details

import android.Manifest
import android.content.Context
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.DismissDirection
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.Text
import androidx.compose.material.rememberDismissState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import io.amuse.android.R
import io.amuse.android.domain.model.track.redux.getById
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.information.InformationAction
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.domain.redux.releaseBuilder.action.RBAction
import io.amuse.android.domain.redux.releaseBuilder.action.ValidateCoverArt
import io.amuse.android.domain.redux.releaseBuilder.action.ValidateReleaseScreen
import io.amuse.android.domain.redux.releaseBuilder.action.ValidateReleaseTitle
import io.amuse.android.domain.redux.releaseBuilder.state.ReleaseValidation
import io.amuse.android.domain.redux.subscription.ItemUpsell
import io.amuse.android.domain.redux.subscription.SubscriptionReferenceType
import io.amuse.android.domain.redux.util.config.S3Config
import io.amuse.android.domain.redux.util.derivedSelectState
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.amuseTypography
import io.amuse.android.presentation.compose.component.ArtworkComponent
import io.amuse.android.presentation.compose.component.FullScreenLoading
import io.amuse.android.presentation.compose.component.ReleaseHeaderComponent
import io.amuse.android.presentation.compose.component.button.AmuseButton
import io.amuse.android.presentation.compose.component.button.AmuseTextButton
import io.amuse.android.presentation.compose.component.reorderableColumn.ReorderableList
import io.amuse.android.presentation.compose.component.reorderableColumn.rememberReorderingState
import io.amuse.android.presentation.compose.component.textField.AmuseClickableTextField
import io.amuse.android.presentation.compose.component.textField.AmuseOutlinedTextField
import io.amuse.android.presentation.compose.component.textField.AmuseTextFieldWithPaywallLock
import io.amuse.android.presentation.compose.screen.releaseBuilder.RBRoutes
import io.amuse.android.presentation.compose.screen.releaseBuilder.component.HeaderDescription
import io.amuse.android.presentation.compose.util.ReleaseDataStringUtil
import io.amuse.android.presentation.compose.util.hasReadImagesPermissions
import io.amuse.android.presentation.compose.validation.rememberValidationErrorFormatter
import io.amuse.android.util.LoadingState
import io.amuse.android.util.extension.getActivity
import io.amuse.android.util.getResString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.reduxkotlin.compose.rememberDispatcher
import org.reduxkotlin.compose.selectState
import timber.log.Timber
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

@ExperimentalMaterialApi
@Composable
fun RBDetailsScreen() {

    val dispatcher = rememberDispatcher()
    val formatter = rememberValidationErrorFormatter()

    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    // Remembered per focus manager so the same lambda survives recompositions; most click, done
    // and result handlers below call it to drop keyboard focus after acting.
    val clearFocus = remember(focusManager) {
        {
            focusManager.clearFocus()
        }
    }
    // GetContent yields a null uri when the user backs out of the picker; that null is still
    // dispatched, so the store's validation decides what a missing image means.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetContent(),
        onResult = { uri ->
            dispatcher(RBAction.ValidateAndUploadCoverArtImage(uri?.toString()))
            clearFocus()
        },
    )

    // Only a granted permission opens the picker; a denial ends the flow here with nothing shown.
    val permissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = {
            if (it) {
                launcher.launch("image/*")
            }
        }
    )

    // Opens the picker directly when read access is already held; otherwise it asks for
    // READ_MEDIA_IMAGES on API 33 and up or READ_EXTERNAL_STORAGE below, and permissionLauncher
    // opens the picker once access is granted.
    val launchImagePicker = remember(launcher) {
        {
            if (context.hasReadImagesPermissions()) {
                launcher.launch("image/*")
            } else {
                val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Manifest.permission.READ_MEDIA_IMAGES
                } else Manifest.permission.READ_EXTERNAL_STORAGE
                permissionLauncher.launch(permission)
            }
        }
    }

    // The whole release-builder state is kept so the next-step button can hand a complete snapshot
    // to ValidateReleaseScreen.
    val selectedRBState by selectState<AppState, _> { rbState }
    // Sorted by order so that list position, not the stored order value, gives the shown number:
    // orders 5, 2, 9 appear as tracks 1, 2, 3 with the order-2 track first.
    val trackList by selectState<AppState, _> { rbState.trackList.sortedBy { it.order } }
    val trackAmount by selectState<AppState, _> { rbState.trackList.size }
    // True only while screenLoadingSate equals Loading; it drives the full-screen overlay drawn
    // after the form.
    val isLoading by derivedSelectState<AppState, _> {
        rbState.screenLoadingSate == LoadingState.Loading
    }
    val hasLabelFeature by derivedSelectState<AppState, _> {
        subscriptionState.hasFeature(ItemUpsell.Set_up_your_own_label)
    }
    val releaseName by selectState<AppState, _> { rbState.releaseName }
    val coverArtFileName by selectState<AppState, _> { rbState.coverArtFileName }
    val coverArtLoadingState by selectState<AppState, _> { rbState.coverArtLoadingState }
    val artistName by selectState<AppState, _> { artistState.artist?.name.orEmpty() }
    val releaseLanguage by selectState<AppState, _> { rbState.releaseLanguage }
    val languageName by selectState<AppState, _> { rbState.releaseLanguage?.name.orEmpty() }
    val genreName by selectState<AppState, _> { rbState.genre?.name.orEmpty() }
    val labelName by selectState<AppState, _> { rbState.labelName }
    // Each lookup is null when the map has no entry for that key; the fields below show an error
    // only for an explicit isValid == false, so a missing entry counts as not in error.
    val releaseTitleValidation by selectState<AppState, _> {
        rbState.releaseScreenValidations[ReleaseValidation.RELEASE_TITLE]
    }
    val titleLanguageValidation by selectState<AppState, _> {
        rbState.releaseScreenValidations[ReleaseValidation.TITLE_LANGUAGE]
    }
    val genreValidation by selectState<AppState, _> {
        rbState.releaseScreenValidations[ReleaseValidation.GENRE]
    }
    val coverArtValidation by selectState<AppState, _> {
        rbState.releaseScreenValidations[ReleaseValidation.COVER_ART]
    }
    val tracksValidation by selectState<AppState, _> {
        rbState.releaseScreenValidations[ReleaseValidation.TRACKS]
    }

    // Each field shows only the first message of its error list; a null validation passes a null
    // list to the formatter.
    val releaseTitleError = formatter.formatFirstError(releaseTitleValidation?.validationErrorList)
    val releaseLanguageError = formatter.formatFirstError(titleLanguageValidation?.validationErrorList)
    val genreError = formatter.formatFirstError(genreValidation?.validationErrorList)
    val coverArtError = formatter.formatFirstError(coverArtValidation?.validationErrorList)
    val trackListError = formatter.formatFirstError(tracksValidation?.validationErrorList)

    val scrollState = rememberScrollState()

    // Root-space y positions of the fields a validation can scroll to, refreshed by
    // onGloballyPositioned on every layout pass; they stay 0 until the first layout.
    var releaseTitleCoordinate by remember { mutableFloatStateOf(0.0f) }
    var releaseLanguageCoordinate by remember { mutableFloatStateOf(0.0f) }
    var genreCoordinate by remember { mutableFloatStateOf(0.0f) }
    var coverArtCoordinate by remember { mutableFloatStateOf(0.0f) }
    var trackListCoordinate by remember { mutableFloatStateOf(0.0f) }

    // Converted to whole pixels for the scroll formula, e.g. 168 px at a density of 3.0.
    val topBarHeight = with(LocalDensity.current) { 56.dp.roundToPx() }

    // Converts a position in root into a scroll offset below the top bar
    val globalPosFormula: (Float) -> Int = remember(scrollState, topBarHeight) {
        {
            // positionInRoot already reflects the current scroll, so the current scroll value is
            // added back to get a content offset. For example, with the scroll at 300, a field at
            // root y 900.4 and a 168 px bar, the result is 300 + 900 - 168 = 1032.
            scrollState.value + it.roundToInt() - topBarHeight
        }
    }

    // Holds the ReleaseValidation field to scroll to, or null when no scroll is pending.
    val actionScroll by selectState<AppState, _> { rbState.actionScrollToValidationComponent }

    // Keyed on all four inputs, so the remembered state is rebuilt whenever the validation, error
    // text, upload state or file name changes.
    val coverArtState by remember(coverArtValidation, coverArtError, coverArtLoadingState, coverArtFileName) {
        mutableStateOf(
            getCoverArtState(
                coverArtValidation?.isValid,
                coverArtError,
                coverArtLoadingState,
                coverArtFileName,
            )
        )
    }

    // Rebuilt only when the track count changes, because the text depends on nothing else here.
    val releaseDescription = remember(trackAmount) {
        mutableStateOf(getReleaseDescription(context, trackAmount))
    }

    // Reading the delegated trackList inside derivedStateOf makes the cards recompute whenever the
    // selected list changes. A track counts as valid when each of its validation entries is null
    // or valid, so a track with no entries is valid.
    val trackCardDataList by remember {
        derivedStateOf {
            trackList.mapIndexed { index, track ->
                val isTrackValid = track.trackValidation.values.all { it == null || it.isValid }
                TrackCardDataHolder(
                    trackId = track.trackId,
                    title = track.trackTitle,
                    version = track.trackVersion,
                    explicitType = track.explicitType,
                    duration = track.trackDuration,
                    trackNumber = index + 1,
                    isValid = isTrackValid
                )
            }
        }
    }

    // Attached as a click handler only when the label feature is missing; backOnFinish asks the
    // subscription route to return here afterwards.
    val navigateToLabelUpsell: () -> Unit = remember(dispatcher) {
        {
            dispatcher(
                NavigationAction.NavigateWithArguments(
                    "subscription",
                    mapOf(
                        "referenceType" to SubscriptionReferenceType.Upsell,
                        "upsellId" to ItemUpsell.Set_up_your_own_label,
                        "backOnFinish" to true,
                    ),
                )
            )
        }
    }

    var rememberedTrackList by remember { mutableStateOf(trackList) }

    LaunchedEffect(rememberedTrackList) {
        launch(Dispatchers.IO) {
            rememberedTrackList = trackList
        }
    }

    // Restarts whenever the scroll target changes. After animating, the request is reset to null
    // so that a later request for the same field is a real change and runs again.
    LaunchedEffect(actionScroll) {
        when (actionScroll ?: return@LaunchedEffect) {
            ReleaseValidation.COVER_ART -> scrollState.animateScrollTo(globalPosFormula(coverArtCoordinate))
            ReleaseValidation.RELEASE_TITLE -> scrollState.animateScrollTo(globalPosFormula(releaseTitleCoordinate))
            ReleaseValidation.TITLE_LANGUAGE -> scrollState.animateScrollTo(globalPosFormula(releaseLanguageCoordinate))
            ReleaseValidation.GENRE -> scrollState.animateScrollTo(globalPosFormula(genreCoordinate))
            ReleaseValidation.TRACKS -> scrollState.animateScrollTo(globalPosFormula(trackListCoordinate))
        }
        dispatcher(RBAction.ActionScrollToValidationComponent(null))
    }

    // Clears any scroll request left over from before this screen was shown, so opening it doesn't
    // jump to a field.
    LaunchedEffect(Unit) {
        launch(Dispatchers.Main) {
            dispatcher(RBAction.ActionScrollToValidationComponent(null))
        }
    }

    // With exactly one track, the current title is dispatched again whenever the track count,
    // title or language changes; a null title is sent as an empty string.
    LaunchedEffect(trackAmount, releaseName, releaseLanguage) {
        val track = trackList.firstOrNull()
        if (trackAmount == 1 && track != null) {
            launch(Dispatchers.Main) {
                dispatcher(RBAction.SetReleaseTitle(releaseName.orEmpty()))
            }
        }
    }

    // Back finishes the hosting activity instead of popping a route; when no activity is found,
    // nothing happens.
    BackHandler { context.getActivity()?.finish() }

    // When the form leaves composition, the title is pushed to the store once more.
    DisposableEffect(Unit) {
        onDispose {
            dispatcher(RBAction.SetReleaseTitle(releaseName))
        }
    }

    // The same scrollState is driven by the scroll-to-error effect; padding comes after
    // verticalScroll, so it sits inside the scrolled content.
    Column(
        modifier = Modifier
            .background(MixTapeColors.surface4)
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(vertical = 48.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The first callback revalidates the current cover file name through the store; the second
        // opens the permission-checked picker.
        ArtworkComponent(
            Modifier
                .padding(horizontal = 24.dp)
                .onGloballyPositioned { coverArtCoordinate = it.positionInRoot().y },
            coverArtState,
            { dispatcher(ValidateCoverArt(coverArtFileName)) },
            {
                launchImagePicker()
                clearFocus()
            },
        )

        ReleaseHeaderComponent(
            Modifier
                .padding(horizontal = 24.dp)
                .padding(top = 36.dp),
            releaseName,
            artistName,
        )

        // Each keystroke stores the title and then validates it. The validation is given the new
        // text directly rather than reading it back from the store.
        AmuseOutlinedTextField(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .padding(top = 48.dp)
                .fillMaxWidth()
                .onGloballyPositioned { releaseTitleCoordinate = it.positionInRoot().y },
            value = releaseName,
            supportingText = releaseTitleError,
            isError = releaseTitleValidation?.isValid == false,
            label = stringResource(R.string.release_create_lbl_release_name_hint),
            keyboardActions = KeyboardActions(onDone = { clearFocus() }),
            onValueChange = { title ->
                dispatcher(RBAction.SetReleaseTitle(title))
                dispatcher(ValidateReleaseTitle(title))
            },
        )

        // Read-only field: a tap navigates to the language route, and the chosen language comes
        // back through the store into languageName.
        AmuseClickableTextField(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .padding(top = 32.dp)
                .onGloballyPositioned { releaseLanguageCoordinate = it.positionInRoot().y },
            value = languageName,
            supportingText = releaseLanguageError,
            isError = titleLanguageValidation?.isValid == false,
            label = stringResource(R.string.dialog_release_track_lbl_language_title),
            onClick = {
                dispatcher(NavigationAction.Navigate(RBRoutes.RB_DETAILS_LANGUAGE.path))
            },
        )

        // Works like the language field, opening the genre route instead.
        AmuseClickableTextField(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .padding(top = 32.dp)
                .onGloballyPositioned { genreCoordinate = it.positionInRoot().y },
            value = genreName,
            supportingText = genreError,
            isError = genreValidation?.isValid == false,
            label = stringResource(R.string.release_track_lbl_genre_hint),
            onClick = {
                dispatcher(NavigationAction.Navigate(RBRoutes.RB_DETAILS_GENRE.path))
            },
        )

        // Without the label feature, the field is disabled and locked, and the wrapping clickable
        // sends the user to the upsell. With the feature, edits dispatch SetLabel.
        AmuseTextFieldWithPaywallLock(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .padding(top = 32.dp)
                .then(
                    if (!hasLabelFeature) Modifier.clickable(onClick = navigateToLabelUpsell) else Modifier
                ),
            value = labelName,
            label = stringResource(R.string.release_create_lbl_label_name_hint),
            isLocked = !hasLabelFeature,
            enabled = hasLabelFeature,
            keyboardActions = KeyboardActions(onDone = { clearFocus() }),
            onValueChange = { dispatcher(RBAction.SetLabel(it)) },
        )

        Divider(
            modifier = Modifier
                .padding(top = 48.dp)
                .padding(horizontal = 24.dp),
            thickness = 1.dp,
        )

        // The track-list scroll target is taken from this header, so a TRACKS error scrolls to the
        // section title. The trailing lambda opens the release-type info.
        HeaderDescription(
            Modifier
                .padding(horizontal = 24.dp)
                .fillMaxWidth()
                .onGloballyPositioned { trackListCoordinate = it.positionInRoot().y },
            stringResource(R.string.release_create_lbl_tracks_title),
            releaseDescription.value,
            true,
        ) {
            dispatcher(NavigationAction.StartReleaseTypeInfo)
        }

        // The card list is passed as a lambda, so the derived state is read inside the child
        // rather than here.
        TrackListListComponent(
            modifier = Modifier.fillMaxWidth(),
            trackDataList = { trackCardDataList },
            onTrackClicked = { trackId ->
                trackList.getById(trackId)?.let {
                    dispatcher(NavigationAction.Navigate("${RBRoutes.RB_TRACK.path}/$trackId"))
                } ?: run {
                    Timber.d("Navigation by trackId: $trackId")
                    Firebase.crashlytics.recordException(
                        NoSuchElementException(
                            "Track id: $trackId wasn't found from ${trackList.map { it.trackId }}"
                        )
                    )
                    dispatcher(
                        InformationAction.ShowInformationDialog(
                            title = R.string.core_error_title.getResString(),
                            message = R.string.core_error_lbl_unknown.getResString(),
                        )
                    )
                }
                clearFocus()
            },
            onTrackRemoveClicked = { trackId ->
                Timber.d("Removed track by trackId: $trackId")
                dispatcher(RBAction.RemoveTrack(trackId))
                clearFocus()
            },
            addNewTrack = {
                dispatcher(RBAction.AddEmptyTrack(trackList.size))
                clearFocus()
            },
        )

        // Shown only for an explicit invalid result; a null validation keeps the message hidden.
        AnimatedVisibility(
            visible = tracksValidation?.isValid == false,
            modifier = Modifier.padding(horizontal = 24.dp),
        ) {
            Text(
                text = trackListError,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                color = MaterialTheme.colors.error,
                textAlign = TextAlign.Center,
                style = amuseTypography().body2,
            )
        }

        // Validates a snapshot of the whole release-builder state; moving on after a pass is left
        // to the store.
        AmuseButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .padding(top = 48.dp)
                .height(48.dp),
            text = stringResource(R.string.release_create_btn_next_step),
            onClick = {
                dispatcher(ValidateReleaseScreen(selectedRBState))
                clearFocus()
            },
        )
    }

    // Drawn after the column, so the overlay covers the form while loading.
    if (isLoading) {
        FullScreenLoading()
    }
}

/**
 * Renders track rows as a reorderable list. Drag reorders go straight to the store as
 * ReorderTrackItem(from, to), while clicks, swipe removals and adding a track go through the
 * caller's callbacks. The add button and drag hint are emitted outside the inner Column, so they
 * land in the caller's layout, here the screen's column.
 */
@ExperimentalMaterialApi
@Composable
fun TrackListListComponent(
    modifier: Modifier = Modifier,
    trackDataList: () -> List<TrackCardDataHolder>,
    onTrackClicked: (Long) -> Unit,
    onTrackRemoveClicked: (Long) -> Unit,
    addNewTrack: () -> Unit = {}
) {
    val dispatcher = rememberDispatcher()
    // The card list is read once per composition of this component.
    val list = trackDataList()
    val reorderingState = rememberReorderingState { from: Int, to: Int ->
        dispatcher(RBAction.ReorderTrackItem(from, to))
    }

    Column {
        ReorderableList(
            modifier = modifier.animateContentSize(),
            reorderingState = reorderingState,
            items = list,
        ) { index, trackData, isDragging ->
            val visibleState = remember { MutableTransitionState(true) }
            val dismissState = rememberDismissState()
            // A swiped away track is removed once its exit animation has finished
            LaunchedEffect(visibleState.isIdle, dismissState.isDismissed(DismissDirection.EndToStart)) {
                // Trace: right after a swipe, the state is idle, so the target is set to false;
                // the row is now mid-exit and not idle, so nothing is removed. When the shrink
                // finishes, isIdle flips back to true, the effect reruns with the swipe still
                // dismissed, and the track is removed.
                if (dismissState.isDismissed(DismissDirection.EndToStart)) {
                    visibleState.targetState = false
                    if (visibleState.isIdle) {
                        onTrackRemoveClicked(trackData.trackId)
                    }
                }
            }
            AnimatedVisibility(
                visibleState = visibleState,
                enter = expandVertically(),
                exit = shrinkVertically(),
            ) {
                SwipeToDismiss(
                    state = dismissState,
                    directions = setOf(DismissDirection.EndToStart),
                    background = {},
                ) {
                    // Numbers come from the list position, e.g. index 0 with title Intro reads "1.
                    // Intro". Clicks are off while dragging, so a drop doesn't open the track.
                    Text(
                        text = "${index + 1}. ${trackData.title}",
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(enabled = !isDragging) { onTrackClicked(trackData.trackId) },
                    )
                }
            }
        }
    }
    // Adds a track through the caller; the screen passes the current track count.
    AmuseTextButton(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .fillMaxWidth(),
        text = stringResource(R.string.amuse_app_rb_add_new_track_button_label),
        onClick = addNewTrack
    )
    Text(
        text = stringResource(R.string.amuse_app_rb_release_tracks_drag_and_drop_hint_message),
        modifier = Modifier
            .padding(top = 24.dp)
            .fillMaxWidth(),
        color = MixTapeColors.onSurfaceMuted2,
        textAlign = TextAlign.Center,
        style = amuseTypography().subtitle2,
    )
}

/**
 * Splits the value into whole minutes and leftover seconds, dropping milliseconds: 125999 gives 2
 * minutes and 125 - 120 = 5 seconds, so "02:05". Minutes above 99 print more digits, e.g.
 * "100:00".
 */
fun formatMilliseconds(milliseconds: Long): String {
    val minutes = TimeUnit.MILLISECONDS.toMinutes(milliseconds)
    val seconds = TimeUnit.MILLISECONDS.toSeconds(milliseconds) - TimeUnit.MINUTES.toSeconds(
        minutes
    )

    return String.format("%02d:%02d", minutes, seconds)
}

/**
 * Branches are checked in order: an upload in progress wins, then any stored file name, then an
 * explicit invalid result, else empty. So a stored file shows as Success even if validation
 * failed, and its URL is S3Config.getURL() with the file name appended.
 */
private fun getCoverArtState(
    isValid: Boolean?,
    error: String?,
    loadingState: LoadingState?,
    fileName: String?,
): ArtworkComponent.State =
    when {
        loadingState == LoadingState.Loading -> ArtworkComponent.State.Loading
        fileName.orEmpty().isNotBlank() -> ArtworkComponent.State.Success(S3Config.getURL() + fileName)
        // A null isValid is not an error, so an unvalidated cover falls through to Empty.
        isValid?.not() == true -> ArtworkComponent.State.Error(errorMessage = error.orEmpty())
        else -> ArtworkComponent.State.Empty
    }

/**
 * Builds the tracks header text from the release-type label and a plural track count. With 0
 * tracks it gives "(label)". With 3 it appends "label ", then "(", then the plural text, then ")",
 * giving "label (3 tracks)" when the plural resource reads "3 tracks".
 */
private fun getReleaseDescription(context: Context, size: Int): String {
    val labelRes = ReleaseDataStringUtil.releaseLabelRes(size)
    val stringBuilder = StringBuilder()
    val trackCountNumber = if (size == 0) {
        stringBuilder.append("(")
        labelRes.getResString()
    } else {
        stringBuilder.append(labelRes.getResString()).append(" ")
        context.resources.getQuantityString(
            R.plurals.release_track_listing_track_count,
            size,
            size
        ).also {
            stringBuilder.append("(")
        }
    }
    return stringBuilder.append(trackCountNumber).append(")").toString()
}
