/*
 * Abstract base for the splits section of a track's details. It exposes the splits RecyclerView
 * and two title TextViews, and holds the TrackSplitsListItem and callback that its implementation
 * binds.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.amuse.android.presentation.screens.navigation.tabs.releases.details.track.TrackDetailsCallback;
import io.amuse.android.presentation.screens.navigation.tabs.releases.details.track.items.splits.TrackSplitsListItem;

public abstract class TrackDetailsSplitListItemBinding extends ViewDataBinding {
    /**
     * Receives the adapter from the bound item on each binding pass.
     */
    @NonNull
    public final RecyclerView recyclerViewSplits;
    /**
     * Its visibility is driven by whether the track's splits are marked unavailable.
     */
    @NonNull
    public final TextView txtSplitsEmptyTitle;
    /**
     * Its visibility is driven by whether there are splits or they are marked unavailable.
     */
    @NonNull
    public final TextView txtSplitsTitle;

    protected TrackSplitsListItem mItem;

    protected TrackDetailsCallback mCallback;

    protected TrackDetailsSplitListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerViewSplits, TextView txtSplitsEmptyTitle, TextView txtSplitsTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerViewSplits = recyclerViewSplits;
        this.txtSplitsEmptyTitle = txtSplitsEmptyTitle;
        this.txtSplitsTitle = txtSplitsTitle;
    }
}
