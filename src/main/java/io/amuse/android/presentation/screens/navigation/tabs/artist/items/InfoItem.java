/*
 * Abstract artist item that declares no members and is told apart only by its type.
 */
package io.amuse.android.presentation.screens.navigation.tabs.artist.items;

public abstract class InfoItem extends BaseArtistItem {
}
