/*
 * Builds a dialog body by passing the title and text to GenericAmuseDialog as header and
 * description, then stacking the caller's content above a right-aligned button row. The row always
 * shows a text-style dismiss button and a filled action button, even when their labels are null.
 */
package io.amuse.android.presentation.compose.component.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.amuse.android.R
import io.amuse.android.presentation.compose.component.button.AmuseButton
import io.amuse.android.presentation.compose.component.button.AmuseTextButton

/**
 * Label defaults are read from string resources during composition, with the cancel label
 * uppercased. Passing null renders the button with empty text.
 */
@Composable
fun AmuseDialogContent(
    modifier: Modifier = Modifier,
    title: String? = null,
    text: String? = null,
    actionButtonLabel: String? = stringResource(R.string.core_btn_ok),
    dismissButtonLabel: String? = stringResource(R.string.core_btn_cancel).uppercase(),
    onDismissRequest: () -> Unit,
    onActionClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    GenericAmuseDialog(
        modifier = modifier,
        header = title,
        description = text,
        onDismissRequest = onDismissRequest,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Caller content sits first, so the buttons always follow it at the bottom.
            content()
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top,
            ) {
                // Reuses onDismissRequest, so this button and GenericAmuseDialog's dismiss request
                // run the same callback.
                AmuseTextButton(
                    onClick = onDismissRequest,
                    text = dismissButtonLabel.orEmpty(),
                )
                Spacer(Modifier.width(8.dp))
                // Placed last, so Arrangement.End puts it at the row's right edge.
                AmuseButton(
                    onClick = onActionClick,
                    text = actionButtonLabel.orEmpty(),
                )
            }
        }
    }
}
