/*
 * Builds a confirmation dialog for disconnecting a linked artist profile. The profile type picks a
 * matching title and subtitle, while the two buttons always use the same labels. Confirm goes to
 * onConfirmClick. Cancel and any outside dismissal both go to onDismiss.
 */
package io.amuse.android.presentation.compose.screen.artist.dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import io.amuse.android.R
import io.amuse.android.domain.model.artist.ArtistProfileType

@Composable
fun DisconnectProfileDialog(
    profileType: ArtistProfileType,
    onDismiss: () -> Unit,
    onConfirmClick: () -> Unit
) {
    // Because this when is used as an expression with no else branch, adding a new
    // ArtistProfileType value stops compilation until a title is chosen for it.
    val title = when (profileType) {
        ArtistProfileType.AUDIOMACK -> {
            stringResource(R.string.artist_profile_dialog_disconnect_audiomack)
        }

        ArtistProfileType.SPOTIFY -> {
            stringResource(R.string.artist_profile_dialog_disconnect_spotify)
        }
    }

    // Uses the same exhaustive mapping as the title, so each profile type also needs its own
    // subtitle.
    val message = when (profileType) {
        ArtistProfileType.AUDIOMACK -> {
            stringResource(R.string.artist_profile_dialog_subtitle_audiomack)
        }

        ArtistProfileType.SPOTIFY -> {
            stringResource(R.string.artist_profile_dialog_subtitle_spotify)
        }
    }

    // The dialog does not dismiss itself after confirm; hiding it after onConfirmClick is left to
    // the caller's state.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onConfirmClick) {
                Text(text = stringResource(R.string.artist_profile_dialog_disconnect))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(text = stringResource(R.string.artist_profile_dialog_disconnect_cancel))
            }
        },
        title = {
            Text(text = title)
        },
        text = {
            Text(text = message)
        }
    )
}
