/*
 * Declares the binding for one track's splits page. It exposes nine non-null views: the name,
 * artists, producers, writers and total-split texts, the split list, the add-person button, the
 * scroll view and a wrapper. It also holds two bindable variables, the track's own
 * RBSplitsTrackViewModel and an RBReleaseViewModel shared with the rest of the release screens.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.presentation.custom.views.SafeNestedScrollView;
import io.amuse.android.presentation.custom.views.SplitEditRecyclerView;
import io.amuse.android.presentation.screens.releaseBuilder.release.RBReleaseViewModel;
import io.amuse.android.presentation.screens.releaseBuilder.splits.RBSplitsTrackViewModel;

public abstract class FragmentRbSplitsTrackBinding extends ViewDataBinding {
    @NonNull
    public final Button btnAddPerson;
    @NonNull
    public final SplitEditRecyclerView recyclerViewSplits;
    @NonNull
    public final SafeNestedScrollView scrollView;
    @NonNull
    public final TextView txtArtists;
    @NonNull
    public final TextView txtName;
    @NonNull
    public final TextView txtProducers;
    @NonNull
    public final TextView txtTotalSplit;
    @NonNull
    public final TextView txtWriters;
    @NonNull
    public final LinearLayout wrapper;
    /**
     * The shared release view model sits beside the per-track view model; the concrete subclass's
     * setters assign both.
     */
    @Bindable
    protected RBReleaseViewModel mSharedViewModel;
    @Bindable
    protected RBSplitsTrackViewModel mViewModel;

    /**
     * The nine views must be passed in the order declared here, already cast by the subclass from
     * its binding array. _localFieldCount tells the base class how many observation slots to
     * reserve.
     */
    protected FragmentRbSplitsTrackBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnAddPerson, SplitEditRecyclerView recyclerViewSplits,
        SafeNestedScrollView scrollView, TextView txtArtists, TextView txtName,
        TextView txtProducers, TextView txtTotalSplit, TextView txtWriters,
        LinearLayout wrapper) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddPerson = btnAddPerson;
        this.recyclerViewSplits = recyclerViewSplits;
        this.scrollView = scrollView;
        this.txtArtists = txtArtists;
        this.txtName = txtName;
        this.txtProducers = txtProducers;
        this.txtTotalSplit = txtTotalSplit;
        this.txtWriters = txtWriters;
        this.wrapper = wrapper;
    }
}
