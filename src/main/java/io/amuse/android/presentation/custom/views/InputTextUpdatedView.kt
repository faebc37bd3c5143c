/*
 * Provides a labelled text field that reads its hint, text, extra info, input mode, indicator
 * style, colour choice and text size from XML attributes and applies them once inflation finishes.
 * It registers itself as the edit field's TextWatcher and forwards each callback to its own map of
 * watchers, and each watcher can be switched off without being removed. The error and the
 * extra-info text share one place: showing an error hides the extra text, and clearing the error
 * shows it again if extra info is set. The view saves and restores its own state in a Bundle.
 */
package io.amuse.android.presentation.custom.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.SparseArray
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import io.amuse.android.R
import io.amuse.android.databinding.ViewInputWithLabelBinding
import io.amuse.android.util.UtilSydalio
import io.amuse.android.util.inputfilters.ArtistNameInputFilter
import io.amuse.android.util.inputfilters.NameInputFilter
import java.util.HashMap

class InputTextUpdatedView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, set, defStyle), TextWatcher {
    /**
     * Inflating with attachToParent true makes the layout's views children of this FrameLayout.
     */
    val binding =
        ViewInputWithLabelBinding.inflate(LayoutInflater.from(context), this, true)
    @JvmField
    val inputEdit = binding.inputEdit
    private var hint: String? = null
    private var text: String? = null
    private var extraInfo: String? = null
    /**
     * Attribute code picked by the switch in onFinishInflate; codes outside -1..11 leave the edit
     * field's own settings.
     */
    private var inputType = 0
    /**
     * Code 3 means locked; 1, 2, 4 and 5 pick specific backgrounds; any other value gets the plain
     * underline.
     */
    private var indicatorType = 0
    private var removeErrorOnTextChange: Boolean = false
    /**
     * Zero selects the default drawables; any non-zero value selects the yellow variants.
     */
    private var defaultColor = 0
    /**
     * Pixel size; 0 keeps the size from the layout.
     */
    private var textSize = 0
    private var isGreyedOut = false
    private var isLocked = false
    /**
     * Value true means the watcher is enabled. A HashMap does not keep registration order, so
     * watchers are called in no fixed order.
     */
    private var textChangeListeners: MutableMap<TextWatcher, Boolean>? = null
    /**
     * Read from the label once during init; setError does not write to it.
     */
    var error: String

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // The array is recycled in the finally block even if reading an attribute throws.
        val array = context.theme.obtainStyledAttributes(
            set,
            R.styleable.InputTextUpdated,
            defStyle,
            0
        )
        try {
            hint =
                UtilSydalio.getStringRes(context, array, R.styleable.InputTextUpdated_hint)
            text = UtilSydalio.getStringRes(context, array, R.styleable.InputTextUpdated_text)
            extraInfo =
                UtilSydalio.getStringRes(context, array, R.styleable.InputTextUpdated_extraInfo)
            inputType = array.getInt(R.styleable.InputTextUpdated_inputType, 0)
            indicatorType = array.getInt(R.styleable.InputTextUpdated_indicator, 0)
            removeErrorOnTextChange =
                array.getBoolean(R.styleable.InputTextUpdated_removeErrorOnTextChange, false)
            defaultColor = array.getInt(R.styleable.InputTextUpdated_defaultColor, 0)
            textSize =
                array.getDimensionPixelSize(R.styleable.InputTextUpdated_textSize, 0)
        } finally {
            array.recycle()
        }
        // The map must exist before onFinishInflate registers this view as the edit field's
        // watcher.
        textChangeListeners = HashMap()
        error = binding.inputLabel.error.toString()
    }
    /**
     * The value is stored even when it is not positive, so a saved 0 leaves the font size as it is
     * on restore.
     */
    private fun setTextSize(textSize: Int) {
        this.textSize = textSize
        if (this.textSize > 0) binding.inputEdit.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            textSize.toFloat()
        )
    }
    val btnAreaRight: FrameLayout = binding.btnAreaRight

    /**
     * Adding the same watcher again keeps one entry and sets it back to enabled.
     */
    fun addTextChangedListener(watcher: TextWatcher) {
        textChangeListeners!![watcher] = true
    }

    override fun afterTextChanged(s: Editable) {
        // Only this callback clears the error, whether or not any watcher is registered.
        if (textChangeListeners != null) {
            for (watcher in textChangeListeners!!.keys) {
                val enable = textChangeListeners!![watcher]
                if (enable != null && enable) watcher.afterTextChanged(s)
            }
        }
        // Example: with the flag on and an error shown, typing one character calls setError(null),
        // which hides the error and shows the extra text if there is one.
        if (removeErrorOnTextChange) {
            if (binding.inputLabel.error != null) setError(null)
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        if (textChangeListeners != null && !textChangeListeners!!.isEmpty()) {
            for (watcher in textChangeListeners!!.keys) {
                val enable = textChangeListeners!![watcher]
                if (enable != null && enable) watcher.beforeTextChanged(s, start, count, after)
            }
        }
    }

    /**
     * Flags are cleared but entries stay, so enableTextChangeListeners brings the same watchers
     * back; watchers added later start out enabled.
     */
    fun disableTextChangeListeners() {
        for (watcher in textChangeListeners!!.keys) {
            textChangeListeners!![watcher] = false
        }
    }

    // Child views keep no separate state; this view saves and restores it itself.
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        dispatchThawSelfOnly(container)
    }

    /**
     * Every instance inflates the same layout, so its child views share IDs; saving only this view
     * keeps those IDs from clashing in the container.
     */
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        dispatchFreezeSelfOnly(container)
    }

    fun enableTextChangeListeners() {
        for (watcher in textChangeListeners!!.keys) {
            textChangeListeners!![watcher] = true
        }
    }

    /**
     * Returns the untrimmed text; null only when the edit field has no Editable.
     */
    fun getText(): String? =
        if (binding.inputEdit.text != null) binding.inputEdit.text.toString() else null
    val trimmedText: String?
        get() {
            if (binding.inputEdit.text == null) return null
            val `val` = binding.inputEdit.text.toString()
            // Drop leading and trailing characters up to and including the space character.
            var len = `val`.length - 1
            var st = 0
            var startFound = false
            while (st <= len) {
                // Checks the front index until the first visible character is found, then checks
                // the back index.
                val first = if (!startFound) st else len
                if (`val`[first] <= ' ') {
                    if (!startFound) st++ else len--
                } else {
                    if (!startFound) startFound = true else break
                }
            }
            // Example: "  ab c \n" moves st from 0 to 2, then len drops past '\n' and ' ' and
            // stops at 'c', giving "ab c". An empty or all-whitespace text ends with st equal to
            // len + 1, which gives "".
            return `val`.subSequence(st, len + 1).toString()
        }

    fun hasExtra(): Boolean {
        return !TextUtils.isEmpty(extraInfo)
    }

    /**
     * Text is set before this view is added as a watcher, so the initial text reaches no
     * registered watcher and clears no error.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        setText(text)
        setExtra(extraInfo)
        setHint(hint)
        setTextSize(textSize)
        // Code 3 goes through setLocked, so the field is also disabled as well as restyled.
        if (indicatorType == 3) {
            setLocked(true, isGreyedOut)
        } else {
            setIndicatorType(indicatorType)
        }
        binding.inputEdit.addTextChangedListener(this)
        // Codes 7 and 8 only set filters and keep the current input type. Assigning filters
        // replaces any filters set in the layout. Code 6 limits input to four digits.
        when (this.inputType) {
            -1 -> binding.inputEdit.setInputType(InputType.TYPE_NULL)
            0 -> binding.inputEdit.setInputType(
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            )
            1 -> {
                binding.inputEdit.setInputType(
                    InputType.TYPE_CLASS_TEXT or
                            InputType.TYPE_TEXT_FLAG_CAP_WORDS or
                            InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                )
                // This watcher is attached directly to the edit field, so
                // disableTextChangeListeners does not affect it. The same is true for the watcher
                // added for code 11.
                binding.inputEdit.addTextChangedListener(NameInputFilter(binding.inputEdit))
            }
            2 -> binding.inputEdit.setInputType(
                InputType.TYPE_CLASS_TEXT or
                        InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS or
                        InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
            )
            3 -> {
                binding.inputEdit.setInputType(
                    InputType.TYPE_CLASS_TEXT or
                            InputType.TYPE_TEXT_VARIATION_PASSWORD
                )
                binding.inputLabel.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
            }
            4 -> binding.inputEdit.setInputType(InputType.TYPE_CLASS_PHONE)
            5 -> binding.inputEdit.setInputType(
                InputType.TYPE_CLASS_TEXT or
                        InputType.TYPE_TEXT_FLAG_CAP_WORDS or
                        InputType.TYPE_TEXT_FLAG_AUTO_CORRECT
            )
            6 -> {
                binding.inputEdit.setInputType(InputType.TYPE_CLASS_NUMBER)
                binding.inputEdit.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(4))
            }
            7 -> binding.inputEdit.filters =
                arrayOf<InputFilter>(InputFilter.LengthFilter(120), InputFilter.AllCaps())
            8 -> binding.inputEdit.filters =
                arrayOf<InputFilter>(InputFilter.LengthFilter(120))
            9 -> binding.inputEdit.setInputType(
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            )
            10 -> binding.inputEdit.setInputType(
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
            )
            11 -> {
                binding.inputEdit.setInputType(
                    InputType.TYPE_CLASS_TEXT or
                            InputType.TYPE_TEXT_FLAG_CAP_WORDS or
                            InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                )
                binding.inputEdit.addTextChangedListener(ArtistNameInputFilter(binding.inputEdit))
            }
            else -> {}
        }
    }

    /**
     * Only a Bundle, as built by onSaveInstanceState, is restored; any other state is ignored.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is Bundle) {
            val bundle = state
            var parcelable: Parcelable? = null
            // The typed getParcelable overload exists from API 33 onward. Because the test is
            // strictly greater, API 33 itself takes the untyped branch.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                parcelable = bundle.getParcelable("super", Parcelable::class.java)
            } else {
                parcelable = bundle.getParcelable("super")
                if (parcelable !is Parcelable) {
                    parcelable = null
                }
            }
            super.onRestoreInstanceState(parcelable)
            // setText fires the edit field's watchers, including this view. If
            // removeErrorOnTextChange is on, it clears any error, so the saved error must be
            // applied after it.
            setText(bundle.getString(STATE_TEXT))
            setHint(bundle.getString(STATE_HINT))
            setError(bundle.getString(STATE_ERROR))
            setExtra(bundle.getString(STATE_EXTRA))
            setGreyedOut(bundle.getBoolean(STATE_IS_GREYED_OUT))
            setLocked(bundle.getBoolean(STATE_IS_LOCKED), isGreyedOut)
            setTextSize(bundle.getInt(STATE_TEXT_SIZE))
            indicatorType = bundle.getInt(STATE_INDICATOR)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        bundle.putParcelable("super", super.onSaveInstanceState())
        // Taken from the edit field rather than the text field, so text the user typed is kept.
        bundle.putString(STATE_TEXT, binding.inputEdit.getText().toString())
        bundle.putString(STATE_HINT, hint)
        bundle.putString(
            STATE_ERROR,
            if (binding.inputLabel.error == null) null else binding.inputLabel.error.toString()
        )
        // An empty extra text is saved as "", and setExtra hides the extra view for it on restore.
        bundle.putString(STATE_EXTRA, binding.inputExtra.text.toString())
        bundle.putInt(STATE_INDICATOR, indicatorType)
        bundle.putInt(STATE_DEFAULT_COLOR, defaultColor)
        bundle.putInt(STATE_TEXT_SIZE, textSize)
        bundle.putBoolean(STATE_IS_LOCKED, isLocked)
        bundle.putBoolean(STATE_IS_GREYED_OUT, isGreyedOut)
        return bundle
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (textChangeListeners != null && !textChangeListeners!!.isEmpty()) {
            for (watcher in textChangeListeners!!.keys) {
                val enable = textChangeListeners!![watcher]
                if (enable != null && enable) watcher.onTextChanged(s, start, before, count)
            }
        }
    }

    /**
     * A null or unregistered listener removes nothing.
     */
    fun removeTextChangedListener(listener: TextWatcher?) {
        if (textChangeListeners != null && !textChangeListeners!!.isEmpty()) {
            val wasEnabled = textChangeListeners!!.remove(listener)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        binding.inputLabel.isEnabled = enabled
        binding.inputEdit.isEnabled = enabled
    }

    /**
     * Takes a string resource id.
     */
    fun setError(error: Int) {
        setError(context.getString(error))
    }

    @JvmName("setError1")
    fun setError(error: String?) {
        // Null or "" clears the error; the extra text comes back only when hasExtra is true.
        if (TextUtils.isEmpty(error)) {
            binding.inputLabel.isErrorEnabled = false
            binding.inputLabel.error = null
            if (!hasExtra()) return
            binding.inputExtra.visibility = VISIBLE
        } else {
            binding.inputLabel.isErrorEnabled = true
            binding.inputLabel.error = error
            binding.inputExtra.visibility = GONE
        }
    }

    fun setExtra(extra: String?) {
        extraInfo = extra
        binding.inputExtra.text = extraInfo
        binding.inputExtra.visibility = if (TextUtils.isEmpty(extraInfo)) GONE else VISIBLE
    }
    /**
     * Always applies the locked background (code 3), even for false. It does not disable the field
     * or change isLocked.
     */
    fun setGreyedOut(greyedOut: Boolean) {
        isGreyedOut = greyedOut
        setIndicatorType(3)
    }

    fun setHint(hint: String?) {
        this.hint = hint
        binding.inputLabel.hint = hint
    }

    /**
     * The argument only chooses the background and is not stored, so setLocked(false, ...) returns
     * to the stored indicatorType.
     */
    fun setIndicatorType(indicatorType: Int) {
        var background: Drawable? = null
        when (indicatorType) {
            1 -> background =
                ContextCompat.getDrawable(
                    context,
                    if (defaultColor == 0) R.drawable.selector_outline_bottom_edit else R.drawable.selector_outline_bottom_edit_yellow
                )
            2 -> background =
                ContextCompat.getDrawable(
                    context,
                    if (defaultColor == 0) R.drawable.selector_outline_bottom_expandable else R.drawable.selector_outline_bottom_expandable_yellow
                )
            4 -> background =
                ContextCompat.getDrawable(
                    context,
                    if (defaultColor == 0) R.drawable.selector_outline_bottom_edit_pro else R.drawable.selector_outline_bottom_edit_pro_yellow
                )
            5 -> background =
                ContextCompat.getDrawable(
                    context,
                    if (defaultColor == 0) R.drawable.selector_outline_bottom_expandable_pro else R.drawable.selector_outline_bottom_expandable_pro_yellow
                )
            // Only this case sets the text colour; no other case resets it to the default.
            3 -> if (isGreyedOut) {
                binding.inputEdit.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.grey_3
                    )
                )
                background =
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.outline_bottom_grey_with_lock
                    )
            } else {
                background =
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.selector_outline_bottom_locked
                    )
            }
            else -> background =
                ContextCompat.getDrawable(
                    context,
                    if (defaultColor == 0) R.drawable.selector_outline_bottom else R.drawable.selector_outline_bottom_yellow
                )
        }
        if (background != null) {
            // mutate gives this view its own drawable state, so changes do not spread to other
            // views using the same resource.
            background.mutate()
            binding.inputEdit.background = background
        }
    }

    /**
     * Unlocking restores the background for the stored indicatorType and re-enables only the edit
     * field.
     */
    fun setLocked(isLocked: Boolean, isGreyedOut: Boolean) {
        this.isLocked = isLocked
        this.isGreyedOut = isGreyedOut
        if (isLocked) {
            setIndicatorType(3)
            binding.inputEdit.isEnabled = false
        } else {
            setIndicatorType(indicatorType)
            binding.inputEdit.isEnabled = true
        }
    }

    /**
     * With focus in touch mode off, a tap goes to the listener instead of focusing the field.
     */
    fun setNonFocusClickListener(clickListener: OnClickListener?) {
        binding.inputEdit.isFocusableInTouchMode = false
        binding.inputEdit.setOnClickListener(clickListener)
    }
    fun setRemoveErrorOnTextChange(removeErrorOnTextChange: Boolean) {
        this.removeErrorOnTextChange = removeErrorOnTextChange
    }
    fun setSelection(index: Int) {
        binding.inputEdit.setSelection(index)
    }

    fun selectEnd() {
        // A missing Editable selects position 0.
        binding.inputEdit.setSelection(binding.inputEdit.text?.length ?: 0)
    }

    fun setText(text: Int) {
        setText(context.getString(text))
    }

    /**
     * After inflation this fires all enabled watchers, and may clear the error when
     * removeErrorOnTextChange is on.
     */
    fun setText(text: String?) {
        this.text = text
        binding.inputEdit.setText(this.text)
    }

    fun shouldRemoveErrorOnTextChanged(): Boolean {
        return removeErrorOnTextChange
    }

    companion object {
        /**
         * Bundle keys used by onSaveInstanceState and onRestoreInstanceState.
         */
        private const val STATE_TEXT = "mInputEdit"
        private const val STATE_HINT = "mInputEditHint"
        private const val STATE_ERROR = "mInputError"
        private const val STATE_EXTRA = "mInputExtraInfo"
        private const val STATE_INDICATOR = "hasIndicator"
        private const val STATE_DEFAULT_COLOR = "defaultColor"
        private const val STATE_TEXT_SIZE = "textSize"
        private const val STATE_IS_LOCKED = "isLocked"
        private const val STATE_IS_GREYED_OUT = "isGreyedOut"
    }
}
