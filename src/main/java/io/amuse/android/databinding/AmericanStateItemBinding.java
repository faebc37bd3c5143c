/*
 * Declares the views of one row in the American-state list, a radio button and a text label, plus
 * two binding variables: the row's item and whether it is selected. Subclasses fill these
 * variables in and push them onto the views.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.presentation.screens.wallet.hyperwallet.createUser.americanState.items.AmericanStateItem;

public abstract class AmericanStateItemBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton selection;

  @NonNull
  public final TextView text;

  /**
   * This is the row's model. Its state's name is shown as the text, and a click on the row is
   * passed to it.
   */
  protected AmericanStateItem mItem;

  /**
   * This drives the radio button's checked state. It is a primitive, so it defaults to false until
   * it is set.
   */
  protected boolean mSelected;

  protected AmericanStateItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton selection, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selection = selection;
    this.text = text;
  }
}
