/*
 * Data binding adapters for InputTextUpdated that set its enabled and locked state, attach text
 * change callbacks, and bind android:text both ways to its inner inputEdit field. The watcher
 * adapter fires textAttrChanged on each change, so binding reads the text back through
 * getTextString. The text setter skips writes whose content is unchanged, so a value that was just
 * read back does not reset the field.
 */
package io.amuse.android.ui.custom.binders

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
import io.amuse.android.ui.custom.views.InputTextUpdated

@BindingAdapter("app:istEnabled")
fun InputTextUpdated.setEnabledState(isEnabled: Boolean?) {
    // A null binding value leaves the field enabled.
    this.isEnabled = isEnabled ?: true
}

@BindingAdapter("app:isLocked")
fun InputTextUpdated.setLockedState(isLocked: Boolean?) {
    // A null binding value means unlocked.
    this.setLocked(isLocked ?: false)
}

@BindingAdapter(
    value = ["beforeTextChanged", "onTextChanged", "afterTextChanged", "textAttrChanged"],
    requireAll = false
)
fun InputTextUpdated.setTextWatcher(
    before: BeforeTextChanged?,
    on: OnTextChanged?,
    after: AfterTextChanged?,
    textAttrChanged: InverseBindingListener?
) {
    val newValue: TextWatcher?
    if (before == null && after == null && on == null && textAttrChanged == null) {
        newValue = null
    } else {
        newValue = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                before?.beforeTextChanged(s, start, count, after)
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                on?.onTextChanged(s, start, before, count)
                // Notifying here lets two-way binding pull the new text on every keystroke.
                textAttrChanged?.onChange()
            }

            override fun afterTextChanged(s: Editable) {
                after?.afterTextChanged(s)
            }
        }
    }
    // Swap out the previously tracked watcher for the new one
    this.removeTextChangedListener(ListenerUtil.trackListener(this, newValue, R.id.textWatcher))
    if (newValue != null) {
        this.addTextChangedListener(newValue)
    }

}


@BindingAdapter("android:text")
fun InputTextUpdated.setText(text: CharSequence?) {
    val oldText = this.inputEdit.text ?: ""
    // The same object, or null against an empty field, needs no update.
    if (text === oldText || text == null && oldText.isEmpty()) {
        return
    }
    // Spanned text is compared with equals; other text is compared by its characters alone, so a
    // String "abc" against an Editable holding abc counts as unchanged.
    if (text is Spanned) {
        if (text == oldText) {
            return
        }
    } else if (!haveContentsChanged(text, oldText)) {
        return
    }
    this.inputEdit.setText(text)
}


@InverseBindingAdapter(attribute = "android:text")
fun InputTextUpdated.getTextString(): String {
    return inputEdit.text.toString()
}


/**
 * True when exactly one side is null, or the lengths or any character differ; for example "ab" and
 * "ac" differ at index 1.
 */
private fun haveContentsChanged(newText: CharSequence?, oldText: CharSequence): Boolean {
    if ((newText == null) != (oldText == null)) {
        return true
    } else if (newText == null) {
        return false
    }
    val length = newText.length
    if (length != oldText.length) {
        return true
    }
    for (i in 0 until length) {
        if (newText[i] != oldText[i]) {
            return true
        }
    }
    return false
}
