/*
 * Holds a dialog layout's Button and TextView in public final fields that the protected
 * constructor assigns after passing the root and observed-field count up to ViewDataBinding.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogRateUsBinding extends ViewDataBinding {

  public final Button btnRate;

  public final TextView textView43;

  protected DialogRateUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRate, TextView textView43) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRate = btnRate;
    this.textView43 = textView43;
  }
}
