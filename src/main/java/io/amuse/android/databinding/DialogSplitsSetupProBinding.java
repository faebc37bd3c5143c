/*
 * Holds a dialog layout's close Button and splits Button in public final fields assigned once by
 * the protected constructor.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class DialogSplitsSetupProBinding extends ViewDataBinding {

  public final Button btnClose;

  public final Button btnSplits;

  protected DialogSplitsSetupProBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClose, Button btnSplits) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnSplits = btnSplits;
  }
}
