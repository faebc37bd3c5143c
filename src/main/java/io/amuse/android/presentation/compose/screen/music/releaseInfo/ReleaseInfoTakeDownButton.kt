/*
 * Draws an error-colored Take down text button as a lazy list item. Tapping it only sets the
 * caller-owned flag that asks for the takedown dialog, so the takedown itself happens wherever
 * that flag is observed.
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

internal class ReleaseInfoTakeDownButton(
    private val isTakeDownDialogShown: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        item.apply {
            // Uses the same 32 dp top padding and error color as the delete button.
            TextButton(
                modifier = Modifier.padding(top = 32.dp),
                colors = ButtonDefaults.textButtonColors(
                    contentColor = MaterialTheme.colorScheme.error
                ),
                onClick = remember {
                    {
                        // The button never resets the flag to false. Because remember has no keys,
                        // this one lambda stays bound to the state captured at first composition.
                        isTakeDownDialogShown.value = true
                    }
                },
                content = {
                    Text(text = stringResource(R.string.amuse_app_takedown_release))
                }
            )
        }
    }
}
