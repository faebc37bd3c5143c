/*
 * Holds typed references to the views of a splits user-selection layout: two buttons, a list,
 * title and subtitle texts and a wrapper. It also declares a bindable RBSplitsTrackViewModel slot,
 * which its Impl subclass fills.
 */
package io.amuse.android.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSplitsUserSelectBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final android.widget.Button btnAddPerson;
    @androidx.annotation.NonNull
    public final android.widget.Button btnNext;
    @androidx.annotation.NonNull
    public final io.amuse.android.ui.custom.views.UserSelectRecyclerView recyclerView;
    @androidx.annotation.NonNull
    public final android.widget.TextView txtTitle;
    @androidx.annotation.NonNull
    public final android.widget.TextView txtSubtitle;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout wrapper;
    /**
     * Bindable slot that the subclass assigns in setViewModel.
     */
    @Bindable
    protected io.amuse.android.ui.screens.release_builder.splits.RBSplitsTrackViewModel mViewModel;
    /**
     * The parameters put txtSubtitle before txtTitle, while the fields are declared the other way
     * round. Callers pass views by position, so swapping those two arguments would silently
     * mislabel the two TextViews.
     */
    protected FragmentSplitsUserSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnAddPerson
        , android.widget.Button btnNext
        , io.amuse.android.ui.custom.views.UserSelectRecyclerView recyclerView
        , android.widget.TextView txtSubtitle
        , android.widget.TextView txtTitle
        , android.widget.LinearLayout wrapper
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddPerson = btnAddPerson;
        this.btnNext = btnNext;
        this.recyclerView = recyclerView;
        this.txtTitle = txtTitle;
        this.txtSubtitle = txtSubtitle;
        this.wrapper = wrapper;
    }
}
