/*
 * Base binding type for a layout whose only exposed view is a genre RecyclerView; it stores the
 * view a subclass passes in and hands the observed-field count on to ViewDataBinding.
 */
package io.amuse.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ReleaseSongFragmentGenreBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView releaseGenreRecyclerView;
    protected ReleaseSongFragmentGenreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView releaseGenreRecyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.releaseGenreRecyclerView = releaseGenreRecyclerView;
    }
}
