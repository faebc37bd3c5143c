/*
 * Shows a pending team invite as a contributor-style row, with the invitee's name and readable
 * status on a surface-container background.
 */
package io.amuse.android.presentation.compose.screen.artist.component

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import io.amuse.android.domain.model.team.TeamInvite
import io.amuse.android.presentation.compose.screen.releaseBuilder.component.contributor.m3.ContributorItemM3

@Composable
fun TeamMemberInviteCard(
    modifier: Modifier = Modifier,
    teamRole: TeamInvite,
    canResend: Boolean,
    onResendInviteClick: () -> Unit,
) {
    // When canResend is false, null is passed instead of the callback, so no resend handler is
    // attached.
    ContributorItemM3(
        modifier = modifier,
        name = teamRole.fullName,
        description = teamRole.statusReadable,
        color = MaterialTheme.colorScheme.surfaceContainer,
        onClick = if (canResend) onResendInviteClick else null,
    )
}
