/*
 * Compose screens for adding or editing a track contributor in the release builder, driven by a
 * redux store. Both entry composables read the contributor draft, loading state, validation map,
 * new-artist toggle and role map from rbState. Each builds a confirm callback that turns the
 * checked roles into a role list, then hands everything to one shared form. The form keeps a local
 * copy of the role checkboxes and pushes changes back to the store after its first composition.
 * Leaving the form pops navigation back to the contributor summary route.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track.addContributor

import androidx.compose.animation.AnimatedVisibility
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
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import io.amuse.android.R
import io.amuse.android.core.data.models.ValidationModel
import io.amuse.android.domain.model.track.contributor.ContributorRole
import io.amuse.android.domain.model.track.redux.contributor.Contributor
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.releaseBuilder.action.RBNavigationAction
import io.amuse.android.domain.redux.releaseBuilder.action.TrackAction
import io.amuse.android.domain.redux.releaseBuilder.action.ValidateContributorName
import io.amuse.android.domain.redux.releaseBuilder.action.ValidateContributorRoles
import io.amuse.android.domain.redux.releaseBuilder.state.ContributorScreenValidation
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.amuseTypography
import io.amuse.android.presentation.compose.component.FullScreenLoading
import io.amuse.android.presentation.compose.component.button.AmuseButton
import io.amuse.android.presentation.compose.component.selectors.AmuseCheckBoxWithText
import io.amuse.android.presentation.compose.screen.releaseBuilder.RBRoutes
import io.amuse.android.presentation.compose.screen.releaseBuilder.details.track.addArtist.CreateArtistComponent
import io.amuse.android.util.LoadingState

import org.reduxkotlin.Dispatcher
import org.reduxkotlin.compose.rememberDispatcher
import org.reduxkotlin.compose.selectState

@Composable
fun AddNewContributorScreen(trackIndex: Int) {
    val dispatcher = rememberDispatcher()
    val state by selectState<AppState, Contributor> { rbState.addContributorScreenState }
    val loadingState by selectState<AppState, LoadingState> { rbState.contributorScreenLoadingState }
    val validationMap by selectState<AppState, Map<ContributorScreenValidation, ValidationModel>> { rbState.contributorScreenValidation }
    val createNewArtist by selectState<AppState, Boolean> { rbState.createNewContributorToggle }
    val contributorRoles by selectState<AppState, Map<ContributorRole, Boolean>> { rbState.contributorRoles }
    // The role list comes from the store's role map, not from the contributor passed in, so
    // {A=true, B=false} becomes [A] and replaces whatever roleList the draft held;
    // isNewContributor is forced to true.
    val onConfirmClick: (Contributor) -> Unit = { contributor: Contributor ->
        val roleList = contributorRoles.filter { it.value }.keys.toList()
        val contr = contributor.copy(
            roleList = roleList,
            isNewContributor = true
        )
        dispatcher(
            TrackAction.AddNewContributorAndNavigateBackThunk(
                contr,
                createNewArtist,
                trackIndex
            )
        )
    }
    // Passes changeable = true to the form, unlike the update screen.
    ContributorScreenComponent(
        actionButtonText = stringResource(R.string.core_lbl_save).uppercase(),
        state = state,
        roleMap = contributorRoles,
        createNewArtist = createNewArtist,
        loadingState = loadingState,
        changeable = true,
        validationMap = validationMap,
        onConfirmClick = onConfirmClick,
        dispatcher = dispatcher
    )
}

/**
 * Shared form for both screens; the caller decides the button text, whether the artist section is
 * changeable, and what confirming does.
 */
@Composable
fun ContributorScreenComponent(
    actionButtonText: String,
    state: Contributor,
    roleMap: Map<ContributorRole, Boolean>,
    createNewArtist: Boolean,
    loadingState: LoadingState,
    changeable: Boolean,
    validationMap: Map<ContributorScreenValidation, ValidationModel>,
    onConfirmClick: (Contributor) -> Unit,
    dispatcher: Dispatcher,
) {
    // Keys absent from the map give null, and a null roles validation keeps the error row hidden.
    val nameValidation = validationMap[ContributorScreenValidation.CONTRIBUTOR_NAME]
    val artistValidation = validationMap[ContributorScreenValidation.SPOTIFY_ARTIST]
    val rolesValidation = validationMap[ContributorScreenValidation.ROLES]
    // Remembered without keys, so it stays false for as long as this form remains in composition.
    val isFirstLaunch = remember { mutableStateOf(true) }

    // Seeded once from roleMap's keys, with each value set by membership in state.roleList, so
    // roleMap's own values are ignored; keys {A, B} with roleList [B] give {A=false, B=true}.
    // Later changes to roleMap or state do not reseed it.
    val cachedContributorRoleMap = remember {
        mutableStateMapOf(
            *roleMap.toMutableMap().mapValues {
                state.roleList.contains(it.key)
            }.toList().toTypedArray()
        )
    }

    // Runs once on entry and writes the same seed into the store, so the store's role map matches
    // the draft's roles even if no checkbox is touched before confirm reads it.
    LaunchedEffect(Unit) {
        val copy = roleMap.toMutableMap().mapValues {
            state.roleList.contains(it.key)
        }
        dispatcher(TrackAction.UpdateContributorsRoles(copy))
    }

    val focusManager = LocalFocusManager.current

    // The first run only marks the launch; roles are validated on later changes
    LaunchedEffect(cachedContributorRoleMap.toMap()) {
        // The key is a plain copy made by toMap, so the effect restarts each time any checkbox
        // value changes.
        if (isFirstLaunch.value.not()) {
            // Validation gets the live local map first, then the store receives a copy sorted by
            // ContributorRole's natural order.
            dispatcher(ValidateContributorRoles(cachedContributorRoleMap))
            dispatcher(TrackAction.UpdateContributorsRoles(cachedContributorRoleMap.toSortedMap()))
        } else {
            isFirstLaunch.value = false
        }
    }

    DisposableEffect(Unit) {
        onDispose {
            // Fires whenever this form leaves composition, whatever the reason, and keeps the
            // summary route itself on the back stack.
            dispatcher(RBNavigationAction.PopBackTo(RBRoutes.CONTRIBUTOR_SUMMARY.path, inclusive = false))
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.amuse_app_rb_new_contributor_support_description),
            modifier = Modifier.fillMaxWidth(),
            color = MixTapeColors.onSurfaceMuted2,
            textAlign = TextAlign.Center,
            style = amuseTypography().body2
        )
        Spacer(Modifier.height(23.dp))
        // Each toggle writes into the local map only; the keyed effect above then validates and
        // syncs it to the store.
        cachedContributorRoleMap.forEach { (role, isChecked) ->
            AmuseCheckBoxWithText(
                label = role.stringResources(),
                checked = isChecked,
                onCheckChanged = { cachedContributorRoleMap[role] = it }
            )
        }

        // The error appears only when a roles validation exists and is invalid; the empty-string
        // fallback is only seen while the row animates out.
        AnimatedVisibility(
            visible = rolesValidation != null && rolesValidation.isValid.not()
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(Modifier.size(8.dp))
                Text(
                    text = rolesValidation?.errorMessage ?: "",
                    modifier = Modifier.fillMaxWidth(),
                    color = MixTapeColors.error2,
                    textAlign = TextAlign.End,
                    style = amuseTypography().body2
                )
            }
        }

        // Toggling new-artist and picking a Spotify artist go through the store and navigation; a
        // name edit is validated against the current map before the new name is stored.
        CreateArtistComponent(
            changeable = changeable,
            createNewArtist = createNewArtist,
            onCreateNewArtistToggleChanged = {
                dispatcher(TrackAction.SetNewContributorToggle(it))
            },
            artist = state.spotifyProfile,
            onClickArtist = {
                dispatcher(RBNavigationAction.Navigate(RBRoutes.SPOTIFY_CONTRIBUTOR_PICKER.path))
            },
            artistName = state.artistName,
            onArtistNameChange = {
                dispatcher(ValidateContributorName(validationMap, it))
                dispatcher(TrackAction.SetNewContributorName(it))
            },
            nameValidation = nameValidation,
            artistValidation = artistValidation
        )

        Spacer(Modifier.size(32.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // Focus is cleared before confirming, and the callback receives the draft as it stands
            // at click time.
            AmuseButton(
                modifier = Modifier.height(50.dp),
                text = actionButtonText.uppercase(),
                onClick = {
                    focusManager.clearFocus()
                    onConfirmClick(state)
                }
            )
        }
    }
    // The loading overlay is emitted after the form, only while the state is Loading.
    if (loadingState == LoadingState.Loading) {
        FullScreenLoading()
    }

}

/**
 * Edit screen for an existing draft contributor; unlike the add screen, confirming does not set
 * isNewContributor and sends an update thunk for the track instead.
 */
@Composable
fun UpdateNewContributorScreen(trackIndex: Int, contributorIndex: Int) {
    val dispatcher = rememberDispatcher()
    val state by selectState<AppState, Contributor> { rbState.addContributorScreenState }
    val validationMap by selectState<AppState, Map<ContributorScreenValidation, ValidationModel>> { rbState.contributorScreenValidation }
    val loadingState by selectState<AppState, LoadingState> { rbState.contributorScreenLoadingState }
    val createNewArtist by selectState<AppState, Boolean> { rbState.createNewContributorToggle }
    val contributorRoles by selectState<AppState, Map<ContributorRole, Boolean>> { rbState.contributorRoles }

    // The lambda ignores its argument and reads the delegated store state at click time, swapping
    // in the roles checked in the store's role map.
    val onConfirmClick: (Contributor) -> Unit = {
        val roleList = contributorRoles.filter { it.value }.keys.toList()
        val contributor = state.copy(
            roleList = roleList
        )
        dispatcher(TrackAction.UpdateNewContributorThunk(trackIndex, contributor))
    }

    // Passes changeable = false to the artist section, so this screen differs from the add screen
    // only in that flag, the button label and the confirm action.
    ContributorScreenComponent(
        actionButtonText = stringResource(R.string.amuse_app_rb_update_core_button_label),
        state = state,
        roleMap = contributorRoles,
        createNewArtist = createNewArtist,
        loadingState = loadingState,
        changeable = false,
        validationMap = validationMap,
        onConfirmClick = onConfirmClick,
        dispatcher = dispatcher

    )
}
