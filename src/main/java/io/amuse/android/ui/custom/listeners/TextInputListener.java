package io.amuse.android.ui.custom.listeners;

import android.text.Editable;
import android.widget.EditText;

import io.reactivex.ObservableOnSubscribe;

public class TextInputListener {

  public static ObservableOnSubscribe<String> watch(EditText editText) {
    // The watcher is never removed and never completes, so the EditText keeps emitting after
    // disposal.
    return emitter -> editText.addTextChangedListener(new TextChangeListener() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each edit emits twice, once here and once from afterTextChanged, with the same text.
        emitter.onNext(s.toString());
      }

      @Override
      public void afterTextChanged(Editable s) {
        emitter.onNext(s.toString());
      }
    });
  }
}
