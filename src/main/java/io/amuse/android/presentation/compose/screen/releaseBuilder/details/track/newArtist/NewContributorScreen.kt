/*
 * Shows a checkbox list of contributor roles for one track and keeps the user's choice in the
 * Redux store. NewContributorPicker reads three slices of AppState: the track's contributor list,
 * the roles validation result, and the picked role list. Each slice is copied into Compose state
 * and refreshed by a store subscription that ends when the composable leaves.
 * MultiRolePickerComponent gets these values as plain parameters and reports each checkbox change
 * as a whole new role list. The picker sends that list back to the store and then asks for it to
 * be validated.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track.newArtist

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import io.amuse.android.core.data.models.ValidationModel
import io.amuse.android.domain.model.track.contributor.ContributorRole
import io.amuse.android.domain.model.track.redux.getById
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.releaseBuilder.action.ContributorBuilderAction
import io.amuse.android.domain.redux.releaseBuilder.state.ContributorBuilderValidation
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.amuseTypography
import io.amuse.android.presentation.compose.component.selectors.m3.AmuseCheckBoxWithTextM3
import io.amuse.android.presentation.compose.validation.rememberValidationErrorFormatter
import org.reduxkotlin.compose.rememberDispatcher
import org.reduxkotlin.compose.rememberStore

/**
 * Takes no store and holds no state of its own. The checkboxes show pickedContributorRoleList, and
 * a tap only calls onContributorRoleUpdate. Nothing changes on screen until the caller passes in a
 * new picked list.
 */
@Composable
fun MultiRolePickerComponent(
    modifier: Modifier = Modifier,
    contributorRoleList: List<ContributorRole>,
    pickedContributorRoleList: List<ContributorRole>,
    onContributorRoleUpdate: (List<ContributorRole>) -> Unit,
    model: ValidationModel? = null,
) {
    val formatter = rememberValidationErrorFormatter()
    // Only the first validation error is shown. A null model or an empty error list leaves
    // validationError null.
    val validationError = model?.validationErrorList?.firstOrNull()

    // Keys follow the order of contributorRoleList, and a picked role not in that list is dropped.
    // Example: roles [A, B, C] with [B] picked give {A=false, B=true, C=false}. Checking C then
    // reports [B, C], in list order rather than the order of clicks.
    val contributorRoleMap = contributorRoleList.associateWith {
        pickedContributorRoleList.contains(it)
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        contributorRoleMap.forEach { contributorRoleItem ->
            val instrumentText = contributorRoleItem.key.stringResources()
            AmuseCheckBoxWithTextM3(
                text = instrumentText,
                checked = contributorRoleItem.value,
                onCheckChanged = {
                    // Work on a fresh copy so every change starts from the shown selection
                    val contributorCheckRoleList = contributorRoleMap.toMutableMap()
                    contributorCheckRoleList[contributorRoleItem.key] = it
                    onContributorRoleUpdate(
                        contributorCheckRoleList.filter { it.value }.entries
                            .map { it.key }
                            .toList()
                    )
                }
            )
        }
        // A null model counts as valid here, so the error text stays hidden until a validation
        // result exists.
        AnimatedVisibility(visible = model?.isValid == false) {
            Text(
                text = formatter.formatError(validationError),
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth(),
                color = MixTapeColors.error2,
                textAlign = TextAlign.Start,
                style = amuseTypography().body2
            )
        }
    }
}

/**
 * Wraps the role picker in GenericContributorBuilderScreen for the given track. A track that is
 * not found gives an empty contributor list instead of failing.
 */
@Composable
fun NewContributorPicker(trackId: Long) {
    val dispatcher = rememberDispatcher()

    val contributorRoleList = ContributorRole.contributorRoleList

    val artistStore = rememberStore<AppState>()
    // remember keeps the first snapshot across recompositions. Later values come only from the
    // store subscription below.
    val artistListState = remember {
        mutableStateOf(
            artistStore.state.rbState.trackList.getById(trackId)?.contributorList ?: emptyList()
        )
    }
    // The key is the remembered state object, so the subscription starts once and is not created
    // again on recomposition. onDispose removes the listener so it stops writing to this state
    // after the screen is gone.
    DisposableEffect(artistListState) {
        val unsubscribe = artistStore.subscribe {
            artistListState.value =
                artistStore.state.rbState.trackList.getById(trackId)?.contributorList
                    ?: emptyList()
        }
        onDispose { unsubscribe() }
    }

    // Each slice has its own store reference, state and subscription. Every store change reruns
    // all three readers, but each one writes only its own value.
    val rolesValidationStore = rememberStore<AppState>()
    val rolesValidationState = remember {
        mutableStateOf(
            rolesValidationStore.state.rbState.contributorBuilderValidation[ContributorBuilderValidation.ROLES]
        )
    }
    DisposableEffect(rolesValidationState) {
        val unsubscribe = rolesValidationStore.subscribe {
            rolesValidationState.value =
                rolesValidationStore.state.rbState.contributorBuilderValidation[ContributorBuilderValidation.ROLES]
        }
        onDispose { unsubscribe() }
    }

    val pickedRoleListStore = rememberStore<AppState>()
    val pickedRoleListState = remember {
        mutableStateOf(pickedRoleListStore.state.rbState.contributorBuilderState.pickedRoleList)
    }
    DisposableEffect(pickedRoleListState) {
        val unsubscribe = pickedRoleListStore.subscribe {
            pickedRoleListState.value =
                pickedRoleListStore.state.rbState.contributorBuilderState.pickedRoleList
        }
        onDispose { unsubscribe() }
    }


    GenericContributorBuilderScreen(trackId) {
        MultiRolePickerComponent(
            modifier = Modifier.padding(
                start = 8.dp,
                top = 16.dp,
                end = 8.dp,
                bottom = 16.dp
            ),
            contributorRoleList = contributorRoleList,
            pickedContributorRoleList = pickedRoleListState.value,
            onContributorRoleUpdate = {
                dispatcher(ContributorBuilderAction.SetContributorRoleList(it))
                dispatcher(
                    ContributorBuilderAction.ValidateArtistRoles(
                        artistListState.value,
                        pickedRoleListState.value
                    )
                )
            },
            model = rolesValidationState.value
        )
    }
}
