package io.amuse.android.presentation.helpers.base

import android.text.TextWatcher

/**
 * Only onTextChanged gets a default; the before and after callbacks must still be implemented.
 */
interface BaseTextWatcher : TextWatcher {
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
}
