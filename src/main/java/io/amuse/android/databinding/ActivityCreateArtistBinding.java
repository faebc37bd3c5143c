/*
 * Abstract binding for the create-artist screen layout, exposing only its toolbar to callers.
 */
package io.amuse.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCreateArtistBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  protected ActivityCreateArtistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }
}
