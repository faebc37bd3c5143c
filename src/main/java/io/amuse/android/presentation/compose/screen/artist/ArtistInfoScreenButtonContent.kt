/*
 * Draws the leading icon and label of the add-team-member button inside a row. It reads two
 * Compose State holders, so the icon switches between plus and lock whenever invite permission or
 * the current artist changes.
 */
package io.amuse.android.presentation.compose.screen.artist

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import io.amuse.android.R
import io.amuse.android.domain.model.artist.Artist

/**
 * Holds State objects instead of plain values, so reading .value inside invoke subscribes the
 * composition to later updates.
 */
class ArtistInfoScreenButtonContent(
    private val canInviteTeamMember: State<Boolean>,
    private val currentArtist: State<Artist?>,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // The lock badge is shown only when an artist is loaded but inviting is not allowed
        if (canInviteTeamMember.value || currentArtist.value == null) {
            // The plus icon also covers a null artist, so no lock appears before any artist is
            // set.
            Icon(
                modifier = Modifier.padding(end = 8.dp),
                imageVector = Icons.Default.Add,
                contentDescription = null,
            )
        } else {
            Image(
                painter = painterResource(R.drawable.ic_badge_lock),
                modifier = Modifier.padding(end = 8.dp),
                contentDescription = null,
            )
        }

        // The label is uppercased in code, so the string resource can stay in normal case.
        Text(text = stringResource(R.string.amuse_app_artist_screen_add_member_btn_label).uppercase())
    }
}
