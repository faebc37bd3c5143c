/*
 * Abstract social list artist item with no added members, distinguished solely by type.
 */
package io.amuse.android.presentation.screens.navigation.tabs.artist.items.socials;

import io.amuse.android.presentation.screens.navigation.tabs.artist.items.BaseArtistItem;

public abstract class SocialListItem extends BaseArtistItem {
}
