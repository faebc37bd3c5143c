/*
 * Shows a dialog that asks how a release should be taken down, offering a partial option and an
 * all-stores option as radio buttons. The choice is held in a remembered nullable Boolean. Confirm
 * stays disabled until one option is picked. Confirming then passes the choice to onOk, while
 * dismissing calls onDismiss without a value.
 */
package io.amuse.android.presentation.compose.screen.music.releaseInfo.takeDownRelease

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import io.amuse.android.R
import io.amuse.android.presentation.compose.component.selectors.m3.AmuseRadioButtonWithTextM3

@Composable
fun TakeDownReleaseDialog(onOk: (allStores: Boolean) -> Unit, onDismiss: () -> Unit) {
    // null means nothing has been picked yet, so neither radio button appears selected. The value
    // lives only while the dialog is in composition and starts again at null each time it is shown
    // anew.
    val allStoresOptionSelected = remember { mutableStateOf<Boolean?>(null) }

    AlertDialog(
        modifier = Modifier,
        title = {
            Text(text = stringResource(R.string.amuse_app_take_down_release_dialog_title))
        },
        text = {
            Column(Modifier, Arrangement.Top, Alignment.Start) {
                Text(
                    text = stringResource(id = R.string.amuse_app_take_down_release_dialog_message),
                    modifier = Modifier.padding(bottom = 16.dp)
                )
                // Picking this option stores false, which later reaches onOk as allStores = false.
                AmuseRadioButtonWithTextM3(
                    text = stringResource(R.string.amuse_app_take_down_release_dialog_partitialy_option),
                    isSelected = allStoresOptionSelected.value == false,
                    onClick = { allStoresOptionSelected.value = false }
                )
                // Picking this option stores true, so the two buttons act as one exclusive choice.
                AmuseRadioButtonWithTextM3(
                    text = stringResource(R.string.amuse_app_take_down_release_dialog_all_stores_option),
                    isSelected = allStoresOptionSelected.value == true,
                    onClick = { allStoresOptionSelected.value = true }
                )
            }
        },
        onDismissRequest = onDismiss,
        confirmButton = {
            val onConfirm = remember(onOk) {
                {
                    // The null check repeats the disabled state of the button. The choice is read
                    // from the state object when the button is clicked, so it need not be a
                    // remember key.
                    allStoresOptionSelected.value?.let {
                        onOk(it)
                    }
                    // An explicit Unit is needed because the safe call on its own has type Unit?,
                    // which does not fit the () -> Unit that onClick expects.
                    Unit
                }
            }
            TextButton(enabled = allStoresOptionSelected.value != null, onClick = onConfirm) {
                Text(text = stringResource(R.string.amuse_app_take_down_release_dialog_confirm))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(text = stringResource(R.string.amuse_app_take_down_release_dialog_dismiss))
            }
        }
    )
}
