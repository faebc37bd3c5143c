package io.amuse.android.presentation.screens.navigation.tabs.artist.items;

/**
 * Abstract marker type for header rows.
 */
public abstract class SectionHeaderItem extends BaseArtistItem {
}
