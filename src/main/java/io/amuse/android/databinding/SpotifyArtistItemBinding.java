/*
 * Base binding for one Spotify artist row: holds its radio button, image, layout and two text
 * views, plus the bindable SpotifyArtistProfileItem that a subclass binds to them.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import io.amuse.android.presentation.screens.authentication.signup.artist.name.SpotifyArtistProfileItem;

public abstract class SpotifyArtistItemBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton btnRadio;
  @NonNull
  public final ShapeableImageView imgLeft;
  @NonNull
  public final LinearLayout linearLayout;
  @NonNull
  public final TextView txtSubtitle;
  @NonNull
  public final TextView txtTitle;
  /**
   * The bindable item; subclasses set it in setItem and observe it for changes.
   */
  @Bindable
  protected SpotifyArtistProfileItem mItem;

  /**
   * The views are passed in already resolved, and the base only stores them.
   */
  protected SpotifyArtistItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton btnRadio, ShapeableImageView imgLeft, LinearLayout linearLayout,
      TextView txtSubtitle, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRadio = btnRadio;
    this.imgLeft = imgLeft;
    this.linearLayout = linearLayout;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }
}
