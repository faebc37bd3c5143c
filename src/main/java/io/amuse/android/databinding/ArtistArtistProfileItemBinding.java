/*
 * Declares the typed view handles and the two variable slots for an artist-profile row that has
 * connect, disconnect, about and see-profile buttons. A subclass resolves the inflated layout into
 * view objects and passes them to the constructor, which keeps twelve of them as final fields. The
 * callback and data fields are written by the subclass setters, read during binding, and read
 * again on each click.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import io.amuse.android.presentation.screens.navigation.tabs.artist.ArtistCallback;
import io.amuse.android.presentation.screens.navigation.tabs.artist.items.ArtistProfileItem;

public abstract class ArtistArtistProfileItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnAbout;

  @NonNull
  public final MaterialButton btnArtistProfile;

  @NonNull
  public final MaterialButton btnConnect;

  @NonNull
  public final MaterialButton btnDisconnect;

  @NonNull
  public final ConstraintLayout containerButtons;

  @NonNull
  public final ConstraintLayout containerInfo;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgDisabled;

  @NonNull
  public final ImageView imgEnabled;

  @NonNull
  public final TextView tvConnected;

  @NonNull
  public final TextView tvNotConnected;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receiver for the row's clicks. While it is null, the subclass ignores every click.
   */
  protected ArtistCallback mCallback;

  /**
   * The row's model. Its artistProfile and artist supply every visibility, icon, progress and
   * title value the subclass binds.
   */
  protected ArtistProfileItem mData;

  /**
   * The barriers, flows and divider are accepted as parameters but are not stored. Only the
   * buttons, containers, images and texts below can be reached through this class.
   */
  protected ArtistArtistProfileItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull Barrier barrierEnd, @NonNull Barrier barrierStart, @NonNull MaterialButton btnAbout,
      @NonNull MaterialButton btnArtistProfile, @NonNull MaterialButton btnConnect,
      @NonNull MaterialButton btnDisconnect, @NonNull ConstraintLayout containerButtons,
      @NonNull ConstraintLayout containerInfo, @NonNull View divider, @NonNull Flow flowEnd,
      @NonNull Flow flowStart, @NonNull ImageView imgArrow, @NonNull ImageView imgDisabled,
      @NonNull ImageView imgEnabled, @NonNull TextView tvConnected, @NonNull TextView tvNotConnected,
      @NonNull TextView tvTitle) {
    // Passes the binding component, root and observed-field count straight to ViewDataBinding
    // before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAbout = btnAbout;
    this.btnArtistProfile = btnArtistProfile;
    this.btnConnect = btnConnect;
    this.btnDisconnect = btnDisconnect;
    this.containerButtons = containerButtons;
    this.containerInfo = containerInfo;
    this.imgArrow = imgArrow;
    this.imgDisabled = imgDisabled;
    this.imgEnabled = imgEnabled;
    this.tvConnected = tvConnected;
    this.tvNotConnected = tvNotConnected;
    this.tvTitle = tvTitle;
  }
}
