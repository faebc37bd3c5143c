/*
 * Common base for artist tab items, inheriting data-binding property-change notification.
 */
package io.amuse.android.presentation.screens.navigation.tabs.artist.items;

import androidx.databinding.BaseObservable;

public abstract class BaseArtistItem extends BaseObservable {
}
