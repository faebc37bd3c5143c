/*
 * Supplies the label for a share button: a link icon, an 8dp gap, then the share text in
 * uppercase, arranged in a Row.
 */
package io.amuse.android.presentation.compose.screen.music.releaseInfo

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Link
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.amuse.android.R

/**
 * The RowScope argument is unused. The layout matches the delete and take-down contents, differing
 * only in icon and text.
 */
internal val ReleaseInfoShareButtonContent = @Composable { _: RowScope ->
    Icon(
        imageVector = Icons.Default.Link,
        contentDescription = null,
        modifier = Modifier.padding(end = 8.dp),
    )
    // The icon has no content description, so this text is the button's only accessible name.
    Text(text = stringResource(id = R.string.amuse_app_release_info_share_btn_label).uppercase())
}
