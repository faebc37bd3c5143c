/*
 * Picks the row layout for each item in a multi-type data-bound list of team entries: a
 * TeamRoleItem gets the team-role layout and a TeamInviteItem gets the invitation layout.
 */
package io.amuse.android.presentation.screens.navigation.tabs.artist.adapter;

import io.amuse.android.R;
import io.amuse.android.presentation.screens.navigation.tabs.artist.items.team.TeamInviteItem;
import io.amuse.android.presentation.screens.navigation.tabs.artist.items.team.TeamRoleItem;
import io.amuse.android.util.databinding.MultiTypeDataBoundAdapter;

import kotlin.NotImplementedError;

public final class TeamMembersAdapter extends MultiTypeDataBoundAdapter {

    @Override
    public int getItemLayoutId(int position) {
        Object item = getItem(position);
        if (item instanceof TeamRoleItem) {
            return R.layout.item_artist_team_role;
        } else if (item instanceof TeamInviteItem) {
            return R.layout.item_artist_team_invitation;
        }
        // Any other item type fails at once with an error naming its class; a null item throws
        // NullPointerException from getClass() instead.
        throw new NotImplementedError("Item " + String.valueOf(item.getClass()) + " not implemented");
    }
}
