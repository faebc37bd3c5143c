/*
 * Draws an error-colored text button as a lazy list item. Tapping it only sets a flag that asks
 * for the delete dialog. The caller owns that MutableState and decides what happens next, so
 * nothing is deleted here.
 */
package io.amuse.android.presentation.compose.screen.music.releaseInfo

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.amuse.android.R

internal class ReleaseInfoDeleteButton(
    private val isDeleteDialogShown: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        item.apply {
            // The 32 dp top padding and the error content color are the only styling this button
            // adds to a plain TextButton.
            TextButton(
                modifier = Modifier.padding(top = 32.dp),
                colors = ButtonDefaults.textButtonColors(
                    contentColor = MaterialTheme.colorScheme.error
                ),
                onClick = remember {
                    {
                        // This button never sets the flag back to false, so closing the dialog has
                        // to reset it somewhere else.
                        isDeleteDialogShown.value = true
                    }
                },
                content = {
                    Text(text = stringResource(R.string.amuse_app_delete_release))
                }
            )
        }
    }
}
