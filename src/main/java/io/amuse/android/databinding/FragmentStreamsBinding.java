/*
 * Holds the eight views of the streams layout as public final fields, assigned once by the
 * constructor. They are two LinearLayouts for the data and empty states, the StreamsView, the top
 * tracks and countries views, the two header texts and the SwipeRefreshLayout.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.amuse.android.presentation.custom.views.StreamCountriesView;
import io.amuse.android.presentation.custom.views.TopTracksView;
import io.amuse.android.presentation.custom.views.streams.StreamsView;

public abstract class FragmentStreamsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout dataRoot;
    @NonNull
    public final LinearLayout emptyRoot;
    @NonNull
    public final StreamsView streamsView;
    @NonNull
    public final SwipeRefreshLayout swipeToRefresh;
    @NonNull
    public final StreamCountriesView topCountriesView;
    @NonNull
    public final TopTracksView topTracksView;
    @NonNull
    public final TextView txtHeaderSubtitle;
    @NonNull
    public final TextView txtHeaderTitle;

    /**
     * The order must match the casts in FragmentStreamsBindingImpl. The two LinearLayouts and the
     * two TextViews share types, so a swapped pair would compile and silently bind the wrong view.
     */
    protected FragmentStreamsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout dataRoot, LinearLayout emptyRoot, StreamsView streamsView, SwipeRefreshLayout swipeToRefresh, StreamCountriesView topCountriesView, TopTracksView topTracksView, TextView txtHeaderSubtitle, TextView txtHeaderTitle) {
            super(_bindingComponent, _root, _localFieldCount);
            this.dataRoot = dataRoot;
            this.emptyRoot = emptyRoot;
            this.streamsView = streamsView;
            this.swipeToRefresh = swipeToRefresh;
            this.topCountriesView = topCountriesView;
            this.topTracksView = topTracksView;
            this.txtHeaderSubtitle = txtHeaderSubtitle;
            this.txtHeaderTitle = txtHeaderTitle;
        }
}
