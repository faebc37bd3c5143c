/*
 * Abstract team role artist item with no members of its own, so it serves only as a type.
 */
package io.amuse.android.presentation.screens.navigation.tabs.artist.items.team;

import io.amuse.android.presentation.screens.navigation.tabs.artist.items.BaseArtistItem;

public abstract class TeamRoleItem extends BaseArtistItem {
}
