/*
 * Declares the abstract binding for a releases screen. It holds three views that a subclass pulls
 * from the inflated layout: two release lists and a contributors label. It also holds two bindable
 * view-model slots that the subclass fills through its setters.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.presentation.custom.views.ContributedReleaseRecyclerView;
import io.amuse.android.presentation.custom.views.ReleasesRecyclerView;
import io.amuse.android.presentation.screens.navigation.NavigationViewModel;
import io.amuse.android.presentation.screens.navigation.tabs.releases.ReleasesViewModel;

public abstract class FragmentReleaseDataBinding extends ViewDataBinding {
  @NonNull
  public final ContributedReleaseRecyclerView rvContributedReleases;

  @NonNull
  public final ReleasesRecyclerView rvReleases;

  @NonNull
  public final TextView txtContributors;

  @Bindable
  protected NavigationViewModel mSharedViewModel;

  @Bindable
  protected ReleasesViewModel mViewModel;

  /**
   * Forwards the root and the observed-field count to ViewDataBinding, then keeps the three views
   * as given. The caller must already have looked them up in the layout.
   */
  protected FragmentReleaseDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContributedReleaseRecyclerView rvContributedReleases, ReleasesRecyclerView rvReleases,
      TextView txtContributors) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvContributedReleases = rvContributedReleases;
    this.rvReleases = rvReleases;
    this.txtContributors = txtContributors;
  }
}
