package io.amuse.android.presentation.listeners

import android.text.Editable
import android.widget.EditText
import io.reactivex.ObservableOnSubscribe

object TextInputListener {
    /**
     * Each subscription adds a new listener and never removes it, so the EditText keeps it after
     * disposal.
     */
    fun watch(editText: EditText): ObservableOnSubscribe<String> {
        return ObservableOnSubscribe { emitter ->
            editText.addTextChangedListener(object : TextChangeListener {
                override fun afterTextChanged(editable: Editable) {
                    emitter.onNext(editable.toString())
                }

                // Each edit emits twice, here and in afterTextChanged, with the same text, so
                // subscribers see duplicates unless they filter them.
                override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                    emitter.onNext(charSequence.toString())
                }
            })
        }
    }
}
