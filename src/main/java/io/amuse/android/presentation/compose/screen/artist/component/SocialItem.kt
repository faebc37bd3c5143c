/*
 * Draws one row of an artist's social links: a name, a logo, either the link or a not-added label,
 * and a trailing edit or add-link button. A null or blank url counts as not added everywhere. That
 * switches the logo to its gray painter, the trailing icon to add-link, and the accessibility
 * description to the add wording.
 */
package io.amuse.android.presentation.compose.screen.artist.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddLink
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import io.amuse.android.R
import io.amuse.android.presentation.compose.component.menuItem.AmuseRootMenuLayout
import io.amuse.android.presentation.compose.component.menuItem.MeasurePolicy

@Composable
fun SocialItem(
    name: String,
    painter: Painter,
    painterGray: Painter,
    url: String?,
    onClick: () -> Unit,
) {
    // The whole row and the trailing IconButton call the same onClick, so a tap anywhere triggers
    // one action.
    AmuseRootMenuLayout(
        modifier = Modifier
            .clickable { onClick() }
            .fillMaxWidth(),
        measurePolicy = MeasurePolicy.COLUMN,
        keyText = { Text(name) },
        keyIcon = {
            val iconResource = if (!url.isNullOrBlank()) painter else painterGray
            Image(modifier = Modifier.size(40.dp), painter = iconResource, contentDescription = null)
        },
        valueText = {
            Text(if (!url.isNullOrBlank()) url else stringResource(id = R.string.artist_socials_lbl_not_added))
        },
        valueIcon = {
            IconButton(onClick = onClick) {
                // The icon and its content description use the same blank check, so they always
                // change together when a link is set or cleared.
                Icon(
                    imageVector = if (!url.isNullOrBlank()) Icons.Default.Edit else Icons.Default.AddLink,
                    contentDescription = stringResource(
                        id = if (!url.isNullOrBlank()) {
                            R.string.amuse_app_social_acc_remove_link_from_the_profile_cd
                        } else {
                            R.string.amuse_app_social_acc_add_link_to_the_profile_cd
                        },
                    ),
                )
            }
        },
    )
}
