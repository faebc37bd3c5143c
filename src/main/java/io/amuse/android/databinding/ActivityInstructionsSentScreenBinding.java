/*
 * Declares the binding for a screen with a toolbar and a next-instructions button. The constructor
 * stores both views and passes the observed-field count to ViewDataBinding.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityInstructionsSentScreenBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNextInstructions;

  @NonNull
  public final Toolbar toolbar;

  protected ActivityInstructionsSentScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNextInstructions, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNextInstructions = btnNextInstructions;
    this.toolbar = toolbar;
  }
}
