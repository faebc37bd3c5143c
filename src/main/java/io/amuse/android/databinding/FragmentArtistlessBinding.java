/*
 * Holds the one bound button of the artistless layout. The constructor forwards the binding
 * component, root and slot count to the base class and stores the button.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentArtistlessBinding extends ViewDataBinding {
  public final Button btnCreate;

  protected FragmentArtistlessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCreate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreate = btnCreate;
  }
}
