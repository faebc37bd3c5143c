/*
 * Base binding for a track details row with no child view fields. It keeps only the row item and
 * callback variables in protected fields, for a subclass's setters and binding pass to fill and
 * read.
 */
package io.amuse.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import io.amuse.android.presentation.screens.navigation.tabs.releases.details.track.TrackDetailsCallback;
import io.amuse.android.presentation.screens.navigation.tabs.releases.details.track.items.TrackDetailsItem;

public abstract class TrackDetailsItemBinding extends ViewDataBinding {
  protected TrackDetailsItem mItem;

  protected TrackDetailsCallback mCallback;

  protected TrackDetailsItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
