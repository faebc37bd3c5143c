/*
 * Shows the original release date in a clickable text field. A click does not start typed input.
 * Instead it dispatches a navigation action to the release builder's original date picker route.
 * The value and the error flag are read from State objects, so the field recomposes when they
 * change.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.distribution

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import io.amuse.android.R
import io.amuse.android.core.data.models.ValidationModel
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.presentation.compose.component.textField.AmuseClickableTextField
import io.amuse.android.presentation.compose.screen.releaseBuilder.RBRoutes

internal class OriginalReleaseDateField(
    private val originalReleaseDateError: String,
    private val dispatcher: (NavigationAction) -> Unit,
    private val originalReleaseDate: State<String?>,
    private val originalReleaseDateValidation: State<ValidationModel?>
) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        // A null date is shown as an empty string. isError is true only when a validation exists
        // and reports invalid, so a null validation counts as no error. The error message is
        // passed as supporting text in every case.
        AmuseClickableTextField(
            value = originalReleaseDate.value ?: "",
            supportingText = originalReleaseDateError,
            isError = originalReleaseDateValidation.value?.isValid == false,
            placeholder = stringResource(R.string.release_lbl_original_release_date_title),
            label = stringResource(R.string.release_lbl_original_release_date_title),
            onClick = { dispatcher(NavigationAction.Navigate(RBRoutes.RB_DISTRIBUTION_ORIGINAL_DATE_PICKER.path)) },
        )
    }
}
