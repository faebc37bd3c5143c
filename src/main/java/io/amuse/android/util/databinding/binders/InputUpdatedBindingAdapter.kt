/*
 * Two-way data binding support for InputTextUpdatedView, whose text lives in its inner inputEdit
 * field. The android:text setter skips writes whose content has not changed, so an inverse-binding
 * round trip does not reset the field, and after a real change it clears the error when the view
 * asks for that. setTextWatcher wraps the bound callbacks and the inverse-binding listener in one
 * TextWatcher, tracked so each rebind replaces the previous watcher instead of stacking another.
 */
package io.amuse.android.util.databinding.binders

import android.annotation.SuppressLint
import android.text.Editable
import android.text.Spanned
import android.text.TextWatcher
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.ListenerUtil
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.library.baseAdapters.R
import io.amuse.android.presentation.custom.views.InputTextUpdatedView
import io.amuse.android.util.extension.moveCursorEnd

val InputTextUpdatedView.textString: String get() = binding.inputEdit.text.toString()

@SuppressLint("RestrictedApi")
@BindingAdapter("android:text")
fun InputTextUpdatedView.setText(text: CharSequence?) {
    val oldText: CharSequence = binding.inputEdit.text ?: ""
    // Reference-identical text is skipped outright, and null counts as equal to an empty field, so
    // binding null to an empty field does nothing.
    if (text !== oldText && (text != null || oldText.isNotEmpty())) {
        // Spanned text is compared with equals, so a change in spans alone still triggers a write;
        // plain text compares characters only, so the String "abc" against an Editable holding
        // "abc" counts as no change.
        if (text is Spanned) {
            if (text == oldText) {
                return  // No change in the spans, so don't set anything.
            }
        } else if (!text.haveContentsChanged(oldText)) {
            return  // No content changes, so don't set anything.
        }
        binding.inputEdit.setText(text)
        if (shouldRemoveErrorOnTextChanged()) {
            setError(null)
        }
    }
}

@BindingAdapter("errorMessage")
fun InputTextUpdatedView.setErrorMessage(errorMessage: String) {
    setError(errorMessage)
}

// Sets the text without notifying the change listeners and keeps the cursor at the end
@BindingAdapter("textMoveCursorEnd")
fun InputTextUpdatedView.setTextMoveCursorEnd(textToSet: String) {
    disableTextChangeListeners()
    setText(textToSet)
    val editText = binding.inputEdit
    editText.moveCursorEnd()
    enableTextChangeListeners()
}

@SuppressLint("RestrictedApi")
@BindingAdapter(
    value = ["beforeTextChanged", "onTextChanged", "afterTextChanged", "android:textAttrChanged"],
    requireAll = false)
fun InputTextUpdatedView.setTextWatcher(
    before: TextViewBindingAdapter.BeforeTextChanged?,
    start: TextViewBindingAdapter.OnTextChanged?,
    end: TextViewBindingAdapter.AfterTextChanged?,
    textAttrChanged: InverseBindingListener?) {
    var newValue: TextWatcher? = null
    // With no bound callbacks newValue stays null, so the old watcher is removed and nothing is
    // added.
    if (before != null || end != null || start != null || textAttrChanged != null) {
        val onChanged = start
        newValue = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                before?.beforeTextChanged(s, start, count, after)
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Only onTextChanged notifies the inverse binding; the bound before, on and after
                // callbacks are invoked from their matching methods.
                onChanged?.onTextChanged(s, start, before, count)
                textAttrChanged?.onChange()
            }

            override fun afterTextChanged(s: Editable) {
                end?.afterTextChanged(s)
            }
        }
    }
    // trackListener stores the new watcher under the textWatcher tag and returns the one stored
    // before, which is the one removed here.
    removeTextChangedListener(ListenerUtil.trackListener(this, newValue, R.id.textWatcher))
    if (newValue != null) {
        addTextChangedListener(newValue)
    }
}

/**
 * Null-aware character comparison: differing nullness counts as a change and two nulls do not;
 * otherwise lengths are compared, then each character, so "ab" against "ac" differs at index 1.
 */
private fun CharSequence?.haveContentsChanged(str: CharSequence?): Boolean {
    return if ((this == null) != (str == null)) {
        true
    } else if (this == null) {
        false
    } else {
        val length = this.length
        if (length != str!!.length) {
            true
        } else {
            for (i in 0 until length) {
                if (this[i] != str[i]) {
                    return true
                }
            }
            false
        }
    }
}
