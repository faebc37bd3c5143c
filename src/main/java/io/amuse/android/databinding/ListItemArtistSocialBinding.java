/*
 * Base binding for a social list row, exposing no view fields and only forwarding component, root
 * and field count.
 */
package io.amuse.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ListItemArtistSocialBinding extends ViewDataBinding {
  protected ListItemArtistSocialBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
