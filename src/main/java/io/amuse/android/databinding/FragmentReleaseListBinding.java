/*
 * Declares the view references and bindable view-model fields for the release list layout. The
 * constructor passes the layout's local observable count to ViewDataBinding and stores the
 * contributed-releases list, the releases list and the contributors label. mViewModel and
 * mSharedViewModel are left for subclasses to assign.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.ui.custom.views.ContributedReleaseRecyclerView;
import io.amuse.android.ui.custom.views.ReleasesRecyclerView;
import io.amuse.android.ui.screens.navigation.NavigationViewModel;
import io.amuse.android.ui.screens.navigation.releases.ReleasesViewModel;

public abstract class FragmentReleaseListBinding extends ViewDataBinding {
  @NonNull
  public final ContributedReleaseRecyclerView rvContributedReleases;

  @NonNull
  public final ReleasesRecyclerView rvReleases;

  @NonNull
  public final TextView txtContributors;

  @Bindable
  protected ReleasesViewModel mViewModel;

  @Bindable
  protected NavigationViewModel mSharedViewModel;

  protected FragmentReleaseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContributedReleaseRecyclerView rvContributedReleases, ReleasesRecyclerView rvReleases,
      TextView txtContributors) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvContributedReleases = rvContributedReleases;
    this.rvReleases = rvReleases;
    this.txtContributors = txtContributors;
  }
}
