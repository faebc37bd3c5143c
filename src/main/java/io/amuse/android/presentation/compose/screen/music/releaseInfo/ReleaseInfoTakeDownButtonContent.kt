/*
 * Supplies the label for a take-down button: an outlined trash-can icon, an 8dp gap, then the
 * take-down text in uppercase, arranged in a Row.
 */
package io.amuse.android.presentation.compose.screen.music.releaseInfo

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.DeleteOutline
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.amuse.android.R

/**
 * Uses the same DeleteOutline icon as the delete content, so only the label text tells these two
 * buttons apart.
 */
internal val ReleaseInfoTakeDownButtonContent = @Composable { _: RowScope ->
    Icon(
        imageVector = Icons.Outlined.DeleteOutline,
        contentDescription = null,
        modifier = Modifier.padding(end = 8.dp),
    )
    // Kotlin's uppercase() is locale-invariant, so the casing does not follow language-specific
    // rules of the device locale.
    Text(text = stringResource(id = R.string.amuse_app_take_down_release_btn_label).uppercase())
}
