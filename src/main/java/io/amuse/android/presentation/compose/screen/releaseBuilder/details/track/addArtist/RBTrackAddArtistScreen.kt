/*
 * Builds the release-builder screens for adding an artist to a track or editing one already on it.
 * Two route-level composables read the same slices of the redux AppState and pass them into one
 * shared ArtistScreenComponent: the artist being edited, the validation map, the loading state and
 * the create-new toggle. The add and update screens differ only in button label, whether artist
 * data can be changed, and which action the confirm button dispatches. The form keeps almost no
 * local state: every role pick, toggle or name edit is dispatched to the store, and the form
 * redraws from the state it gets back. ArtistRoles and CreateArtistComponent are stateless pieces
 * that report user input through callbacks.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track.addArtist

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import io.amuse.android.R
import io.amuse.android.core.data.models.ValidationModel
import io.amuse.android.domain.model.spotifyArtist.SpotifyArtist
import io.amuse.android.domain.model.track.contributor.ContributorRole
import io.amuse.android.domain.model.track.redux.contributor.Contributor
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.releaseBuilder.action.RBNavigationAction
import io.amuse.android.domain.redux.releaseBuilder.action.TrackAction
import io.amuse.android.domain.redux.releaseBuilder.action.ValidateAndAddArtistScreen
import io.amuse.android.domain.redux.releaseBuilder.action.ValidateArtistName
import io.amuse.android.domain.redux.releaseBuilder.action.ValidateArtistRoles
import io.amuse.android.domain.redux.releaseBuilder.state.ArtistScreenValidation
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.amuseTypography
import io.amuse.android.presentation.compose.appTypography
import io.amuse.android.presentation.compose.component.FullScreenLoading
import io.amuse.android.presentation.compose.component.button.AmuseButton
import io.amuse.android.presentation.compose.component.button.AmuseTextButton
import io.amuse.android.presentation.compose.component.selectors.AmuseSwitchComponentWithText
import io.amuse.android.presentation.compose.component.textField.AmuseOutlinedTextField
import io.amuse.android.presentation.compose.screen.releaseBuilder.RBRoutes
import io.amuse.android.presentation.compose.screen.releaseBuilder.component.HeaderDescriptionContent
import io.amuse.android.presentation.compose.screen.releaseBuilder.component.contributor.ContributorItem
import io.amuse.android.util.LoadingState
import org.reduxkotlin.Dispatcher
import org.reduxkotlin.compose.rememberDispatcher
import org.reduxkotlin.compose.selectState

/**
 * Add flow. Confirm dispatches ValidateAndAddArtistScreen with the store's artist, marked
 * changeable, plus the track's current contributors. The lambda ignores the Contributor it is
 * passed and uses artistState instead.
 */
@Composable
fun AddNewArtistScreen(trackIndex: Int) {
    val dispatcher = rememberDispatcher()
    val artistState by selectState<AppState, _> { rbState.addAristScreenState }
    val relatedArtist by selectState<AppState, _> { rbState.relatedArtistList }
    val validation by selectState<AppState, _> { rbState.artistScreenValidation }
    val artistScreenLoadingState by selectState<AppState, _> { rbState.artistScreenLoadingState }
    val createNewArtist by selectState<AppState, _> { rbState.createNewArtistToggle }
    // The selector indexes trackList directly, so trackIndex must be a valid position in the list
    // or the read throws.
    val allDebutArtists by selectState<AppState, _> { rbState.trackList[trackIndex].contributorList }
    ArtistScreenComponent(
        actionButtonText = stringResource(id = R.string.core_lbl_save),
        contributor = artistState,
        changeable = true,
        createNewArtist = createNewArtist,
        loadingState = artistScreenLoadingState,
        validationMap = validation,
        onConfirmClick = {
            dispatcher(
                ValidateAndAddArtistScreen(
                    trackIndex = trackIndex,
                    contributor = artistState.copy(changeable = true),
                    allDebutArtists = allDebutArtists,
                    createNewArtist = createNewArtist
                )
            )
        },
        dispatcher = dispatcher
    )
}

/**
 * Single-choice role picker. A role counts as selected only when it equals selectedRole, so a null
 * selectedRole leaves every radio button off.
 */
@Composable
fun ArtistRoles(
    roleList: List<ContributorRole>,
    selectedRole: ContributorRole?,
    onRoleSelect: (ContributorRole) -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = "Role", style = amuseTypography().h5)
        Spacer(modifier = Modifier.height(24.dp))
        // Each role row is followed by a 24dp spacer, so there is also a gap after the last role.
        roleList.forEach {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                RadioButton(
                    selected = it == selectedRole,
                    onClick = {
                        onRoleSelect(it)
                    },
                    modifier = Modifier.size(24.dp)
                )
                Spacer(modifier = Modifier.size(12.dp))
                // The label is clickable as well, so tapping the text selects the role just as the
                // radio button does.
                Text(
                    text = it.stringResources(),
                    modifier = Modifier.clickable { onRoleSelect(it) },
                    color = colorResource(id = R.color.almost_white),
                    style = appTypography().subtitle1,
                )
            }
            Spacer(modifier = Modifier.size(24.dp))
        }
    }
}

/**
 * Shared add/edit artist form. The changeable flag locks only the artist-profile part, not the
 * roles. onConfirmClick receives the contributor currently shown.
 */
@Composable
fun ArtistScreenComponent(
    actionButtonText: String,
    contributor: Contributor,
    changeable: Boolean,
    createNewArtist: Boolean,
    loadingState: LoadingState,
    validationMap: Map<ArtistScreenValidation, ValidationModel>,
    onConfirmClick: (Contributor) -> Unit,
    dispatcher: Dispatcher
) {
    // Any missing key gives null, which every check below treats as "not validated yet" and shows
    // no error for.
    val nameValidation = validationMap[ArtistScreenValidation.ARTIST_NAME]
    val spotifyArtistValidation = validationMap[ArtistScreenValidation.SPOTIFY_ARTIST]
    val rolesValidation = validationMap[ArtistScreenValidation.ROLES]
    val artistRoleList = ContributorRole.artistRoleList
    // Held in remember, so it survives recompositions but starts again as true each time the form
    // re-enters composition.
    var firstLaunch by remember { mutableStateOf(true) }
    val keyboardController = LocalFocusManager.current

    // Keyed on Unit, so it is set up once per entry into composition. The bare Unit value is
    // dispatched as an action only when the form leaves composition, for example on navigating
    // away.
    DisposableEffect(Unit) {
        onDispose {
            dispatcher(Unit)
        }
    }

    // Roles are validated on every change except the initial composition
    LaunchedEffect(key1 = contributor.roleList) {
        // The effect also runs once with the initial list. Skipping that run keeps a role loaded
        // in advance, as on the update screen, from being validated before the user touches it.
        // Later changes to the list restart the effect and dispatch validation. Setting the same
        // role again gives an equal list and does not re-run it.
        if (firstLaunch) {
            firstLaunch = false
        } else {
            dispatcher(ValidateArtistRoles(contributor.roleList))
        }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .verticalScroll(state = rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(id = R.string.amuse_app_rb_new_artist_support_description),
            modifier = Modifier.fillMaxWidth(),
            color = MixTapeColors.onSurfaceMuted2,
            textAlign = TextAlign.Center,
            style = amuseTypography().body2
        )
        Spacer(modifier = Modifier.height(23.dp))
        // Only the first role in the list is shown as selected. Picking one dispatches
        // SetNewArtistRole, and the store update that changes contributor.roleList is what
        // triggers the role validation above.
        ArtistRoles(
            roleList = artistRoleList,
            selectedRole = contributor.roleList.firstOrNull()
        ) { role ->
            dispatcher(TrackAction.SetNewArtistRole(role = role))
        }
        // The role error shows only when a ROLES entry exists and is invalid. Its text falls back
        // to an empty string if the message is null.
        AnimatedVisibility(visible = rolesValidation != null && !rolesValidation.isValid) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.size(8.dp))
                Text(
                    text = rolesValidation?.errorMessage ?: "",
                    modifier = Modifier.fillMaxWidth(),
                    color = MixTapeColors.error2,
                    textAlign = TextAlign.End,
                    style = amuseTypography().body2
                )
            }
        }
        // On a name edit, ValidateArtistName gets the typed text directly, along with the current
        // validation map. Its result therefore does not depend on SetNewArtistName having been
        // reduced first. Find-artist navigates to the Spotify artist picker route.
        CreateArtistComponent(
            newArtistSelected = createNewArtist,
            dataChangeable = changeable,
            onNewArtistSwitch = {
                dispatcher(TrackAction.SetCreateNewArtistToggle(it))
            },
            spotifyProfile = contributor.spotifyProfile,
            onFindArtistClick = {
                dispatcher(RBNavigationAction.Navigate(RBRoutes.SPOTIFY_ARTIST_PICKER.path))
            },
            newArtistName = contributor.artistName,
            onNewArtistNameChange = {
                dispatcher(ValidateArtistName(validationMap, it))
                dispatcher(TrackAction.SetNewArtistName(it))
            },
            newArtistValidationModel = nameValidation,
            spotifyArtistValidationModel = spotifyArtistValidation
        )
        Spacer(modifier = Modifier.size(32.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {
            // Calls onConfirmClick first, then clears focus, which dismisses the keyboard from the
            // name field.
            AmuseButton(
                modifier = Modifier.height(50.dp),
                text = actionButtonText.uppercase(),
                onClick = {
                    onConfirmClick(contributor)
                    keyboardController.clearFocus()
                }
            )
        }
    }
    // The full-screen loader appears only while the state is Loading. Any other LoadingState hides
    // it.
    if (loadingState == LoadingState.Loading) {
        FullScreenLoading()
    }
}

/**
 * The switch selects between two sources for the artist profile. Off shows an existing Spotify
 * profile or a search button, and on shows a free-text name field. When dataChangeable is false,
 * the switch is disabled, the field is read-only with a lock icon, and tapping a chosen profile
 * does nothing.
 */
@Composable
fun CreateArtistComponent(
    newArtistSelected: Boolean,
    dataChangeable: Boolean,
    onNewArtistSwitch: (Boolean) -> Unit,
    spotifyProfile: SpotifyArtist?,
    onFindArtistClick: () -> Unit,
    newArtistName: String,
    onNewArtistNameChange: (String) -> Unit,
    newArtistValidationModel: ValidationModel?,
    spotifyArtistValidationModel: ValidationModel?
) {
    HeaderDescriptionContent(
        headerText = stringResource(id = R.string.amuse_app_rb_artist_profile_column_header)
    ) {
        AmuseSwitchComponentWithText(
            text = stringResource(id = R.string.amuse_app_rb_create_new_artist_switch_title),
            enabled = dataChangeable,
            checked = newArtistSelected,
            onCheckedChange = onNewArtistSwitch
        )
        Spacer(modifier = Modifier.size(24.dp))
        // When the toggle is off, the typed name and its validation are not shown at all. When it
        // is on, the Spotify profile and its error are hidden.
        if (!newArtistSelected) {
            if (spotifyProfile != null) {
                // A null follower count is formatted into the followers string as an empty string.
                ContributorItem.Default(
                    name = spotifyProfile.name,
                    imageUrl = spotifyProfile.imageUrl,
                    followers = stringResource(
                        id = R.string.spotify_followers,
                        spotifyProfile.followers ?: ""
                    ),
                    onClick = {
                        if (dataChangeable) onFindArtistClick()
                    }
                )
            } else {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    // This button calls onFindArtistClick directly, with no dataChangeable check,
                    // unlike tapping an already chosen profile.
                    AmuseTextButton(
                        icon = {
                            Icon(imageVector = Icons.Default.Search, contentDescription = null)
                        },
                        text = stringResource(id = R.string.amuse_app_rb_select_artist_profile_button_label),
                        onClick = onFindArtistClick
                    )
                }
            }
            // The Spotify error shows whenever a message is present. Unlike the name and role
            // errors, isValid is not checked here.
            AnimatedVisibility(visible = spotifyArtistValidationModel?.errorMessage != null) {
                Text(text = spotifyArtistValidationModel?.errorMessage ?: "")
            }
        } else {
            // Supporting text shows the validation message if there is one, otherwise the default
            // hint. Error styling needs a model that exists and is invalid.
            AmuseOutlinedTextField(
                text = newArtistName,
                label = stringResource(id = R.string.add_artist_hint_input_artist_name),
                placeholder = stringResource(id = R.string.add_artist_hint_input_artist_name),
                editable = dataChangeable,
                supportingText = newArtistValidationModel?.errorMessage
                    ?: stringResource(id = R.string.amuse_app_rb_new_artist_supporting_text),
                isError = newArtistValidationModel != null && !newArtistValidationModel.isValid,
                trailingIcon = {
                    if (!dataChangeable) {
                        // The lock appears only in read-only mode, so an editable field has no
                        // trailing icon.
                        Icon(imageVector = Icons.Default.Lock, contentDescription = null)
                    }
                },
                onTextChange = onNewArtistNameChange
            )
        }
    }
}

/**
 * Update flow. changeable is false, so the profile source, name and chosen profile are locked
 * while roles stay editable. Confirm dispatches UpdateNewArtistThunk with the whole track model,
 * the artist's index and the edited artist, again ignoring the lambda's argument. trackIndex must
 * be a valid index into trackList.
 */
@Composable
fun UpdateNewArtistScreen(trackIndex: Int, artistIndex: Int) {
    val dispatcher = rememberDispatcher()
    val artistState by selectState<AppState, _> { rbState.addAristScreenState }
    val validation by selectState<AppState, _> { rbState.artistScreenValidation }
    val trackModelState by selectState<AppState, _> { rbState.trackList[trackIndex] }
    val createNewArtist by selectState<AppState, _> { rbState.createNewArtistToggle }
    val artistScreenLoadingState by selectState<AppState, _> { rbState.artistScreenLoadingState }
    ArtistScreenComponent(
        actionButtonText = stringResource(id = R.string.amuse_app_rb_update_core_button_label),
        contributor = artistState,
        changeable = false,
        createNewArtist = createNewArtist,
        loadingState = artistScreenLoadingState,
        validationMap = validation,
        onConfirmClick = {
            dispatcher(
                TrackAction.UpdateNewArtistThunk(
                    trackModel = trackModelState,
                    artistIndex = artistIndex,
                    newArtist = artistState
                )
            )
        },
        dispatcher = dispatcher
    )
}
