/*
 * Base binding for the monthly-statement screen. It holds public references to a RecyclerView, a
 * SwipeRefreshLayout and two TextViews, plus the bound MonthlyStatementViewModel in mViewModel.
 * The subclass supplies the views in constructor order (recyclerView, swipeToRefresh, txtSubtitle,
 * txtTitle) and writes mViewModel; the view fields are final and set once.
 */
package io.amuse.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class WalletMonthlyStatementFragmentBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeToRefresh;
    @NonNull
    public final android.widget.TextView txtSubtitle;
    @NonNull
    public final android.widget.TextView txtTitle;

    /**
     * Marked bindable, so a change to the view-model reference can be announced under its own
     * property id.
     */
    @Bindable
    protected io.amuse.android.presentation.screens.wallet.monthly.MonthlyStatementViewModel mViewModel;

    protected WalletMonthlyStatementFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeToRefresh
        , android.widget.TextView txtSubtitle
        , android.widget.TextView txtTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeToRefresh = swipeToRefresh;
        this.txtSubtitle = txtSubtitle;
        this.txtTitle = txtTitle;
    }
}
