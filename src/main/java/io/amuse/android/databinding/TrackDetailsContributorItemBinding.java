/*
 * Base binding for one contributor row on the track details screen. It exposes the subtitle text
 * view and keeps the item and callback variables in protected fields. In the subclass, the item
 * fills the row and the callback is only stored.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import io.amuse.android.presentation.screens.navigation.tabs.releases.details.track.TrackDetailsCallback;
import io.amuse.android.presentation.screens.navigation.tabs.releases.details.track.items.contributors.TrackContributorItem;

public abstract class TrackDetailsContributorItemBinding extends ViewDataBinding {
  public final TextView txtSubtitle;

  protected TrackContributorItem mItem;

  protected TrackDetailsCallback mCallback;

  protected TrackDetailsContributorItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView txtSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtSubtitle = txtSubtitle;
  }
}
