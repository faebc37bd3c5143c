/*
 * Declares the typed view fields and the bindable view-model field for the splits screen. A
 * subclass maps the layout and passes the recycler, the refresh layout and the fee text view to
 * the constructor, which stores them.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.amuse.android.ui.custom.views.SplitsRecyclerView;
import io.amuse.android.ui.screens.account.splits.AccountSplitsViewModel;

public abstract class ActivitySplitsBinding extends ViewDataBinding {

    @NonNull
    public final SplitsRecyclerView rvSplits;

    @NonNull
    public final SwipeRefreshLayout swipeToRefresh;

    @NonNull
    public final TextView txtFeeAcknowledgement;

    /**
     * Subclasses assign this through their setViewModel.
     */
    @Bindable
    protected AccountSplitsViewModel mViewModel;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable slots the subclass
     * registers.
     */
    protected ActivitySplitsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SplitsRecyclerView rvSplits, SwipeRefreshLayout swipeToRefresh,
        TextView txtFeeAcknowledgement) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvSplits = rvSplits;
        this.swipeToRefresh = swipeToRefresh;
        this.txtFeeAcknowledgement = txtFeeAcknowledgement;
    }
}
