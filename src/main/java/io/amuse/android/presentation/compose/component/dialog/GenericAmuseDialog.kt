/*
 * Shows a modal dialog with an optional header and description above a row of actions that the
 * caller supplies. The caller's modifier styles the inner rounded card, not the outer box.
 * Dismissal goes only through onDismissRequest, so the caller decides whether the dialog stays
 * shown.
 */
package io.amuse.android.presentation.compose.component.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.amuseTypography

@Composable
fun GenericAmuseDialog(
    modifier: Modifier = Modifier,
    header: String? = null,
    description: String? = null,
    onDismissRequest: () -> Unit,
    content: @Composable RowScope.() -> Unit,
) {

    // Turning off the platform default width lets the Box fill the window width, less 16dp on each
    // side, instead of using the standard dialog size.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Clip comes before background so the surface colour stays inside the 8dp rounded
            // corners, and the padding after them insets the text and actions within the card.
            Column(
                modifier = modifier
                    .clip(RoundedCornerShape(8.dp))
                    .background(MixTapeColors.surface6)
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A null header adds neither text nor spacer, so the description moves to the top.
                header?.let {
                    Text(
                        text = it,
                        color = MixTapeColors.onSurfaceDefault,
                        style = amuseTypography().h5
                    )
                    Spacer(Modifier.height(8.dp))
                }
                // When description is null, the actions sit just below the header's 8dp gap
                // instead of after a 24dp one.
                description?.let {
                    Text(
                        text = it,
                        color = MixTapeColors.onSurfaceMuted2,
                        style = amuseTypography().body2
                    )
                    Spacer(Modifier.height(24.dp))
                }
                // Content runs in RowScope, so its items line up side by side and are pushed to
                // the end edge.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top,
                ) {
                    content()
                }
            }
        }
    }
}
