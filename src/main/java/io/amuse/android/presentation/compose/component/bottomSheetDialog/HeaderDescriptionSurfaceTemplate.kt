/*
 * Draws a scrolling sheet surface with 24dp padding, showing an optional header row, then an
 * optional description, then the caller's content. The header row appears only when header is
 * non-null. The back-arrow that calls onDismiss sits inside that row, so when header is null, this
 * layout offers no way to dismiss. A fixed 24dp gap always comes before the content.
 */
package io.amuse.android.presentation.compose.component.bottomSheetDialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.amuseTypography

@Composable
fun HeaderDescriptionSurfaceTemplate(
    modifier: Modifier = Modifier,
    header: String? = null,
    shape: Shape? = null,
    description: String? = null,
    includeDismissIcon: Boolean = true,
    onDismiss: () -> Unit,
    content: @Composable () -> Unit,
) {
    // The whole surface scrolls vertically, so tall content can still be reached; a null shape
    // falls back to square corners.
    Surface(
        modifier = modifier.verticalScroll(
            rememberScrollState(),
        ),
        shape = shape ?: RectangleShape,
        color = MixTapeColors.surface4,
    ) {
        Column(
            modifier = Modifier.padding(all = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Header and description are each checked on their own, so either one can appear
            // without the other.
            header?.let {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Tapping the arrow calls onDismiss; the 24dp spacer keeps the arrow apart
                    // from the title.
                    if (includeDismissIcon) {
                        Icon(
                            imageVector = Icons.Default.ArrowBack,
                            contentDescription = null,
                            modifier = Modifier.clickable { onDismiss() },
                            tint = MixTapeColors.onSurfaceMuted2,
                        )
                        Spacer(modifier = Modifier.width(24.dp))
                    }
                    // Weight 1f gives the title the rest of the row's width after the icon, so a
                    // long title wraps inside that space.
                    Text(
                        text = header,
                        modifier = Modifier.weight(1f),
                        color = MixTapeColors.onSurfaceDefault,
                        style = amuseTypography().h6,
                    )
                }
            }
            // The 8dp gap is added only with a description, so no extra space appears under the
            // header when the description is absent.
            description?.let {
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = description,
                    color = MixTapeColors.onSurfaceMuted2,
                    style = amuseTypography().body2,
                )
            }
            // This gap is always present, even when neither header nor description is shown.
            Spacer(modifier = Modifier.height(24.dp))
            content()
        }
    }
}
