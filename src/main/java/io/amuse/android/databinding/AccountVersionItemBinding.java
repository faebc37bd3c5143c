/*
 * Abstract binding for a row holding a single TextView; subclasses pass that view and the
 * observed-field count to the ViewDataBinding constructor.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AccountVersionItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtVersion;

  protected AccountVersionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtVersion = txtVersion;
  }
}
