package io.amuse.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The section header row of the artist screen's list; its layout binds no view by id.
 */
public abstract class ItemArtistSectionHeaderBinding extends ViewDataBinding {
  protected ItemArtistSectionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
