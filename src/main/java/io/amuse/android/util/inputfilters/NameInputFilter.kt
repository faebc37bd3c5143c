package io.amuse.android.util.inputfilters

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import io.amuse.android.util.extension.moveCursorEnd
import java.util.regex.Pattern

/**
 * Rejects an edit by restoring the previous text when the result would not be a valid name; only
 * edits that insert text are checked, so deletions always go through.
 */
open class NameInputFilter(private val input: EditText) : TextWatcher {
    private var beforeText: String = ""
    private var changedText: String = ""
    open val pattern: Pattern = Pattern.compile("^[\\p{L}-'\\\\\\s]*\$")
    open val disallowedSpecialCharactersAtStartOfTheString: Pattern = Pattern.compile("^[-']")

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        beforeText = s.toString()
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        changedText = s?.toString() ?: ""

        // setText below fires this watcher again with the earlier accepted text, so that nested
        // call does nothing.
        if (beforeText != changedText && count > 0) {
            if (startsWithAllowedSpecialChars()) {
                input.setText(beforeText)
                input.moveCursorEnd()
                return
            }
            if (!pattern.matcher(changedText.subSequence(start, start + count)).matches()) {
                input.setText(beforeText)
                input.moveCursorEnd()
            }
        }
    }

    override fun afterTextChanged(s: Editable?) = Unit

    open fun startsWithAllowedSpecialChars(): Boolean {
        // Only the first character typed into an empty field is checked, so "-" or "'" can still
        // appear at the start by pasting in front of existing text.
        if (beforeText.isEmpty() && disallowedSpecialCharactersAtStartOfTheString.matcher(changedText.take(1)).matches()) {
            return true
        }
        return false
    }
}
