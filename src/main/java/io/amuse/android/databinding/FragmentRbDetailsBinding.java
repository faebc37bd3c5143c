/*
 * Abstract holder of view references for a layout with a submit button, a cover-art image, four
 * text inputs, a progress bar, a scroll view, a track list and three text views, plus an
 * RBReleaseViewModel slot. A subclass finds the views, passes them to the constructor, and
 * supplies the binding logic. Every view field is final and set exactly once there.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.presentation.custom.views.CoverArtImageView;
import io.amuse.android.presentation.custom.views.InputTextUpdatedView;
import io.amuse.android.presentation.custom.views.SafeNestedScrollView;
import io.amuse.android.presentation.screens.releaseBuilder.release.RBReleaseViewModel;
import io.amuse.android.presentation.screens.releaseBuilder.release.RBTrackListView;

public abstract class FragmentRbDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CoverArtImageView imgCoverArt;

  @NonNull
  public final InputTextUpdatedView inputLabelName;

  @NonNull
  public final InputTextUpdatedView inputReleaseLanguage;

  @NonNull
  public final InputTextUpdatedView inputReleaseName;

  @NonNull
  public final InputTextUpdatedView inputTrackGenre;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SafeNestedScrollView scrollView;

  @NonNull
  public final RBTrackListView trackListingView;

  @NonNull
  public final TextView txtReleaseSubtitle;

  @NonNull
  public final TextView txtReleaseTitle;

  @NonNull
  public final TextView txtTitle2;

  @Bindable
  protected RBReleaseViewModel mViewModel;

  /**
   * Views are matched purely by argument position, and several share the same type, so a swapped
   * argument still compiles. _localFieldCount sets how many observable slots the subclass can
   * register.
   */
  protected FragmentRbDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, CoverArtImageView imgCoverArt, InputTextUpdatedView inputLabelName,
      InputTextUpdatedView inputReleaseLanguage, InputTextUpdatedView inputReleaseName,
      InputTextUpdatedView inputTrackGenre, ProgressBar progressBar,
      SafeNestedScrollView scrollView, RBTrackListView trackListingView,
      TextView txtReleaseSubtitle, TextView txtReleaseTitle, TextView txtTitle2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.imgCoverArt = imgCoverArt;
    this.inputLabelName = inputLabelName;
    this.inputReleaseLanguage = inputReleaseLanguage;
    this.inputReleaseName = inputReleaseName;
    this.inputTrackGenre = inputTrackGenre;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.trackListingView = trackListingView;
    this.txtReleaseSubtitle = txtReleaseSubtitle;
    this.txtReleaseTitle = txtReleaseTitle;
    this.txtTitle2 = txtTitle2;
  }
}
