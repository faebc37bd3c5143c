/*
 * Base binding for the contributors section on the track details screen. It exposes the
 * contributors RecyclerView and its title text view, and keeps the section item and callback
 * variables in protected fields. The subclass sets the list's adapter from the item and drives the
 * section's visibility from whether it has contributors.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.amuse.android.presentation.screens.navigation.tabs.releases.details.track.TrackDetailsCallback;
import io.amuse.android.presentation.screens.navigation.tabs.releases.details.track.items.contributors.TrackContributorsListItem;

public abstract class TrackDetailsContributorListItemBinding extends ViewDataBinding {
  public final RecyclerView recyclerViewContributors;

  public final TextView txtContributorsTitle;

  protected TrackContributorsListItem mItem;

  protected TrackDetailsCallback mCallback;

  protected TrackDetailsContributorListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerViewContributors, TextView txtContributorsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewContributors = recyclerViewContributors;
    this.txtContributorsTitle = txtContributorsTitle;
  }
}
