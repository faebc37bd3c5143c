package io.amuse.android.presentation.screens.navigation.tabs.artist.items;

/**
 * Abstract marker type for header rows.
 */
public abstract class SectionHeaderItem extends BaseArtistItem {
    /** The header's label, a string resource. */
    public abstract int getSectionName();

    public abstract boolean isSectionLocked();
}
