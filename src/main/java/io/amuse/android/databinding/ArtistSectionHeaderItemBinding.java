/*
 * Base for a section-header row. It keeps the lock icon as a typed field plus the callback and
 * item slots; the subclass passes the icon in, and its setters write the two slots.
 */
package io.amuse.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.presentation.screens.navigation.tabs.artist.ArtistCallback;
import io.amuse.android.presentation.screens.navigation.tabs.artist.items.SectionHeaderItem;

public abstract class ArtistSectionHeaderItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgLock;

  protected ArtistCallback mCallback;

  protected SectionHeaderItem mItem;

  protected ArtistSectionHeaderItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull AppCompatImageView imgLock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLock = imgLock;
  }
}
