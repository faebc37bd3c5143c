/*
 * Lets implementers of TextWatcher override only onTextChanged and afterTextChanged.
 */
package io.amuse.android.presentation.listeners

import android.text.TextWatcher

interface TextChangeListener : TextWatcher {

    /**
     * Deliberately empty, so before-change events are ignored by default.
     */
    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
    }
}
