/*
 * Base for a row that hosts a nested list. It adds no view fields, only the callback and item
 * slots that the subclass setters fill.
 */
package io.amuse.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import io.amuse.android.presentation.screens.navigation.tabs.artist.ArtistCallback;
import io.amuse.android.presentation.screens.navigation.tabs.artist.items.ArtistProfileListItem;

public abstract class ArtistArtistProfileListItemBinding extends ViewDataBinding {
  protected ArtistCallback mCallback;

  protected ArtistProfileListItem mItem;

  protected ArtistArtistProfileListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
