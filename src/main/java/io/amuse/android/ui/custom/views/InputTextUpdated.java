/*
 * A FrameLayout that wraps a Material TextInputLayout and its edit field, plus an extra-text line
 * and a right-hand button area. init only reads the styled attributes into fields. onFinishInflate
 * applies them, sets the background style or the locked look, registers this view as the edit
 * field's TextWatcher and maps the inputType code to an input type and filters. Text events are
 * relayed to one external watcher, and a shown error can be cleared on typing. Saving and
 * restoring go through a Bundle, while the children's own state saving is switched off.
 */
package io.amuse.android.ui.custom.views;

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
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sydalio.android.Sydalio;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.amuse.android.R;
import io.amuse.android.util.NameInputFilter;
import io.amuse.android.util.UtilSydalio;

public class InputTextUpdated extends FrameLayout implements TextWatcher {

    /**
     * Public so callers can reach the edit field directly.
     */
    public TextInputEditText inputEdit;
    /**
     * Hosts the floating hint and the error text; setHint and setError work on it rather than on
     * the edit field.
     */
    TextInputLayout inputLabel;
    FrameLayout btnAreaRight;
    TextView inputExtra;
    private String hint;
    private String text;
    private String extraInfo;
    private int inputType;
    /**
     * When true, onTextChanged clears a shown error as soon as the text changes. It is set from
     * the attribute or from setRemoveErrorOnTextChange.
     */
    private boolean removeErrorOnTextChange;
    /**
     * Single external watcher slot, filled by addTextChangedListener.
     */
    private TextWatcher textWatcher;
    /**
     * Background style code, 0 to 6, for setIndicatorType; 3 is the locked grey style, and
     * setLocked(false) returns to this value.
     */
    private int indicatorType;
    /**
     * 0 selects the light background variants and any other value the dark ones.
     */
    private int defaultColor;
    /**
     * Saved and restored with the instance state, so a locked field stays disabled after
     * recreation.
     */
    private boolean isLocked;

    public InputTextUpdated(Context context) {
        super(context);
        init(context, null, 0);
    }

    public InputTextUpdated(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public InputTextUpdated(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    protected void init(Context context, AttributeSet attrs, int defStyle) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.item_input_text_updated, this);
        // Sets match-parent width and wrap-content height as the initial layout params.
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

        inputEdit = v.findViewById(R.id.input_edit);
        inputLabel = v.findViewById(R.id.input_label);
        inputExtra = v.findViewById(R.id.input_extra);
        btnAreaRight = v.findViewById(R.id.btn_area_right);

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.InputTextUpdated,
                defStyle, 0);

        // Values are only stored here; onFinishInflate applies them to the children.
        try {
            hint = UtilSydalio.getStringRes(context, a, R.styleable.InputTextUpdated_hint);
            text = UtilSydalio.getStringRes(context, a, R.styleable.InputTextUpdated_text);
            extraInfo = UtilSydalio.getStringRes(context, a, R.styleable.InputTextUpdated_extraInfo);
            inputType = a.getInt(R.styleable.InputTextUpdated_inputType, 0);
            indicatorType = a.getInt(R.styleable.InputTextUpdated_indicatorLabel, 0);
            removeErrorOnTextChange = a.getBoolean(R.styleable.InputTextUpdated_removeErrorOnTextChange, false);
            defaultColor = a.getInt(R.styleable.InputTextUpdated_defaultColor, 0);
        } finally {
            a.recycle();
        }

    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("super", super.onSaveInstanceState());

        //Coming values
        bundle.putString("mInputEdit", inputEdit.getText().toString());
        bundle.putString("mInputEditHint", (String) inputLabel.getHint());
        // The error is stored as null when none is shown, which setError on restore treats as no
        // error.
        bundle.putString("mInputError", inputLabel.getError() == null ? null : inputLabel.getError().toString());
        bundle.putString("mInputExtraInfo", inputExtra.getText().toString());
        bundle.putInt("hasIndicator", indicatorType);
        bundle.putInt("defaultColor", defaultColor);
        bundle.putBoolean("isLocked", isLocked);

        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            // Text is restored before the error because setText fires onTextChanged, which can
            // clear an error when removeErrorOnTextChange is on. Restoring the error afterwards
            // keeps it.
            super.onRestoreInstanceState(bundle.getParcelable("super"));
            //Coming values
            setText(bundle.getString("mInputEdit"));
            setHint(bundle.getString("mInputEditHint"));
            setError(bundle.getString("mInputError"));
            setExtra(bundle.getString("mInputExtraInfo"));
            // setLocked(false) applies the indicatorType field as it stands before the next line
            // assigns the saved value.
            setLocked(bundle.getBoolean("isLocked"));
            indicatorType = bundle.getInt("hasIndicator");
        }
    }

    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        // Only this view's own state is frozen, never the children's. Their text, hint, error and
        // extra text travel in the Bundle from onSaveInstanceState, so several instances of this
        // layout that share child ids cannot overwrite each other's saved text.
        dispatchFreezeSelfOnly(container);
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        // Matches dispatchSaveInstanceState: the children get no restore pass, so their content
        // comes only from onRestoreInstanceState.
        dispatchThawSelfOnly(container);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // These run before this view registers itself as a watcher below, so the initial text
        // reaches no external watcher and clears no error.
        setText(text);
        setExtra(extraInfo);
        setHint(hint);


        // indicator 3 is the locked label style
        if (indicatorType == 3) {
            // Locking also disables the edit field.
            setLocked(true);
        } else {
            setIndicatorType(indicatorType);
        }

        inputEdit.addTextChangedListener(this);

        // values of the inputType attribute
        switch (inputType) {
            // Unlike InputText, code 0 sets sentence capitalisation here; codes outside -1 to 10
            // keep the layout's input type.
            case -1:
                inputEdit.setInputType(InputType.TYPE_NULL);
                break;
            case 0:
                inputEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                break;
            case 1:
                inputEdit.setInputType(InputType.TYPE_CLASS_TEXT |
                        InputType.TYPE_TEXT_FLAG_CAP_WORDS | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
                // Name fields also get a NameInputFilter attached as an extra text watcher.
                inputEdit.addTextChangedListener(new NameInputFilter(inputEdit));
                break;
            case 2:
                inputEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS |
                        InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            case 3:
                inputEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
            case 4:
                inputEdit.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            case 5:
                inputEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS |
                        InputType.TYPE_TEXT_FLAG_AUTO_CORRECT);
                break;
            case 6:
                inputEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                // setFilters replaces any existing filters; code 6 allows at most four digits.
                inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                break;
            case 7:
                // Codes 7 and 8 keep the layout's input type and only limit the length: 12
                // upper-cased characters for 7, 120 characters for 8.
                inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12),
                        new InputFilter.AllCaps()});
                break;
            case 8:
                inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(120)});
                break;
            case 9:
                inputEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                break;
            case 10:
                inputEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                break;
        }
    }

    //region VALIDATION INPUT

    public void setError(int errorId) {
        // Resolves the string resource and passes it to setError(String).
        setError(Sydalio.getStringNoDefaultValue(getContext(), errorId));
    }

    public void setError(String msg) {
        // Null or empty clears and disables the error, and shows the extra text again only when
        // hasExtra is true. A message enables the error, shows it and hides the extra text.
        if (TextUtils.isEmpty(msg)) {
            inputLabel.setError(null);
            inputLabel.setErrorEnabled(false);
            if (hasExtra())
                inputExtra.setVisibility(VISIBLE);
        } else {
            inputLabel.setErrorEnabled(true);
            inputLabel.setError(msg);
            inputExtra.setVisibility(GONE);
        }
    }

    //endregion

    /**
     * Setters
     */
    public void setExtra(String extra) {
        // Stored so hasExtra, and through it setError, can decide later whether the extra line may
        // reappear.
        extraInfo = extra;
        Sydalio.setText(inputExtra, extraInfo);
        // Empty extra text is made GONE, so it takes no room.
        if (TextUtils.isEmpty(extraInfo)) {
            inputExtra.setVisibility(GONE);
        } else {
            inputExtra.setVisibility(VISIBLE);
        }
    }

    public void setRemoveErrorOnTextChange(boolean removeErrorOnTextChange) {
        this.removeErrorOnTextChange = removeErrorOnTextChange;
    }

    public void setIndicatorType(int indicatorType) {
        // The parameter shadows the indicatorType field, which this method does not update.
        // setLocked(false) therefore returns to the field's value, not to the last code passed
        // here.
        Drawable background = null;
        // defaultColor 0 selects the light variants
        switch (indicatorType) {
            // default sits above case 0, so any unknown code gets the plain background.
            default:
            case 0:
                if(defaultColor == 0)
                    background =  ContextCompat.getDrawable(getContext(), R.drawable.tex_input_light_background);
                else
                    background = ContextCompat.getDrawable(getContext(), R.drawable.tex_input_dark_background);
                break;
            case 1:
                if(defaultColor == 0)
                    background = ContextCompat.getDrawable(getContext(), R.drawable.tex_input_light_ok);
                else
                    background = ContextCompat.getDrawable(getContext(), R.drawable.tex_input_dark_ok);
                break;
            case 2:
                if(defaultColor == 0)
                    background = ContextCompat.getDrawable(getContext(), R.drawable.tex_input_light_error);
                else
                    background = ContextCompat.getDrawable(getContext(), R.drawable.tex_input_dark_error);
                break;
            // Codes 3 and 6 ignore defaultColor and use one drawable each.
            case 3:
                background = ContextCompat.getDrawable(getContext(), R.drawable.tex_input_label_grey);
                break;
            case 4:
                if(defaultColor == 0)
                    background = ContextCompat.getDrawable(getContext(), R.drawable.tex_input_light_grey);
                else
                    background = ContextCompat.getDrawable(getContext(), R.drawable.tex_input_dark_grey);
                break;
            case 5:
                if(defaultColor == 0)
                    background = ContextCompat.getDrawable(getContext(), R.drawable.tex_input_light_grey_lock);
                else
                    background = ContextCompat.getDrawable(getContext(), R.drawable.tex_input_dark_grey_lock);
                break;
            case 6:
                background = ContextCompat.getDrawable(getContext(), R.drawable.tex_input_drop_down);
                break;
        }

        if (background != null) {
            // mutate gives this view its own drawable state, so changes to it do not reach other
            // views using the same resource.
            background.mutate();
            inputEdit.setBackgroundDrawable(background);
        }
    }

    /**
     * Locking switches to the grey label style, code 3, and disables the edit field. Unlocking
     * restores the indicatorType background and enables the field again; the TextInputLayout's
     * enabled state is left alone.
     */
    public void setLocked(boolean locked) {
        isLocked = locked;
        if(locked) {
            setIndicatorType(3);
            inputEdit.setEnabled(false);
        } else {
            setIndicatorType(indicatorType);
            inputEdit.setEnabled(true);
        }
    }

    public void setHint(String hint) {
        this.hint = hint;
        // The hint goes to the TextInputLayout, which shows it as the floating label.
        inputLabel.setHint(hint);
    }

    public void setText(String text) {
        // After inflation this fires onTextChanged, so the external watcher also sees text set in
        // code, and a shown error may be cleared.
        this.text = text;
        inputEdit.setText(text);
    }

    public void selectEnd() {
        try {
            // Puts the cursor after the last character, e.g. index 5 for "hello"; a
            // NullPointerException while reading the text is caught and ignored.
            inputEdit.setSelection(inputEdit.getText().length());
        } catch (NullPointerException npe) {
            // KEEP EMPTY
        }
    }

    public void setText(int resId) {
        setText(Sydalio.getStringNoDefaultValue(getContext(), resId));
    }

    public void setNonFocusClickListener(OnClickListener listener) {
        // The first tap then runs the listener instead of only focusing the field.
        inputEdit.setFocusableInTouchMode(false);
        inputEdit.setOnClickListener(listener);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only the label and the edit field change; super.setEnabled is not called, so the frame's
        // own enabled flag stays as it was.
        inputLabel.setEnabled(enabled);
        inputEdit.setEnabled(enabled);
    }

    public String getText() {
        // Returns null when the edit field holds no Editable, otherwise its full text.
        if (inputEdit.getText() != null) {
            return inputEdit.getText().toString();
        }
        return null;
    }

    public String getTrimmedText() {
        if (inputEdit.getText() != null) {
            // Leading and trailing whitespace are removed, e.g. "  Ann " gives "Ann".
            return inputEdit.getText().toString().trim();
        }
        return null;
    }

    public void setSelectionEnd() {
        if (inputEdit != null) {
            // Moves the cursor to the end: for the text "abc" the position is 3.
            final int position = inputEdit.getText().toString().length();
            setSelection(position);
        }
    }

    public void setSelection(int length) {
        inputEdit.setSelection(length);
    }

    public boolean hasExtra() {
        // True only for non-null, non-empty extra text.
        return !TextUtils.isEmpty(extraInfo);
    }

    /*
    Others
     */
    public void addTextChangedListener(TextWatcher textWatcher) {
        // The watcher is not added to the edit field. This view's own TextWatcher callbacks
        // forward to it, and a second call replaces the first.
        this.textWatcher = textWatcher;
    }

    public void removeTextChangedListener(TextWatcher textWatcher) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (textWatcher != null) textWatcher.beforeTextChanged(s, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The external watcher is called first, then a shown error is cleared when
        // removeErrorOnTextChange is true. For example, typing one character after
        // setError("Required") removes the message.
        if (textWatcher != null) textWatcher.onTextChanged(s, start, before, count);

        if (removeErrorOnTextChange && inputLabel.getError() != null)
            setError(null);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (textWatcher != null) textWatcher.afterTextChanged(editable);
    }
}
