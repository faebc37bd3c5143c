/*
 * Draws a card for one connectable profile: a header row with the key label, a colored or gray
 * icon, a connection status that shimmers while loading and an optional toggle button. The local
 * dropDownShown state is flipped by that button and drives the animated column below. The rows in
 * that column are picked from isConnected and hasProfile. Each row hands its click to the matching
 * callback, and the card changes nothing except its own expanded flag.
 */
package io.amuse.android.presentation.compose.screen.artist.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddLink
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.ArrowDropUp
import androidx.compose.material.icons.filled.ArrowOutward
import androidx.compose.material.icons.filled.LinkOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.amuse.android.R
import io.amuse.android.presentation.compose.component.animation.AnimatedVisibilityColumn
import io.amuse.android.presentation.compose.component.menuItem.AmuseRootMenuLayout
import io.amuse.android.presentation.compose.component.menuItem.MeasurePolicy
import io.amuse.android.presentation.compose.component.shimmer.shimmerM3

/**
 * The caller owns all connection data; the card only reads it. For example, isConnected=false
 * shows Connect and Learn more; isConnected=true with hasProfile=true shows See profile,
 * Disconnect and Learn more; isConnected=true with hasProfile=false shows Disconnect and Learn
 * more.
 */
@Composable
fun ConnectProfileCard(
    modifier: Modifier = Modifier,
    key: String,
    infoButtonContentDescription: String,
    isConnected: Boolean,
    hasInfo: Boolean = true,
    hasProfile: Boolean = false,
    canConnect: Boolean = true,
    painter: Painter,
    painterGray: Painter,
    isStatusLoading: Boolean = false,
    onConnectClick: () -> Unit = {},
    onAboutClick: () -> Unit = {},
    onProfileClick: () -> Unit = {},
    onDisconnectClick: () -> Unit = {},
) {
    // Held with plain remember and no keys, so it survives recomposition but not the card leaving
    // composition. It is not reset when isConnected or hasInfo change, so an open drop-down stays
    // open across a status change.
    var dropDownShown by remember { mutableStateOf(false) }

    Column {
        // Only this header row gets the caller's modifier; the action rows below build fresh
        // modifiers, so caller padding or size does not reach them.
        AmuseRootMenuLayout(
            keyText = { Text(text = key) },
            keyIcon = {
                Image(
                    painter = if (isConnected) painter else painterGray,
                    contentDescription = null,
                    modifier = Modifier.size(40.dp),
                )
            },
            valueText = {
                Text(
                    text = if (isConnected) {
                        // The status text and the icon choice both come from isConnected alone;
                        // isStatusLoading only adds the shimmer and does not swap the text.
                        stringResource(R.string.connection_status_connected)
                    } else {
                        stringResource(R.string.artist_account_connect_lbl_not_connected)
                    },
                    modifier = Modifier.shimmerM3(isStatusLoading),
                )
            },
            valueIcon = {
                if (hasInfo) {
                    // The drop-down can only be opened through this button, so with hasInfo=false
                    // it cannot be opened from this card.
                    IconButton(onClick = { dropDownShown = !dropDownShown }) {
                        Icon(
                            imageVector = if (dropDownShown) {
                                // An up arrow marks the open state, so the icon always matches
                                // dropDownShown.
                                Icons.Default.ArrowDropUp
                            } else {
                                Icons.Default.ArrowDropDown
                            },
                            contentDescription = infoButtonContentDescription,
                        )
                    }
                }
            },
            modifier = modifier.fillMaxWidth(),
            measurePolicy = MeasurePolicy.COLUMN,
        )
        // This adds only 16dp of horizontal padding to the expanded column; the header row is not
        // affected.
        val divider = Modifier.padding(horizontal = 16.dp)
        // Action items revealed when the info button toggles the drop-down
        AnimatedVisibilityColumn(visible = dropDownShown, modifier = divider) {
            // The Connect row appears only while disconnected. canConnect is passed as enabled to
            // the layout, and the click still goes straight to onConnectClick.
            if (!isConnected) {
                AmuseRootMenuLayout(
                    keyText = { Text(text = stringResource(R.string.artist_account_connect_lbl_new_connection)) },
                    valueIcon = {
                        Icon(
                            imageVector = Icons.Default.AddLink,
                            contentDescription = infoButtonContentDescription,
                        )
                    },
                    enabled = canConnect,
                    modifier = Modifier.clickable(
                        onClick = onConnectClick,
                    ).fillMaxWidth(),
                    measurePolicy = MeasurePolicy.COLUMN,
                )
            }
            // The See profile row needs both a live connection and hasProfile, so a connected
            // account without a profile gets no profile link.
            if (isConnected && hasProfile) {
                AmuseRootMenuLayout(
                    keyText = { Text(stringResource(R.string.artist_account_connect_lbl_see_profile)) },
                    valueIcon = {
                        Icon(
                            imageVector = Icons.Default.ArrowOutward,
                            contentDescription = infoButtonContentDescription,
                        )
                    },
                    modifier = Modifier.clickable(
                        onClick = onProfileClick,
                    ).fillMaxWidth(),
                    measurePolicy = MeasurePolicy.COLUMN,
                )
            }
            // The Disconnect row is shown for every connected state, whether or not there is a
            // profile.
            if (isConnected) {
                AmuseRootMenuLayout(
                    keyText = { Text(stringResource(R.string.connection_action_disconnect)) },
                    valueIcon = {
                        Icon(
                            imageVector = Icons.Default.LinkOff,
                            contentDescription = infoButtonContentDescription,
                        )
                    },
                    modifier = Modifier.clickable(
                        onClick = onDisconnectClick,
                    ).fillMaxWidth(),
                    measurePolicy = MeasurePolicy.COLUMN,
                )
            }
            // This Learn more row has no condition, so an opened drop-down always has at least one
            // row, whatever the connection state.
            AmuseRootMenuLayout(
                keyText = { Text(text = stringResource(R.string.common_learn_more)) },
                valueIcon = {
                    Icon(
                        imageVector = Icons.Default.ArrowOutward,
                        contentDescription = infoButtonContentDescription,
                    )
                },
                modifier = Modifier.clickable(
                    onClick = onAboutClick,
                ).fillMaxWidth(),
                measurePolicy = MeasurePolicy.COLUMN,
            )
        }
    }
}
