/*
 * Holds the two Buttons of a dialog layout in public final fields that the protected constructor
 * sets after passing the root up to ViewDataBinding.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class DialogSplitsSetupFreeBinding extends ViewDataBinding {

  public final Button btnAccept;

  public final Button btnUpgrade;

  protected DialogSplitsSetupFreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAccept, Button btnUpgrade) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccept = btnAccept;
    this.btnUpgrade = btnUpgrade;
  }
}
