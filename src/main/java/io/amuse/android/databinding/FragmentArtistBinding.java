/*
 * Abstract binding that keeps references to a RecyclerView and a SwipeRefreshLayout supplied by a
 * subclass, plus a bindable ArtistViewModel. The protected constructor stores the two views in
 * final fields.
 */
package io.amuse.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.presentation.screens.navigation.tabs.artist.ArtistViewModel;

/**
 * Holds the recycler and the swipe-to-refresh views. The Impl subclass sets mViewModel and binds
 * its adapter.
 */
public abstract class FragmentArtistBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mainRecycler;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeToRefresh;
    /**
     * This class has no setter or getter for the model, so it is reachable only from subclasses or
     * code in the same package.
     */
    @Bindable
    protected ArtistViewModel mViewModel;

    protected FragmentArtistBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView mainRecycler
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeToRefresh
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainRecycler = mainRecycler;
        this.swipeToRefresh = swipeToRefresh;
    }
}
