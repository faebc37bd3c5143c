/*
 * Declares a layout binding with a single bindable label string. Its subclass stores the string
 * and pushes it into a text view.
 */
package io.amuse.android.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class ItemProFeatureLabelBinding extends ViewDataBinding {
  @Bindable
  protected String mLabelText;

  protected ItemProFeatureLabelBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the value in mLabelText and request a rebind; a null value is accepted.
   */
  public abstract void setLabelText(@Nullable String labelText);
}
