/*
 * Declares the views and the view-model slot of the releases screen: a pull-to-refresh layout that
 * is also the root, wrapping a container. Subclasses pass the views in and hold the model.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.amuse.android.presentation.screens.navigation.tabs.releases.ReleasesViewModel;

public abstract class FragmentReleaseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout releasesContainer;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  /**
   * Subclasses set this field through setViewModel; the bindings in this layout never read it.
   */
  protected ReleasesViewModel mViewModel;

  /**
   * Both views are assigned once. The local field count tells the base class how many observables
   * the subclass will track.
   */
  protected FragmentReleaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout releasesContainer, SwipeRefreshLayout swipeToRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.releasesContainer = releasesContainer;
    this.swipeToRefresh = swipeToRefresh;
  }
}
