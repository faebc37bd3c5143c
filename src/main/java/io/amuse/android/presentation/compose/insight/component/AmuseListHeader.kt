/*
 * Draws a fixed 40dp header row with a title on the left and, only when enabled, a tappable link
 * on the right that invokes the caller's callback.
 */
package io.amuse.android.presentation.compose.insight.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import io.amuse.android.R
import io.amuse.android.presentation.compose.appTypography

/**
 * The link label defaults to a string resource that is read during composition. The click handler
 * defaults to a no-op, so a visible link with no handler does nothing.
 */
@Composable
fun AmuseListHeader(
    modifier: Modifier = Modifier,
    header: String = "Placeholder",
    isDetailNavigationVisible: Boolean = false,
    onDetailClicked: () -> Unit = {},
    linkText: String = stringResource(R.string.amuse_module_item_list_see_all)
) {
    // The column fills the height it is given. The row inside is fixed at 40dp, so any extra
    // height stays empty below it.
    Column(
        modifier = modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.height(40.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Row weights are shared out among the weighted children present. With the link
            // hidden, this box is the only weighted child and takes the full width; with the link
            // shown, the split is 70/30.
            Box(
                modifier = Modifier
                    .weight(0.7f)
                    .fillMaxHeight(),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = header,
                    modifier = Modifier.align(Alignment.CenterStart),
                    textAlign = TextAlign.Center,
                    style = appTypography().h6
                )
            }

            // When the flag is false, no link is composed and no clickable area exists.
            if (isDetailNavigationVisible) {
                Row(
                    modifier = Modifier
                        .weight(0.3f)
                        .fillMaxHeight(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The clickable box spans the full 40dp height but only the link text's width,
                    // so taps above or below the text still register.
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .clickable { onDetailClicked() },
                        contentAlignment = Alignment.TopStart
                    ) {
                        Text(
                            text = linkText,
                            modifier = Modifier.align(Alignment.CenterEnd),
                            color = colorResource(id = R.color.primary),
                            style = appTypography().button
                        )
                    }
                }

            }
        }
    }
}
