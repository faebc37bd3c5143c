/*
 * Shows the role picker for a new artist on one track, backed by redux state. NewArtistPicker
 * reads the track's contributors, the roles validation result and the picked roles from AppState,
 * and passes them to SingleRolePickerComponent inside GenericContributorBuilderScreen. A tap
 * dispatches the chosen role and then a roles validation, whose result comes back through state to
 * show or hide the error text.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track.newArtist

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import io.amuse.android.core.data.models.ValidationModel
import io.amuse.android.domain.model.track.contributor.ContributorRole
import io.amuse.android.domain.model.track.redux.getById
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.releaseBuilder.action.ContributorBuilderAction
import io.amuse.android.domain.redux.releaseBuilder.state.ContributorBuilderValidation
import io.amuse.android.presentation.compose.component.selectors.m3.AmuseRadioButtonWithTextM3
import io.amuse.android.presentation.compose.validation.rememberValidationErrorFormatter

import org.reduxkotlin.compose.rememberDispatcher
import org.reduxkotlin.compose.selectState

@Composable
fun NewArtistPicker(trackId: Long) {
    val dispatch = rememberDispatcher()
    val artistRoleList = ContributorRole.artistRoleList
    // Falls back to an empty list when no track has this id or its contributor list is null, so
    // validation always gets a list.
    val artistList by selectState<AppState, _> {
        rbState.trackList.getById(trackId)?.contributorList
            ?: emptyList()
    }

    // Null until a roles validation has been stored, which keeps the error text hidden.
    val roleValidation by selectState<AppState, _> {
        rbState.contributorBuilderValidation[ContributorBuilderValidation.ROLES]
    }
    val pickedRoleList by selectState<AppState, _> {
        rbState.contributorBuilderState.pickedRoleList
    }

    GenericContributorBuilderScreen(trackId = trackId) {
        // Only the first picked role shows as selected, and an empty list gives null so no radio
        // is checked. On pick, the role is set before validation is dispatched, using the lists
        // read in this composition.
        SingleRolePickerComponent(
            modifier = Modifier.padding(start = 8.dp, top = 16.dp, end = 8.dp, bottom = 16.dp),
            roleList = artistRoleList,
            role = pickedRoleList.getOrNull(0),
            model = roleValidation,
            onRolePick = {
                dispatch(ContributorBuilderAction.SetContributorRole(it))
                dispatch(ContributorBuilderAction.ValidateArtistRoles(artistList, pickedRoleList))
            },
        )
    }
}

@Composable
fun SingleRolePickerComponent(
    modifier: Modifier = Modifier,
    roleList: List<ContributorRole>,
    role: ContributorRole?,
    model: ValidationModel? = null,
    onRolePick: (ContributorRole) -> Unit,
) {
    val formatter = rememberValidationErrorFormatter()
    // Only the first error is formatted; it is null when the model or its list is missing or
    // empty.
    val error = model?.validationErrorList?.getOrNull(0)

    Column(modifier = modifier) {
        roleList.forEach { item ->
            AmuseRadioButtonWithTextM3(
                text = item.stringResources(),
                isSelected = item == role,
            ) { onRolePick(item) }
        }
        // The null check lets model be used as non-null here; a valid or absent model hides the
        // message with animation.
        AnimatedVisibility(visible = model != null && !model.isValid) {
            Column {
                Text(
                    text = formatter.formatError(error),
                    modifier =
                        Modifier.fillMaxWidth().padding(start = 16.dp, top = 8.dp, end = 16.dp),
                    color = MaterialTheme.colorScheme.error,
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
    }
}
