/*
 * Reads the EditReleaseState slice of the redux store and derives three things from it: the cover
 * art's display state, the loading flag and whether submit is enabled. All changes go out as
 * dispatched actions. A picked image is validated in a coroutine, and the actions that validation
 * produces are dispatched. Tapping the date navigates to the "EDIT_RELEASE_DATE" route. Submit
 * sends UpdateRelease built from the same state, so the screen keeps no local form state of its
 * own.
 */
package io.amuse.android.presentation.compose.screen.editRelease

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.amuse.android.R
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.editRelease.EditReleaseAction
import io.amuse.android.domain.redux.editRelease.EditReleaseState
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.presentation.compose.component.art.ArtComponent
import io.amuse.android.presentation.compose.component.art.ArtComponentState
import io.amuse.android.presentation.compose.component.button.AmuseButtonM3
import io.amuse.android.presentation.compose.util.formatToDate
import io.amuse.android.presentation.compose.validation.rememberValidationErrorFormatter
import io.amuse.android.util.LoadingState
import kotlinx.coroutines.launch
import kotlinx.datetime.TimeZone
import org.reduxkotlin.compose.rememberDispatcher
import org.reduxkotlin.compose.selectState

/**
 * Start of the edit release flow: the release's cover art, with the artwork errors to fix, and its
 * release date when that may still change. A picked image goes through the cover art checks; the
 * submit sends the new art and date.
 */
@Composable
fun EditReleaseScreen() {
    val dispatch = rememberDispatcher()
    val context = LocalContext.current
    // This scope belongs to the composition, so leaving the screen cancels any cover art
    // validation that is still running.
    val coroutineScope = rememberCoroutineScope()
    val errorFormatter = rememberValidationErrorFormatter()
    // Delegating with by makes the screen recompose whenever this slice of state changes.
    val state by selectState<AppState, EditReleaseState> { editRelease }

    // This flag covers only the release update. Cover art loading is tracked separately in
    // coverArtLoadingState.
    val isLoading = state.loadingState == LoadingState.Loading
    val coverArtValidation = state.coverArtValidationModel
    // The order of the branches matters. Loading wins first, then an invalid validation shows the
    // rejected image with its first error. Otherwise the uploaded image wins over the server
    // thumbnail. A blank value counts as no image: an uploaded value of "" does not fall back to
    // the thumbnail and gives Empty.
    val artState = when {
        state.coverArtLoadingState == LoadingState.Loading -> ArtComponentState.Loading
        coverArtValidation != null && !coverArtValidation.isValid -> ArtComponentState.Error(
            artUrl = state.invalidCoverArtUrl,
            errorText = errorFormatter.formatFirstError(coverArtValidation.validationErrorList),
        )
        else -> (state.uploadedCoverArtUri ?: state.coverArtUrlThumbnail)
            ?.takeIf { it.isNotBlank() }
            ?.let { ArtComponentState.Selected(it) }
            ?: ArtComponentState.Empty
    }
    val releaseDateValidation = state.releaseDateValidationModel

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(text = state.releaseName, style = MaterialTheme.typography.headlineSmall)
        Text(
            text = state.primaryArtistName,
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        Spacer(modifier = Modifier.height(16.dp))
        // onClick receives the picked image as a string, which is parsed into a Uri before
        // validation.
        ArtComponent(
            modifier = Modifier.fillMaxWidth(),
            isLoading = state.coverArtLoadingState == LoadingState.Loading,
            state = artState,
            onClick = { uri ->
                coroutineScope.launch {
                    // Every action that the validation produces is forwarded to the store through
                    // dispatch.
                    validateCoverArtThumbnail(Uri.parse(uri), context) { dispatch(it) }
                }
            },
        )
        // Each artwork error gets its own line in the error color, below the art.
        state.artworkErrorList.forEach { error ->
            Text(
                modifier = Modifier.padding(top = 8.dp),
                text = error,
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.error,
            )
        }
        // The header, the date and the date error are shown only when the date may still change.
        if (state.isDateEditable) {
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = stringResource(R.string.amuse_app_rb_release_timing_release_date_header),
                style = MaterialTheme.typography.titleMedium,
            )
            // The whole row is clickable and navigates to the date editor by route name. When ASAP
            // is set, its label replaces the date.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { dispatch(NavigationAction.Navigate("EDIT_RELEASE_DATE")) }
                    .padding(vertical = 12.dp),
                text = if (state.isAsap) {
                    stringResource(R.string.amuse_app_release_info_menu_release_asap)
                } else {
                    // A null release date shows an empty line that can still be tapped.
                    state.releaseDate?.formatToDate().orEmpty()
                },
                style = MaterialTheme.typography.bodyLarge,
            )
            // Only the first date validation error is shown, and only when a model exists and is
            // invalid.
            if (releaseDateValidation != null && !releaseDateValidation.isValid) {
                Text(
                    text = errorFormatter.formatFirstError(releaseDateValidation.validationErrorList),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.error,
                )
            }
        }
        Spacer(modifier = Modifier.height(32.dp))
        // Submit needs no update in progress, a known release id, and a cover art validation that
        // is not explicitly invalid. The expression ?.isValid != false holds when there is no
        // validation model: null != false is true.
        AmuseButtonM3(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.amuse_app_edit_release_submit_btn),
            enabled = !isLoading && state.releaseId != null && coverArtValidation?.isValid != false,
            isLoading = isLoading,
        ) {
            // releaseId is read again through let because a delegated property can't be
            // smart-cast. The uploaded art goes as an empty string when nothing was uploaded, and
            // the time zone is read at the moment of the tap.
            state.releaseId?.let { releaseId ->
                dispatch(
                    EditReleaseAction.UpdateRelease(
                        coverArtUri = state.uploadedCoverArtUri.orEmpty(),
                        releaseDate = state.releaseDate,
                        releaseTime = state.releaseTime,
                        releaseId = releaseId,
                        minDate = state.minReleaseDate,
                        maxDate = state.maxReleaseDate,
                        isTimedRelease = state.isTimedRelease,
                        isAsap = state.isAsap,
                        currentTimeZone = TimeZone.currentSystemDefault(),
                    )
                )
            }
        }
    }
}
