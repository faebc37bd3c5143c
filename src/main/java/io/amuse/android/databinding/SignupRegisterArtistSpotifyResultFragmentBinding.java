/*
 * Base binding for the Spotify artist result screen: holds its button, profile image, progress bar
 * and three text views, plus the bindable RegisterArtistResultViewModel that a subclass reads when
 * binding.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import io.amuse.android.presentation.screens.createArtist.spotify.result.RegisterArtistResultViewModel;

public abstract class SignupRegisterArtistSpotifyResultFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnThisIsMe;
  @NonNull
  public final ShapeableImageView imgProfile;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final TextView txtArtistName;
  @NonNull
  public final TextView txtIsThisYou;
  @NonNull
  public final TextView txtSpotifyFollowers;
  @Bindable
  protected RegisterArtistResultViewModel mViewModel;

  /**
   * The views arrive already resolved, and _localFieldCount tells ViewDataBinding how many
   * observed fields the subclass tracks.
   */
  protected SignupRegisterArtistSpotifyResultFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnThisIsMe, ShapeableImageView imgProfile, ProgressBar progressBar,
      TextView txtArtistName, TextView txtIsThisYou, TextView txtSpotifyFollowers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnThisIsMe = btnThisIsMe;
    this.imgProfile = imgProfile;
    this.progressBar = progressBar;
    this.txtArtistName = txtArtistName;
    this.txtIsThisYou = txtIsThisYou;
    this.txtSpotifyFollowers = txtSpotifyFollowers;
  }
}
