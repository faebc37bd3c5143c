package io.amuse.android.presentation.helpers.base

import android.text.Editable
import android.text.TextWatcher

/**
 * Every callback defaults to doing nothing, so a watcher overrides only the ones it needs.
 */
interface BaseTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(s: Editable?) = Unit
}
