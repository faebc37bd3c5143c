/*
 * Builds the app's dialog on GenericAmuseDialog in two overloads: one shows a dismiss text button
 * next to a filled action button, and the other shows only the action button. Both pass title and
 * text into the header and description slots, and supply the buttons as the trailing content.
 */
package io.amuse.android.presentation.compose.component.dialog

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.amuse.android.R
import io.amuse.android.presentation.compose.component.button.AmuseButton
import io.amuse.android.presentation.compose.component.button.AmuseTextButton

/**
 * Calls that pass onDismissButtonClick use this overload. The dismiss label defaults to the cancel
 * string in upper case, and onDismissRequest is kept separate from the dismiss button's callback.
 */
@Composable
fun AmuseDialog(
    modifier: Modifier = Modifier,
    title: String? = null,
    text: String? = null,
    actionButtonLabel: String = stringResource(R.string.core_btn_ok),
    dismissButtonLabel: String = stringResource(R.string.core_btn_cancel).uppercase(),
    onDismissRequest: () -> Unit,
    onDismissButtonClick: () -> Unit,
    onActionClick: () -> Unit
) {
    GenericAmuseDialog(
        modifier = modifier,
        header = title,
        description = text,
        onDismissRequest = onDismissRequest
    ) {
        AmuseTextButton(
            text = dismissButtonLabel,
            onClick = onDismissButtonClick
        )
        // Leaves an 8dp gap between the dismiss button and the action button.
        Spacer(modifier = Modifier.width(8.dp))
        AmuseButton(
            text = actionButtonLabel,
            onClick = onActionClick
        )
    }
}

/**
 * If no onDismissRequest is given, dismissing the dialog runs onActionClick.
 */
@Composable
fun AmuseDialog(
    modifier: Modifier = Modifier,
    title: String? = null,
    text: String? = null,
    actionButtonLabel: String = stringResource(R.string.core_btn_ok),
    onActionClick: () -> Unit,
    onDismissRequest: () -> Unit = onActionClick
) {
    GenericAmuseDialog(
        modifier = modifier,
        header = title,
        description = text,
        onDismissRequest = onDismissRequest
    ) {
        AmuseButton(
            text = actionButtonLabel,
            onClick = onActionClick
        )
    }
}
