/*
 * Exposes typed references to a streams overview layout's two header texts and its streams,
 * top-countries and top-tracks views. It has no bindable variable, and a subclass supplies the
 * views from the inflated tree.
 */
package io.amuse.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentStreamsOverviewBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final io.amuse.android.ui.custom.views.streams.StreamsView streamsView;
    @androidx.annotation.NonNull
    public final io.amuse.android.ui.custom.views.StreamCountriesView topCountriesView;
    @androidx.annotation.NonNull
    public final io.amuse.android.ui.custom.views.TopTracksView topTracksView;
    @androidx.annotation.NonNull
    public final android.widget.TextView txtHeaderSubtitle;
    @androidx.annotation.NonNull
    public final android.widget.TextView txtHeaderTitle;
    /**
     * Views are taken by position, so a subclass must pass them in this order: streams, countries,
     * tracks, subtitle, then title.
     */
    protected FragmentStreamsOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , io.amuse.android.ui.custom.views.streams.StreamsView streamsView
        , io.amuse.android.ui.custom.views.StreamCountriesView topCountriesView
        , io.amuse.android.ui.custom.views.TopTracksView topTracksView
        , android.widget.TextView txtHeaderSubtitle
        , android.widget.TextView txtHeaderTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.streamsView = streamsView;
        this.topCountriesView = topCountriesView;
        this.topTracksView = topTracksView;
        this.txtHeaderSubtitle = txtHeaderSubtitle;
        this.txtHeaderTitle = txtHeaderTitle;
    }
}
