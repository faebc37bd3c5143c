/*
 * Holds the slot lambdas of AmuseDatePickerDialog: the OK and Cancel labels that the dialog passes
 * as TextButton content, and a preview composable. The lambdas are stored once in the object, but
 * they read their string resources each time they are composed.
 */
package io.amuse.android.presentation.compose.component.datePicker

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import io.amuse.android.R
import io.amuse.android.util.extension.minusMonths
import kotlinx.datetime.Clock

object AmuseDatePickerDialogSlots {
    internal val okButtonText: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.core_btn_ok),
        )
    }

    internal val cancelButtonText: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.core_btn_cancel),
        )
    }

    /**
     * The PaddingValues argument is ignored and both callbacks do nothing. Because maxDate is now,
     * later days cannot be selected, and selectedDate lies minusMonths(12) before now.
     */
    internal val previewDialog: @Composable (PaddingValues) -> Unit = { _ ->
        AmuseDatePickerDialog(
            selectedDate = Clock.System
                .now()
                .minusMonths(12)
                .toEpochMilliseconds(),
            minDate = null,
            maxDate = Clock.System.now().toEpochMilliseconds(),
            onDismiss = {},
            onDateSelected = {},
        )
    }
}
