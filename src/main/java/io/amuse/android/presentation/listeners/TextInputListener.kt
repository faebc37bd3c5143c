package io.amuse.android.presentation.listeners

import android.text.Editable
import android.widget.EditText
import io.reactivex.ObservableOnSubscribe

object TextInputListener {
    /**
     * Each subscription adds a new listener and removes it from the EditText when the
     * subscription is disposed.
     */
    fun watch(editText: EditText): ObservableOnSubscribe<String> {
        return ObservableOnSubscribe { emitter ->
            val watcher = object : TextChangeListener {
                override fun afterTextChanged(editable: Editable) {
                    emitter.onNext(editable.toString())
                }

                // Each edit emits once, from afterTextChanged.
                override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                }
            }
            editText.addTextChangedListener(watcher)
            emitter.setCancellable { editText.removeTextChangedListener(watcher) }
        }
    }
}
