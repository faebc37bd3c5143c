/*
 * Abstract binding for the track streams screen, exposing the coordinator root (named
 * constraintLayout), the streams view, the swipe-to-refresh container and the top countries view
 * as public fields for direct access by callers.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.amuse.android.presentation.custom.views.StreamCountriesView;
import io.amuse.android.presentation.custom.views.streams.StreamsView;
import io.amuse.android.presentation.views.ConnectivityView;

public abstract class ActivityTrackStreamsBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout constraintLayout;

  @NonNull
  public final StreamsView streamsView;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final StreamCountriesView topCountriesView;

  /**
   * Of the eight view references passed in by the subclass, only the four exposed views are stored
   * in fields.
   */
  protected ActivityTrackStreamsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConnectivityView appConnectivityView, CoordinatorLayout constraintLayout,
      StreamsView streamsView, SwipeRefreshLayout swipeToRefresh, Toolbar toolbar,
      StreamCountriesView topCountriesView, TextView txtError, TextView txtTrackName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.streamsView = streamsView;
    this.swipeToRefresh = swipeToRefresh;
    this.topCountriesView = topCountriesView;
  }
}
