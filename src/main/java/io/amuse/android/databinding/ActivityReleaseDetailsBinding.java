/*
 * Holds typed references to the sixteen views of the release details layout, among them an app
 * bar, a collapsing toolbar, a track list, a release status view and several FieldViews. It also
 * keeps a protected ReleaseDetailsViewModel slot for the subclass. It tracks nothing itself: the
 * constructor only forwards the binding component, root and local field count to ViewDataBinding
 * and stores each view.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import io.amuse.android.ui.custom.views.ConnectivityView;
import io.amuse.android.ui.custom.views.FieldView;
import io.amuse.android.ui.custom.views.ReleaseStatusView;
import io.amuse.android.ui.custom.views.ReleaseTracksRecyclerView;
import io.amuse.android.ui.screens.release_details.ReleaseDetailsViewModel;

public abstract class ActivityReleaseDetailsBinding extends ViewDataBinding {
  /**
   * Public and final, so callers read views directly but cannot replace them.
   */
  public final AppBarLayout appbarLayout;

  public final CollapsingToolbarLayout collapsingToolbarLayout;

  public final ConnectivityView connectivityView;

  public final CoordinatorLayout coordinatorLayout;

  public final FrameLayout layoutShadow;

  public final ReleaseStatusView releaseStatus;

  public final ReleaseTracksRecyclerView rvTracks;

  public final Toolbar toolbar;

  public final FieldView txtLabelName;

  public final FieldView txtPrimaryArtist;

  public final FieldView txtReleaseDate;

  public final FieldView txtReleaseId;

  public final TextView txtSubtitle;

  public final TextView txtTitle;

  public final FieldView txtUpc;

  public final LinearLayout wrapper;

  /**
   * Null until a subclass sets it; this class never reads it.
   */
  protected ReleaseDetailsViewModel mViewModel;

  /**
   * The subclass must pass the views in this exact order. Five FieldViews and two TextViews share
   * types, so swapping, say, txtReleaseDate and txtReleaseId still compiles but binds each name to
   * the other view. _localFieldCount is the number of observables the subclass will register.
   */
  protected ActivityReleaseDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbarLayout,
      CollapsingToolbarLayout collapsingToolbarLayout, ConnectivityView connectivityView,
      CoordinatorLayout coordinatorLayout, FrameLayout layoutShadow, ReleaseStatusView releaseStatus,
      ReleaseTracksRecyclerView rvTracks, Toolbar toolbar, FieldView txtLabelName,
      FieldView txtPrimaryArtist, FieldView txtReleaseDate, FieldView txtReleaseId,
      TextView txtSubtitle, TextView txtTitle, FieldView txtUpc, LinearLayout wrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.connectivityView = connectivityView;
    this.coordinatorLayout = coordinatorLayout;
    this.layoutShadow = layoutShadow;
    this.releaseStatus = releaseStatus;
    this.rvTracks = rvTracks;
    this.toolbar = toolbar;
    this.txtLabelName = txtLabelName;
    this.txtPrimaryArtist = txtPrimaryArtist;
    this.txtReleaseDate = txtReleaseDate;
    this.txtReleaseId = txtReleaseId;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
    this.txtUpc = txtUpc;
    this.wrapper = wrapper;
  }
}
