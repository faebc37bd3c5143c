/*
 * Holds the two views of a dialog layout, a Button and a TextView, in public final fields filled
 * by the protected constructor along with the root view and the observed-field count.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogForceUpdateBinding extends ViewDataBinding {

  public final Button btnUpdate;

  public final TextView textView43;

  protected DialogForceUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnUpdate, TextView textView43) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdate = btnUpdate;
    this.textView43 = textView43;
  }
}
