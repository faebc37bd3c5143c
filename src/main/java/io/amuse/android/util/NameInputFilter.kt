package io.amuse.android.util

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import com.sydalio.android.Sydalio

import io.amuse.android.util.extensions.moveCursorEnd

import java.util.regex.Pattern

// Reverts added text that contains characters not allowed in a name.
class NameInputFilter(private val input: EditText) : TextWatcher {

    /**
     * Letters, hyphen, dot, comma, apostrophe, backslash and whitespace are allowed; an empty
     * string matches.
     */
    private val pattern = Pattern.compile("^[\\p{L}-.,'\\\\\\s]*$")
    private var beforeText: String = ""
    private var changedText: String = ""

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
        beforeText = sequence.toString()
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        changedText = sequence?.toString() ?: ""
        if (beforeText != changedText) {
            // Only edits that insert text are checked, so deletions always go through.
            if (count > 0) {
                if (!pattern.matcher(changedText.subSequence(start, start + count)).matches()) {
                    // The revert fires this watcher again with the earlier accepted text, so it
                    // does not recurse.
                    Sydalio.setText(input, beforeText)
                    input.moveCursorEnd()
                }
            }
        }
    }

    override fun afterTextChanged(editable: Editable?) {}
}
