/*
 * Shows the social-link editor in a full-width Dialog with a Scaffold. The top bar shows the title
 * resource of the social and a cancel button, and both that button and a dismiss request call
 * dismiss. The body comes from AddSocialScreenContent, which receives the link, the validation
 * model, the error formatter, apply, the loading flag and update.
 */
package io.amuse.android.presentation.compose.screen.artist.dialog

import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import io.amuse.android.core.data.models.ValidationModel
import io.amuse.android.domain.model.artist.Social
import io.amuse.android.presentation.compose.component.topBar.AmuseFullScreenDialogTopBar
import io.amuse.android.presentation.compose.component.topBar.CancelIconButton
import io.amuse.android.presentation.compose.theme.AmuseM3Theme
import io.amuse.android.presentation.compose.validation.rememberValidationErrorFormatter

/**
 * Full-screen dialog for editing one social link of the artist: update gets every edit of the
 * link, apply the link to save, dismiss closes the dialog.
 */
@Composable
fun AddSocialScreen(
    social: Social,
    validationModel: ValidationModel?,
    isLoading: Boolean,
    dismiss: () -> Unit,
    apply: (Social) -> Unit,
    update: (Social) -> Unit,
) {
    // Remembered outside the Dialog and passed down to the content.
    val errorFormatter = rememberValidationErrorFormatter()
    // usePlatformDefaultWidth = false lets the dialog take the full screen width instead of the
    // platform's default dialog width.
    Dialog(
        onDismissRequest = dismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        AmuseM3Theme {
            // AddSocialScreenContent returns a lambda that takes the padding values. It is called
            // at once with the Scaffold's padding, so the form is laid out clear of the top bar.
            Scaffold(
                topBar = {
                    AmuseFullScreenDialogTopBar(
                        title = { Text(text = stringResource(social.titleRes)) },
                        navigationIcon = { CancelIconButton(onClick = dismiss) },
                    )
                },
                content = { AddSocialScreenContent(social, validationModel, errorFormatter, apply, isLoading, update)(it) },
            )
        }
    }
}
