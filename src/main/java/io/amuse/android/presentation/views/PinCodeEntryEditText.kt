package io.amuse.android.presentation.views

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Entry field of a numeric verification code: digits only, at most [maxLength] of them
 * (android:maxLength in the layout, 6 by default).
 */
class PinCodeEntryEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle,
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private val maxLength: Int =
        attrs?.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", DEFAULT_LENGTH)
            ?: DEFAULT_LENGTH

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(maxLength))
    }

    private companion object {
        const val DEFAULT_LENGTH = 6
    }
}
