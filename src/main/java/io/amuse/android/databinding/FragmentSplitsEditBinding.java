/*
 * Declares the view references and the bindable view-model slot for a splits edit layout. The Impl
 * subclass fills them from the inflated view tree and owns the change tracking.
 */
package io.amuse.android.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSplitsEditBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final io.amuse.android.ui.custom.views.SplitEditRecyclerView recyclerView;
    @androidx.annotation.NonNull
    public final android.widget.TextView txtTotalSplit;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout wrapper;
    /**
     * Bindable slot that the subclass assigns in setViewModel.
     */
    @Bindable
    protected io.amuse.android.ui.screens.release_builder.splits.RBSplitsTrackViewModel mViewModel;
    protected FragmentSplitsEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , io.amuse.android.ui.custom.views.SplitEditRecyclerView recyclerView
        , android.widget.TextView txtTotalSplit
        , android.widget.LinearLayout wrapper
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.txtTotalSplit = txtTotalSplit;
        this.wrapper = wrapper;
    }
}
