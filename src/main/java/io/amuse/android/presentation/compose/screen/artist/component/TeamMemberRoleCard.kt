/*
 * Shows one team role as a contributor row, reusing the release builder's Material 3 contributor
 * item with the holder's name, profile photo and role label on the surface-container colour.
 */
package io.amuse.android.presentation.compose.screen.artist.component

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.amuse.android.domain.model.team.TeamRole
import io.amuse.android.presentation.compose.screen.releaseBuilder.component.contributor.m3.ContributorItemM3

@Composable
fun TeamMemberRoleCard(
    modifier: Modifier = Modifier,
    teamRole: TeamRole,
    clickable: Boolean,
    onClick: () -> Unit,
) {
    // A role with no user gives a null avatar URL, and a null role label becomes an empty
    // description.
    ContributorItemM3(
        modifier = modifier,
        name = teamRole.fullName,
        avatarUrl = teamRole.user?.profilePhoto,
        description = teamRole.getRoleTypeCompose() ?: "",
        color = MaterialTheme.colorScheme.surfaceContainer,
        onClick =
            if (clickable) {
                onClick
            } else {
                // When clickable is false, null replaces the callback, so no click handler reaches
                // the item.
                null
            },
    )
}
