/*
 * Base binding for the track details screen, exposing the collapsing toolbar layout, coordinator
 * layout and toolbar as final fields. It keeps the view model and callback variables in protected
 * fields that the subclass's setters fill. TrackDetailsActivityBindingImpl reads the view model
 * during each binding pass, while the callback is only stored.
 */
package io.amuse.android.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import io.amuse.android.presentation.screens.navigation.tabs.releases.details.track.TrackDetailsCallback;
import io.amuse.android.presentation.screens.navigation.tabs.releases.details.track.TrackDetailsViewModel;

public abstract class TrackDetailsActivityBinding extends ViewDataBinding {
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  public final CoordinatorLayout coordinatorLayout;

  public final Toolbar toolbar;

  /**
   * Null until setViewModel runs; a null value leads the subclass to give the list a null adapter.
   */
  protected TrackDetailsViewModel mViewModel;

  protected TrackDetailsCallback mCallback;

  protected TrackDetailsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CollapsingToolbarLayout collapsingToolbarLayout, CoordinatorLayout coordinatorLayout,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.toolbar = toolbar;
  }
}
