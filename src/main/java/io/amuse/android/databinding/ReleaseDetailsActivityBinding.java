/*
 * Declares the typed views of the release details screen and the ReleaseDetailsViewModel variable
 * that the concrete binding writes into them. The constructor receives every view already looked
 * up and does no searching itself. It passes the binding component, the root and the count of
 * observed local fields up to ViewDataBinding, then stores each view in a final field. Callers
 * reach views through these fields and supply data through the view model.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import io.amuse.android.presentation.custom.views.FieldView;
import io.amuse.android.presentation.screens.navigation.tabs.releases.details.ReleaseDetailsViewModel;
import io.amuse.android.presentation.views.ConnectivityView;
import io.amuse.android.presentation.views.ReleaseStatusView;

public abstract class ReleaseDetailsActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final TextView btnPreSaveOpenLink;

  @NonNull
  public final TextView btnTakedown;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ConnectivityView connectivityView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ReleaseStatusView releaseStatus;

  @NonNull
  public final RecyclerView rvTracks;

  @NonNull
  public final Toolbar toolbar;

  /**
   * txtReleaseId and txtUpc are FieldView rows rather than plain TextViews, so they take their
   * values through FieldView adapters in the binding implementation.
   */
  @NonNull
  public final FieldView txtReleaseId;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final FieldView txtUpc;

  @NonNull
  public final LinearLayout wrapper;

  /**
   * Current view model, null until one is set. It is protected so the implementation can read it
   * while binding and replace it in setViewModel.
   */
  protected ReleaseDetailsViewModel mViewModel;

  /**
   * _localFieldCount sizes the table of observable sources that the subclass may register with
   * ViewDataBinding. Each view is stored exactly as passed, in the order the parameters list them.
   */
  protected ReleaseDetailsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarLayout, TextView btnPreSaveOpenLink, TextView btnTakedown,
      CollapsingToolbarLayout collapsingToolbarLayout, ConnectivityView connectivityView,
      CoordinatorLayout coordinatorLayout, ProgressBar loading, ReleaseStatusView releaseStatus,
      RecyclerView rvTracks, Toolbar toolbar, FieldView txtReleaseId, TextView txtSubtitle,
      TextView txtTitle, FieldView txtUpc, LinearLayout wrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.btnPreSaveOpenLink = btnPreSaveOpenLink;
    this.btnTakedown = btnTakedown;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.connectivityView = connectivityView;
    this.coordinatorLayout = coordinatorLayout;
    this.loading = loading;
    this.releaseStatus = releaseStatus;
    this.rvTracks = rvTracks;
    this.toolbar = toolbar;
    this.txtReleaseId = txtReleaseId;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
    this.txtUpc = txtUpc;
    this.wrapper = wrapper;
  }
}
