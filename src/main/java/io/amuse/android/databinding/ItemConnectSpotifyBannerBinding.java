package io.amuse.android.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding that holds the connect and dismiss buttons of a banner item layout. Both references are
 * final and are set once in the constructor, and this class declares no variables or inflate
 * helpers.
 */
public abstract class ItemConnectSpotifyBannerBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnDismiss;

  protected ItemConnectSpotifyBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConnect, Button btnDismiss) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConnect = btnConnect;
    this.btnDismiss = btnDismiss;
  }
}
