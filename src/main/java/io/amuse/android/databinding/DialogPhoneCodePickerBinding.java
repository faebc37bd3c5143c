/*
 * Holds the views of a picker dialog: a text input, a PhoneCodeRecyclerView list and a TextView.
 * The protected constructor stores each one in a public final field next to the root view.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import io.amuse.android.presentation.custom.views.PhoneCodeRecyclerView;

public abstract class DialogPhoneCodePickerBinding extends ViewDataBinding {

  /**
   * The EditText named inputCountry. This class adds no listener to it.
   */
  public final EditText inputCountry;

  public final PhoneCodeRecyclerView rvPhoneCode;

  public final TextView txtNoResults;

  protected DialogPhoneCodePickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText inputCountry, PhoneCodeRecyclerView rvPhoneCode,
      TextView txtNoResults) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputCountry = inputCountry;
    this.rvPhoneCode = rvPhoneCode;
    this.txtNoResults = txtNoResults;
  }
}
