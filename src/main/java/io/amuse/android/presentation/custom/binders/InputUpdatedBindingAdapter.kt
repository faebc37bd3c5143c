/*
 * Provides data-binding adapters for InputTextUpdatedView that route lock, enabled, text and
 * text-watcher attributes to the view and its inner inputEdit field. The text setter and the
 * inverse getter together give two-way binding on android:text. The watcher adapter fires the
 * textAttrChanged listener on each edit, and binding then reads the text back through
 * getTextString. setText skips writes whose contents already match, so this round trip does not
 * write the same text back again.
 */
package io.amuse.android.presentation.custom.binders

import android.text.Editable
import android.text.Spanned
import android.text.TextWatcher
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.ListenerUtil
import androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged
import androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged
import androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged
import io.amuse.android.R
import io.amuse.android.presentation.custom.views.InputTextUpdatedView
import io.amuse.android.util.extensions.moveCursorEnd

@BindingAdapter("android:locked", "android:lockRes", requireAll = false)
fun InputTextUpdatedView.setLockedState(lockState: Boolean?, lockRes: Boolean) {
    // A missing lock attribute counts as unlocked.
    setLocked(lockState ?: false, lockRes)
}

@BindingAdapter("android:enabled", requireAll = false)
fun InputTextUpdatedView.setEnabledState(enabled: Boolean?) {
    setEnabled(enabled ?: true)
}

@BindingAdapter(
    value = ["android:beforeTextChanged", "android:onTextChanged", "android:afterTextChanged", "android:textAttrChanged"],
    requireAll = false,
)
fun InputTextUpdatedView.setTextWatcher(
    before: BeforeTextChanged?,
    on: OnTextChanged?,
    after: AfterTextChanged?,
    textAttrChanged: InverseBindingListener?,
) {
    // With no callback bound, the watcher is null, so the previous watcher is removed and no new
    // one is added.
    val newValue: TextWatcher? =
        if (before == null && after == null && on == null && textAttrChanged == null) {
            null
        } else {
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    before?.beforeTextChanged(s, start, count, after)
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    on?.onTextChanged(s, start, before, count)
                    // Notifying the inverse listener here makes binding pull the new text through
                    // getTextString after every change.
                    if (textAttrChanged != null) {
                        textAttrChanged.onChange()
                    }
                }

                override fun afterTextChanged(s: Editable) {
                    after?.afterTextChanged(s)
                }
            }
        }
    // trackListener stores the new watcher under R.id.textWatcher and returns the one stored
    // before. Rebinding therefore replaces the watcher instead of stacking a second one.
    val oldValue: TextWatcher? = ListenerUtil.trackListener(this, newValue, R.id.textWatcher)
    removeTextChangedListener(oldValue)
    if (newValue != null) {
        addTextChangedListener(newValue)
    }
}

@BindingAdapter("android:text")
fun InputTextUpdatedView.setText(text: CharSequence?) {
    val oldText: CharSequence = binding.inputEdit.getText() ?: ""
    // The same instance, or null against empty text, needs no write; for example, null over ""
    // returns here.
    if (text === oldText || text == null && oldText.isEmpty()) {
        return
    }

    // Spanned text is compared with equals so that span changes still count. Plain text is
    // compared character by character, so a String with the same characters as the current
    // Editable is skipped.
    if (text is Spanned) {
        if (text == oldText) {
            return  // No change in the spans, so don't set anything.
        }
    } else if (!haveContentsChanged(text, oldText)) {
        return  // No content changes, so don't set anything.
    }

    binding.inputEdit.setText(text)

    // The error is cleared only after a real text change, and only when
    // shouldRemoveErrorOnTextChanged allows it.
    if (shouldRemoveErrorOnTextChanged()) {
        setError(null)
    }
}

@InverseBindingAdapter(attribute = "android:text")
fun InputTextUpdatedView.getTextString(): String {
    return "${binding.inputEdit.text}"
}

private fun haveContentsChanged(newText: CharSequence?, oldText: CharSequence?): Boolean {
    // Exactly one null counts as changed and both null as unchanged. For example, "abc" against
    // "abd" has equal length and differs at index 2, so the result is true.
    if ((newText == null) != (oldText == null)) {
        return true
    } else if (newText == null) {
        return false
    }
    val length = newText.length
    if (length != oldText!!.length) {
        return true
    }
    for (i in 0 until length) {
        if (newText[i] != oldText[i]) {
            return true
        }
    }
    return false
}

fun InputTextUpdatedView.setErrorMessage(errorMessage: String) {
    setError(errorMessage)
}

fun InputTextUpdatedView.setTextMoveCursorEnd(textToSet: String) {
    // Text-change listeners are switched off around the write, so this programmatic text does not
    // reach them. They are switched back on after the cursor is moved to the end.
    disableTextChangeListeners()
    setText(textToSet)
    val input = binding.inputEdit
    input.moveCursorEnd()
    enableTextChangeListeners()
}
