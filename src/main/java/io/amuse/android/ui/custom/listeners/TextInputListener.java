package io.amuse.android.ui.custom.listeners;

import android.text.Editable;
import android.widget.EditText;

import io.reactivex.ObservableOnSubscribe;

public class TextInputListener {

  public static ObservableOnSubscribe<String> watch(EditText editText) {
    // The watcher never completes and is removed from the EditText when the subscription is
    // disposed.
    return emitter -> {
      // Each edit emits once, from afterTextChanged.
      TextChangeListener watcher = new TextChangeListener() {
        @Override
        public void afterTextChanged(Editable s) {
          emitter.onNext(s.toString());
        }
      };
      editText.addTextChangedListener(watcher);
      emitter.setCancellable(() -> editText.removeTextChangedListener(watcher));
    };
  }
}
