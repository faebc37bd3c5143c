/*
 * Exposes the track details screen's seventeen views as final fields and carries a
 * TrackDetailsViewModel as a bindable variable. A subclass resolves the views, passes them in the
 * order of the constructor's parameters and implements setViewModel. This class keeps the
 * references and hands the model back through getViewModel. Callers reach every listed view
 * directly, without looking it up by id.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import io.amuse.android.ui.custom.views.FieldView;
import io.amuse.android.ui.custom.views.ReleaseSplitsRecyclerView;
import io.amuse.android.ui.custom.views.TrackContributorsRecyclerView;
import io.amuse.android.ui.screens.release_details.track.TrackDetailsViewModel;

/**
 * Holds every view of the track details screen that has an id or a binding expression, plus the
 * bound view model.
 */
public abstract class ActivityTrackDetails2Binding extends ViewDataBinding {
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout coverContainer;

  @NonNull
  public final TrackContributorsRecyclerView recyclerViewContributors;

  @NonNull
  public final ReleaseSplitsRecyclerView recyclerViewSplits;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtContributorsTitle;

  /**
   * The five FieldView fields (txtFilename, txtIsrc, txtOriginalRemixCover, txtRecordingYear,
   * txtgenre) use the project's custom view type, unlike the plain TextView titles.
   */
  @NonNull
  public final FieldView txtFilename;

  @NonNull
  public final FieldView txtIsrc;

  @NonNull
  public final FieldView txtOriginalRemixCover;

  @NonNull
  public final FieldView txtRecordingYear;

  /**
   * No visibility logic lives here; this class only stores the reference next to txtSplitsTitle
   * and recyclerViewSplits.
   */
  @NonNull
  public final TextView txtSplitsEmptyTitle;

  @NonNull
  public final TextView txtSplitsTitle;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  /**
   * Spelled txtgenre in lower case, unlike the other fields, and callers must use that exact name.
   */
  @NonNull
  public final FieldView txtgenre;

  @NonNull
  public final LinearLayout titleArea;

  /**
   * Null until setViewModel runs. getViewModel returns this field directly, with no default.
   */
  @Bindable
  protected TrackDetailsViewModel mViewModel;

  /**
   * The order of the parameters must match the order in which the subclass passes the views. Two
   * arguments of the same type, such as txtFilename and txtIsrc, could be swapped without a
   * compile error.
   */
  protected ActivityTrackDetails2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinatorLayout,
      LinearLayout coverContainer, TrackContributorsRecyclerView recyclerViewContributors,
      ReleaseSplitsRecyclerView recyclerViewSplits, Toolbar toolbar, TextView txtContributorsTitle,
      FieldView txtFilename, FieldView txtIsrc, FieldView txtOriginalRemixCover,
      FieldView txtRecordingYear, TextView txtSplitsEmptyTitle, TextView txtSplitsTitle,
      TextView txtSubtitle, TextView txtTitle, FieldView txtgenre, LinearLayout titleArea) {
    // Must come first, as Java requires. ViewDataBinding sizes its table of observed fields from
    // _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.coverContainer = coverContainer;
    this.recyclerViewContributors = recyclerViewContributors;
    this.recyclerViewSplits = recyclerViewSplits;
    this.toolbar = toolbar;
    this.txtContributorsTitle = txtContributorsTitle;
    this.txtFilename = txtFilename;
    this.txtIsrc = txtIsrc;
    this.txtOriginalRemixCover = txtOriginalRemixCover;
    this.txtRecordingYear = txtRecordingYear;
    this.txtSplitsEmptyTitle = txtSplitsEmptyTitle;
    this.txtSplitsTitle = txtSplitsTitle;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
    this.txtgenre = txtgenre;
    this.titleArea = titleArea;
  }

  public abstract void setViewModel(@Nullable TrackDetailsViewModel viewModel);

  @Nullable
  public TrackDetailsViewModel getViewModel() {
    return mViewModel;
  }
}
