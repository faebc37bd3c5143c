/*
 * Gives TextWatcher all three callbacks as empty bodies, so a subclass overrides only the one it
 * needs and inherits no-ops for the rest.
 */
package io.amuse.android.ui.custom.listeners;

import android.text.Editable;
import android.text.TextWatcher;

public class TextChangeListener implements TextWatcher {

  @Override
  public void afterTextChanged(Editable s) {

  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

}
