/*
 * Holds a dialog layout's dismiss Button and title TextView in public final fields that the
 * protected constructor sets once.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogJamWithUsBinding extends ViewDataBinding {

  public final Button btnDismiss;

  public final TextView title;

  protected DialogJamWithUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDismiss, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDismiss = btnDismiss;
    this.title = title;
  }
}
