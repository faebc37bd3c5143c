/*
 * Shows a Material 3 AlertDialog with one confirm text button whose click runs onActionClick;
 * unless onDismissRequest is passed, dismissing the dialog also runs onActionClick.
 */
package io.amuse.android.presentation.compose.component.dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import io.amuse.android.R

@Composable
fun AmuseDialogM3(
    modifier: Modifier = Modifier,
    header: String? = null,
    description: String? = null,
    actionButtonLabel: String = stringResource(R.string.core_btn_ok),
    onActionClick: () -> Unit,
    onDismissRequest: () -> Unit = onActionClick
) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(onClick = onActionClick) { Text(actionButtonLabel) }
        },
        modifier = modifier,
        title = header?.let { { Text(it) } },
        text = description?.let { { Text(it) } },
    )
}
