/*
 * Combines a labeled text field, its edit box and an extra-info line into one view that XML
 * attributes configure. init reads the attributes into fields, and onFinishInflate applies them in
 * a fixed order: text, extra, hint, size, background, then the input type. The view registers
 * itself as the edit box's only TextWatcher from this class and forwards each callback to a map of
 * outside watchers that can be paused without being removed. State is saved and restored as one
 * Bundle, and the child views never save their own state.
 */
package io.amuse.android.presentation.custom.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sydalio.android.Sydalio;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.amuse.android.R;
import io.amuse.android.util.UtilSydalio;
import io.amuse.android.util.inputfilters.ArtistNameInputFilter;
import io.amuse.android.util.inputfilters.NameInputFilter;

import java.util.HashMap;
import java.util.Map;

/**
 * FLOWS:
 * - setting text from Sydalio/String XML: setText(...) -> text variable
 * - onStateRestored: setText(bundle...)
 */

public class InputTextUpdated extends FrameLayout implements TextWatcher {

    /**
     * Holds the raw attribute value until onFinishInflate applies it; after that it tracks the
     * last value passed to setHint.
     */
    private String hint;
    private String text;
    private String extraInfo;
    /**
     * Read once from XML and used only by the switch in onFinishInflate; it is not saved in the
     * Bundle.
     */
    private int inputType;
    /**
     * Background kind used by setIndicatorType; the value 3 means locked, and setLocked(false)
     * falls back to this field.
     */
    private int indicatorType;
    /**
     * Zero selects the plain backgrounds, and any other value selects the "_green" variants in
     * setIndicatorType.
     */
    private int defaultColor;
    private int textSize;
    private boolean removeErrorOnTextChange;

    public TextInputEditText inputEdit;
    TextInputLayout inputLabel;
    TextView inputExtra;
    /**
     * Maps each outside watcher to whether it is active. Because it is a HashMap, a watcher added
     * twice is stored once, and the call order is not defined.
     */
    private Map<TextWatcher, Boolean> textChangeListeners;
    private boolean isLocked;
    private boolean isGreyedOut;

    public InputTextUpdated(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    /**
     * Runs from the constructor before any children from XML are added. It only reads attributes
     * into fields, and onFinishInflate applies them once the inflated views exist.
     */
    protected void init(Context context, AttributeSet attrs, int defStyleAttr) {
        View v = LayoutInflater.from(context).inflate(R.layout.input_text_new, this);
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        inputEdit = v.findViewById(R.id.et);
        inputLabel = v.findViewById(R.id.et_sl);
        inputExtra = v.findViewById(R.id.inputExtra);
        FrameLayout mainFrame = v.findViewById(R.id.container);

        // The TypedArray is recycled in finally, so it is released even if reading a string
        // resource throws.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.InputTextUpdated, defStyleAttr, 0);
        try {
            hint = UtilSydalio.getStringRes(context, typedArray, R.styleable.InputTextUpdated_inputHint);
            text = UtilSydalio.getStringRes(context, typedArray, R.styleable.InputTextUpdated_inputText);
            extraInfo = UtilSydalio.getStringRes(context, typedArray, R.styleable.InputTextUpdated_inputExtra);

            inputType = typedArray.getInt(R.styleable.InputTextUpdated_inputType, 0);
            indicatorType = typedArray.getInt(R.styleable.InputTextUpdated_indicatorType, 0);
            removeErrorOnTextChange = typedArray.getBoolean(R.styleable.InputTextUpdated_inputRemoveErrorOnTextChange, false);
            defaultColor = typedArray.getInt(R.styleable.InputTextUpdated_defaultColor, 0);
            textSize = typedArray.getDimensionPixelSize(R.styleable.InputTextUpdated_inputTextSize, 0);
        } finally {
            typedArray.recycle();
        }

        // Created last here, but every listener method below runs only after construction, so it
        // is never null in practice.
        textChangeListeners = new HashMap<>();
    }



    @Override
    protected Parcelable onSaveInstanceState() {
        // Keys are fixed strings, so onRestoreInstanceState must read them with the same
        // spellings.
        Bundle bundle = new Bundle();
        bundle.putParcelable("super", super.onSaveInstanceState());
        // The live edit-box content is saved rather than the text field, so typing done since the
        // last setText is kept.
        bundle.putString("mInputEdit", inputEdit.getText().toString());
        bundle.putString("mInputEditHint", hint);
        CharSequence error = inputLabel.getError();
        // Null stays null, and setError treats null as "no error" on restore.
        bundle.putString("mInputError", error == null ? null : error.toString());
        bundle.putString("mInputExtraInfo", inputExtra.getText().toString());
        bundle.putInt("hasIndicator", indicatorType);
        bundle.putInt("defaultColor", defaultColor);
        bundle.putInt("textSize", textSize);
        bundle.putBoolean("isLocked", isLocked);
        bundle.putBoolean("isGreyedOut", isGreyedOut);

        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            super.onRestoreInstanceState(bundle.getParcelable("super"));
            // The restored text goes through setText, so the outside watchers fire for it.
            setText(bundle.getString("mInputEdit"));
            setHint(bundle.getString("mInputEditHint"));
            setError(bundle.getString("mInputError"));
            setExtra(bundle.getString("mInputExtraInfo"));
            // Runs before setLocked because setLocked is passed the isGreyedOut field, which this
            // call has just set, so the saved greyed flag decides the locked background.
            setGreyedOut(bundle.getBoolean("isGreyedOut"));
            setLocked(bundle.getBoolean("isLocked"), isGreyedOut);
            setTextSize(bundle.getInt("textSize"));
            indicatorType = bundle.getInt("hasIndicator");
        }
    }

    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        // Each instance inflates the same layout, so child ids repeat across instances. Freezing
        // only this view keeps those children from overwriting one another's state in the shared
        // container; the Bundle above carries everything instead.
        dispatchFreezeSelfOnly(container);
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        dispatchThawSelfOnly(container);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Applied here because the inflated views did not exist when init read these values.
        setText(text);  // to set Sydalio string
        setExtra(extraInfo);    // to set Sydalio string
        setHint(hint);  // to set Sydalio string
        setTextSize(textSize);

        // Type 3 locks the field, which also disables the edit box. isGreyedOut is still false at
        // this point, so the plain locked background is used.
        if (indicatorType == 3) {
            setLocked(true, isGreyedOut);
        }
        else
            setIndicatorType(indicatorType);

        // Registered after setText(text), so the initial text does not reach the outside watchers
        // or the removeErrorOnTextChange check.
        this.inputEdit.addTextChangedListener(this);

        // A value not listed here leaves whatever input type the layout defines.
        switch (inputType) {
            // None
            case -1: {
                inputEdit.setInputType(InputType.TYPE_NULL);
                break;
            }
            // Default
            case 0: {
                inputEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                break;
            }
            // Name
            case 1: {
                inputEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME | InputType.TYPE_TEXT_FLAG_CAP_WORDS);

                // This watcher is attached straight to the edit box, not to textChangeListeners,
                // so disableTextChangeListeners never pauses it.
                inputEdit.addTextChangedListener(new NameInputFilter(inputEdit));

                break;
            }
            // Email
            case 2: {
                inputEdit.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            }
            // Password
            case 3: {
                inputEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                inputLabel.setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE);
                break;
            }
            // Number
            case 4: {
                inputEdit.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            }
            // Capitalized words with auto-correct
            case 5: {
                inputEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS | InputType.TYPE_TEXT_FLAG_AUTO_CORRECT);
                break;
            }
            // Release year
            case 6: {
                inputEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                // setFilters replaces every filter already on the edit box. Here it caps input at
                // 4 characters, so typing "20245" keeps only "2024".
                inputEdit.setFilters(new InputFilter[] {new InputFilter.LengthFilter(4)});
                break;
            }
            // UPC
            case 7: {
                // Sets filters but no input type, so the layout's type stays. Letters are
                // upper-cased as they are typed, and input stops at 12 characters.
                inputEdit.setFilters(new InputFilter[]{
                        new InputFilter.LengthFilter(12),
                        new InputFilter.AllCaps()
                });
                break;
            }
            case 8: {
                inputEdit.setFilters(new InputFilter[]{
                        new InputFilter.LengthFilter(120)   // MAX length of all UPCs in an album
                });
                break;
            }
            // Multi-line text
            case 9: {
                inputEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                break;
            }
            // ISRC
            case 10: {
                inputEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                break;
            }
            // ARTIST NAME
            case 11: {
                inputEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
                inputEdit.addTextChangedListener(new ArtistNameInputFilter(inputEdit));

                break;
            }
        }
    }


    /**
     * The string comes from Sydalio, not directly from resources, so translated overrides apply.
     */
    public void setError(int stringId) {
        // A string that resolves to empty or null clears the error, as in the String overload.
        setError(Sydalio.getStringNoDefaultValue(getContext(), stringId));
    }

    public void setError(String error) {
        // Null or "" removes the error and disables its space in the layout. The extra line comes
        // back only if extraInfo is non-empty.
        if (TextUtils.isEmpty(error)) {
            inputLabel.setErrorEnabled(false);
            inputLabel.setError(null);

            if (hasExtra())
                inputExtra.setVisibility(View.VISIBLE);
        }
        else {
            inputLabel.setErrorEnabled(true);
            inputLabel.setError(error);
            // While an error shows, the extra line is hidden so only one message sits under the
            // field.
            inputExtra.setVisibility(View.GONE);
        }
    }

    public String getError() {
        // Returns "" instead of null when no error is set, so callers can compare without a null
        // check.
        if (inputLabel != null && inputLabel.getError() != null)
            return inputLabel.getError().toString();

        return "";
    }

    public void setExtra(String extra) {
        this.extraInfo = extra;
        // The text is set through Sydalio, and visibility follows the stored value: empty or null
        // hides the line.
        Sydalio.setText(inputExtra, this.extraInfo);   // String XML or Sydalio

        if (TextUtils.isEmpty(this.extraInfo))
            inputExtra.setVisibility(GONE);
        else
            inputExtra.setVisibility(View.VISIBLE);
    }

    public void setRemoveErrorOnTextChange(boolean removeErrorOnTextChange) {
        this.removeErrorOnTextChange = removeErrorOnTextChange;
    }

    public void setIndicatorType(int type) {
        Drawable drawable;
        // Types 1, 2, 4 and 5 and the default pick between a plain and a "_green" background by
        // defaultColor. Types 3 and 6 ignore defaultColor.
        switch (type) {
            case 3: {
                if (isGreyedOut) {
                    drawable = ContextCompat.getDrawable(getContext(), R.drawable.input_background_greyed_out);
                    // The greyed text color is set only on this path.
                    inputEdit.setTextColor(getResources().getColor(R.color.color_button_text_greyed_out_dark));
                }
                else
                    drawable = ContextCompat.getDrawable(getContext(), R.drawable.input_background_locked);

                break;
            }
            case 2: {
                if (defaultColor == 0)
                    drawable = ContextCompat.getDrawable(getContext(), R.drawable.input_background_unresolved_error);
                else
                    drawable = ContextCompat.getDrawable(getContext(), R.drawable.input_background_unresolved_error_green);

                break;
            }
            case 4: {
                if (defaultColor == 0)
                    drawable = ContextCompat.getDrawable(getContext(), R.drawable.input_background_info);
                else
                    drawable = ContextCompat.getDrawable(getContext(), R.drawable.input_background_info_green);

                break;
            }
            case 1: {
                if (defaultColor == 0)
                    drawable = ContextCompat.getDrawable(getContext(), R.drawable.input_background_error);
                else
                    drawable = ContextCompat.getDrawable(getContext(), R.drawable.input_background_error_green);

                break;
            }
            case 5: {
                if (defaultColor == 0)
                    drawable = ContextCompat.getDrawable(getContext(), R.drawable.input_background_warning);
                else
                    drawable = ContextCompat.getDrawable(getContext(), R.drawable.input_background_warning_green);

                break;
            }

            case 6: {
                drawable = ContextCompat.getDrawable(getContext(), R.drawable.input_background_connected);
                break;
            }
            default: {
                if (defaultColor == 0)
                    drawable = ContextCompat.getDrawable(getContext(), R.drawable.input_background_normal);
                else
                    drawable = ContextCompat.getDrawable(getContext(), R.drawable.input_background_normal_green);
            }
        }

        // If the drawable cannot be loaded, the current background stays. mutate() gives this view
        // its own drawable state, so changes to it do not reach other views that load the same
        // resource.
        if (drawable != null) {
            drawable.mutate();
            inputEdit.setBackgroundDrawable(drawable);
        }
    }

    /**
     * Zero is the attribute default and leaves the layout's size. It is still stored, so a save
     * and restore keeps the same "no override" meaning.
     */
    private void setTextSize(int sizePx) {
        this.textSize = sizePx;
        if (sizePx > 0)
            inputEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    /**
     * The flag arguments overwrite both fields before the background is picked, because
     * setIndicatorType(3) reads isGreyedOut.
     */
    public void setLocked(boolean isLocked, boolean isGreyedOut) {
        this.isLocked = isLocked;
        this.isGreyedOut = isGreyedOut;

        if (isLocked) {
            setIndicatorType(3);
            inputEdit.setEnabled(false);
        }
        else {
            // Unlocking restores the background for the stored indicatorType, which is not changed
            // while locked.
            setIndicatorType(indicatorType);
            inputEdit.setEnabled(true);
        }
    }

    /**
     * Always switches to the type-3 background but does not touch the enabled state, which only
     * setLocked and setEnabled change.
     */
    public void setGreyedOut(boolean isGreyedOut) {
        this.isGreyedOut = isGreyedOut;

        setIndicatorType(3);
    }

    public void setHint(String hint) {
        this.hint = hint;
        inputLabel.setHint(this.hint);
    }

    public void setText(String text) {
        this.text = text;
        // Goes through the edit box, so this view's watcher fires and forwards to the active
        // outside watchers.
        this.inputEdit.setText(text);
    }

    /**
     * Moves the cursor after the last character. A null Editable raises NullPointerException,
     * which is ignored, so the cursor stays where it was.
     */
    public void selectEnd() {
        try {
            this.inputEdit.setSelection(inputEdit.getText().length());
        }
        catch (NullPointerException ignored) {}
    }

    public void setText(int stringId) {
        setText(Sydalio.getStringNoDefaultValue(getContext(), stringId));
    }
    public void setNonFocusClickListener(OnClickListener listener) {
        // With touch focus off, the first tap fires the click listener instead of focusing the box
        // and opening the keyboard.
        this.inputEdit.setFocusableInTouchMode(false);
        this.inputEdit.setOnClickListener(listener);
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.inputLabel.setEnabled(enabled);
        this.inputEdit.setEnabled(enabled);
    }

    /**
     * Returns null only when the edit box has no Editable. Otherwise it returns the raw text,
     * spaces included.
     */
    public String getText() {
        if (inputEdit.getText() != null)
            return inputEdit.getText().toString();

        return null;
    }

    public String getTrimmedText() {
        if (inputEdit.getText() != null)
            return inputEdit.getText().toString().trim();

        return null;
    }

    public void setSelection(int selection) {
        inputEdit.setSelection(selection);
    }

    /**
     * Whitespace-only text counts as empty, because the text is trimmed first: "  " gives "" and
     * returns true.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(getTrimmedText());
    }

    public boolean hasExtra() {
        return !TextUtils.isEmpty(extraInfo);
    }

    /**
     * Adding a watcher that is already present marks it active again rather than adding a second
     * entry.
     */
    public void addTextChangedListener(TextWatcher textWatcher) {
        textChangeListeners.put(textWatcher, true);
    }

    public void removeTextChangedListener(TextWatcher textWatcher) {
        if (textChangeListeners == null || textChangeListeners.isEmpty())
            return;

        textChangeListeners.remove(textWatcher);
    }

    public void disableTextChangeListeners() {
        // Only flips the map values. Watchers stay registered and are skipped until
        // enableTextChangeListeners runs.
        for (TextWatcher textWatcher : textChangeListeners.keySet())
            textChangeListeners.put(textWatcher, false);
    }

    public void enableTextChangeListeners() {
        for (TextWatcher textWatcher : textChangeListeners.keySet())
            textChangeListeners.put(textWatcher, true);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (textChangeListeners == null || textChangeListeners.isEmpty())
            return;

        for (TextWatcher textWatcher : textChangeListeners.keySet()) {
            // Values are set only by put with true or false, so unboxing does not meet null here.
            if (textChangeListeners.get(textWatcher))
                textWatcher.beforeTextChanged(s, start, count, after);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (textChangeListeners == null || textChangeListeners.isEmpty())
            return;

        for (TextWatcher textWatcher : textChangeListeners.keySet()) {
            if (textChangeListeners.get(textWatcher))
                textWatcher.onTextChanged(s, start, before, count);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Inactive watchers are skipped as in the two methods above. Unlike them, this method
        // continues when the map is empty, because the error check below must still run.
        if (textChangeListeners != null) {
            for (TextWatcher textWatcher : textChangeListeners.keySet()) {
                if (textChangeListeners.get(textWatcher))
                    textWatcher.afterTextChanged(editable);
            }
        }

        // Runs after the outside watchers, so they still see the old error. Clearing it through
        // setError also brings back the extra line if one is set.
        if (removeErrorOnTextChange && inputLabel.getError() != null)
            setError(null);
    }
}
