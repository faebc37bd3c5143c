/*
 * Holds typed references to the views of a signup screen for linking a Spotify artist profile,
 * plus a @Bindable field for its RegisterArtistSpotifyLinkViewModel. The constructor forwards the
 * binding component, root and observed-field count to ViewDataBinding, then stores each view it
 * receives. Every view field is final and set once, so the binding's views stay the same for its
 * life.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.presentation.custom.views.InputTextUpdatedView;
import io.amuse.android.presentation.screens.createArtist.spotify.link.RegisterArtistSpotifyLinkViewModel;

public abstract class SignupRegisterArtistSpotifyLinkFragmentBinding extends ViewDataBinding {
  @NonNull
  public final InputTextUpdatedView artistNameEdit;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView imgChevron;

  @NonNull
  public final ImageView imgSpotifyTutorial;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtRegisterProfileDescription;

  @NonNull
  public final TextView txtRegisterProfileTitle;

  @NonNull
  public final TextView txtSpotifyLinkTutorialHeading;

  @NonNull
  public final TextView txtSpotifyTutorialStep4;

  @NonNull
  public final TextView txtSpotifyTutorialSteps1to3;

  @Bindable
  protected RegisterArtistSpotifyLinkViewModel mViewModel;

  /**
   * Views must be passed in declared order; the four TextView parameters share one type, so a
   * swapped pair still compiles but binds the wrong text.
   */
  protected SignupRegisterArtistSpotifyLinkFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, InputTextUpdatedView artistNameEdit, Button btnNext, ImageView imgChevron,
      ImageView imgSpotifyTutorial, ProgressBar progressBar, TextView txtRegisterProfileDescription,
      TextView txtRegisterProfileTitle, TextView txtSpotifyLinkTutorialHeading,
      TextView txtSpotifyTutorialStep4, TextView txtSpotifyTutorialSteps1to3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.artistNameEdit = artistNameEdit;
    this.btnNext = btnNext;
    this.imgChevron = imgChevron;
    this.imgSpotifyTutorial = imgSpotifyTutorial;
    this.progressBar = progressBar;
    this.txtRegisterProfileDescription = txtRegisterProfileDescription;
    this.txtRegisterProfileTitle = txtRegisterProfileTitle;
    this.txtSpotifyLinkTutorialHeading = txtSpotifyLinkTutorialHeading;
    this.txtSpotifyTutorialStep4 = txtSpotifyTutorialStep4;
    this.txtSpotifyTutorialSteps1to3 = txtSpotifyTutorialSteps1to3;
  }
}
