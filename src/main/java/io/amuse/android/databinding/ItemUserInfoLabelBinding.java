/*
 * Exposes the label and value text views of a row layout. It also holds three bindable inputs, an
 * emptiness flag and two strings, which the subclass's setters store and apply to the row.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class ItemUserInfoLabelBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  @NonNull
  public final TextView value;

  /**
   * This is a boxed Boolean, so it can be null. The subclass unboxes null as false, which keeps
   * the row visible.
   */
  @Bindable
  protected Boolean mIsEmpty;

  @Bindable
  protected String mLabelText;

  @Bindable
  protected String mLabelValue;

  protected ItemUserInfoLabelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView label, TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.value = value;
  }
}
