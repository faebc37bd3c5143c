/*
 * A vertical input widget: a label, an edit field, an underline, an extra-info line and an error
 * line. init inflates these children, reads the styled attributes and passes them to the setters,
 * which also store them in fields. onFinishInflate applies those fields again, then maps the
 * input_type code to an Android input type and length filters. setError swaps between the error
 * line and the extra-info line and recolours the underline. validateNonEmpty uses setError and
 * adds a one-shot watcher that re-validates once text appears. Texts survive configuration changes
 * through a Bundle built in onSaveInstanceState.
 */
package io.amuse.android.ui.custom.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sydalio.android.Sydalio;

import io.amuse.android.R;
import io.amuse.android.util.UtilSydalio;

/**
 * Marked deprecated, yet InputTextProfile still extends it, so changes to its setters and to the
 * order of steps in init reach that subclass too.
 */
@Deprecated
public class InputText extends LinearLayout {

    /**
     * Public so callers can reach the edit field directly; every text, watcher and selection
     * method here also works on it.
     */
    public EditText mInputEdit;
    TextView mInputLabel;
    TextView mInputError;
    TextView mInputExtraInfo;
    View mInputLine;
    /**
     * Raw gravity code from the labelGravity attribute; setLabel applies it again each time the
     * label text changes.
     */
    protected int labelGravity;
    /**
     * Last values passed to the setters, kept so onFinishInflate can apply them again once
     * inflation has finished.
     */
    protected String mLabel;
    protected String mHint;
    protected String mText;
    protected String mExtraInfo;
    /**
     * Raw code of the input_type attribute, read in init but turned into an input type and filters
     * only in onFinishInflate, so a view built in code without inflation keeps the layout's
     * default.
     */
    protected int mInputType;

    /**
     * Watcher added by validateNonEmpty while an empty-field error is shown; the null check before
     * creating one stops repeated failing validations from stacking duplicates.
     */
    private TextWatcher errorFieldListener;

    public InputText(Context context) {
        super(context);
        init(context, null, 0);
    }

    public InputText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public InputText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    protected void init(Context context, AttributeSet attrs, int defStyle) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this view as root attaches the layout's children directly to it, so the
        // lookups below search those children.
        View v = inflater.inflate(R.layout.item_input_text, this);

        mInputLabel = v.findViewById(R.id.input_label);
        mInputEdit = v.findViewById(R.id.input_edit);
        mInputLine = v.findViewById(R.id.input_line);
        mInputExtraInfo = v.findViewById(R.id.input_extra_info);
        mInputError = v.findViewById(R.id.input_error);

        this.setOrientation(LinearLayout.VERTICAL);

        this.setDefaultPadding();

        // The setters run inside the try so the styled attributes are recycled even if one throws;
        // they reach the children at once because the lookups above already ran.
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.InputText,
                defStyle, 0);

        try {
            // Gravity is set first so setLabel, which applies labelGravity again, uses the
            // attribute value; a missing attribute gives 0, which centres.
            setLabelGravity(a.getInt(R.styleable.InputText_labelGravity, 0));
            setLabel(UtilSydalio.getStringRes(context, a, R.styleable.InputText_label));
            setText(UtilSydalio.getStringRes(context, a, R.styleable.InputText_text));
            setExtraInfo(UtilSydalio.getStringRes(context, a, R.styleable.InputText_extraInfo));
            setHint(UtilSydalio.getStringRes(context, a, R.styleable.InputText_hint));
            mInputType = a.getInt(R.styleable.InputText_input_type, 0);
        } finally {
            a.recycle();
        }
    }

    /**
     * Overridable hook called from init; InputTextProfile overrides it to drop this padding.
     */
    protected void setDefaultPadding() {
        final float scale = getResources().getDisplayMetrics().density;
        // Converts 8dp to pixels with truncation: density 2.0 gives 16px, density 1.5 gives 12px.
        // Horizontal padding is twice that, 32px or 24px.
        int dToPx = (int) (scale * 8);

        setPadding(dToPx * 2, dToPx, dToPx * 2, dToPx);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        // The superclass state is nested under "super" so onRestoreInstanceState can hand it back
        // before it applies the texts.
        bundle.putParcelable("super", super.onSaveInstanceState());

        //Coming values
        bundle.putString("mInputEdit", mInputEdit.getText().toString());
        bundle.putString("mInputEditHint", (String) mInputEdit.getHint());
        bundle.putString("mInputLabel", mInputLabel.getText().toString());
        bundle.putString("mInputError", mInputError.getText().toString());
        bundle.putString("mInputExtraInfo", mInputExtraInfo.getText().toString());

        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) // implicit null check
        {
            Bundle bundle = (Bundle) state;
            super.onRestoreInstanceState(bundle.getParcelable("super"));
            //Coming values
            Sydalio.setText(mInputEdit,bundle.getString("mInputEdit"));
            Sydalio.setHint(mInputEdit,bundle.getString("mInputEditHint"));
            Sydalio.setText(mInputLabel,bundle.getString("mInputLabel"));
            // setExtraInfo runs before setError because it shows non-empty extra info, and a
            // restored error must then hide it again.
            setExtraInfo(bundle.getString("mInputExtraInfo"));
            // We should always restore our custom methods in order to apply the red color of layout
            setError(bundle.getString("mInputError"));

        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Applies the values captured by init again now that inflation is complete. The error step
        // reuses whatever text the error view holds, which brings the underline colour and
        // extra-info visibility into line with it.
        setText(mText);
        setLabel(mLabel);
        setExtraInfo(mExtraInfo);
        setHint(mHint);
        setError(mInputError.getText().toString());

        // values of the input_type attribute
        switch (mInputType) {
            // Codes not listed here, including the default 0, keep the input type from the layout.
            case -1:
                mInputEdit.setInputType(InputType.TYPE_NULL);
                break;
            case 1:
                mInputEdit.setInputType(
                        InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS |
                                InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
                break;
            case 2:
                mInputEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS |
                        InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            case 3:
                mInputEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
            case 4:
                mInputEdit.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            case 5:
                mInputEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS |
                        InputType.TYPE_TEXT_FLAG_AUTO_CORRECT);
                break;
            case 6:
                mInputEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                // setFilters replaces any filters already on the field; code 6 limits input to
                // four digits.
                mInputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                break;
            case 7:
                // Code 7 keeps the layout's input type and only caps the length at 12, turning
                // typed letters to upper case.
                mInputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12),
                        new InputFilter.AllCaps()});
                break;
        }
    }

    //region VALIDATION INPUT

    public boolean validateNonEmpty() {
        // On failure it shows the not-empty message and returns false. On success it clears the
        // error, drops the watcher reference and returns true.
        if (TextUtils.isEmpty(getText())) {
            setError(Sydalio.getStringNoDefaultValue(getContext(), R.string.not_empty_field));

            //add listener to erase the error message after the input if is correct
            if (errorFieldListener == null) {
                errorFieldListener = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Once the text is non-empty, running validation again clears the error
                        // and nulls errorFieldListener. This watcher then detaches itself, so it
                        // acts at most once per failure.
                        if (!TextUtils.isEmpty(s)) {
                            validateNonEmpty();
                            removeTextChangedListener(this);
                        }
                    }
                };
                addTextChangedListener(errorFieldListener);
            }
            return false;
        } else {
            setError(null);
            errorFieldListener = null;
            return true;
        }

    }

    /**
     * A null or empty message hides the error line and restores the normal underline colour. Any
     * other text shows it, switches the underline to the error colour and hides extra info with
     * GONE.
     */
    public void setError(String msg) {
        Sydalio.setText(mInputError,msg);
        if (TextUtils.isEmpty(msg)) {
            mInputError.setVisibility(GONE);
            mInputLine.setBackgroundColor(getResources().getColor(R.color.input_line));
            // Extra info comes back only if mExtraInfo holds text; otherwise its visibility stays
            // as it was.
            if (!TextUtils.isEmpty(mExtraInfo))
                mInputExtraInfo.setVisibility(VISIBLE);

        } else {
            mInputError.setVisibility(VISIBLE);
            mInputLine.setBackgroundColor(getResources().getColor(R.color.input_line_error));
            mInputExtraInfo.setVisibility(GONE);
        }
    }

    //endregion

    /**
     * Setters
     */
    public void setExtraInfo(String extraInfo) {
        // Stored first so setError can later decide whether the extra-info line may reappear.
        mExtraInfo = extraInfo;
        if (mInputExtraInfo != null) {
            Sydalio.setText(mInputExtraInfo, mExtraInfo);
            // Empty extra info is made INVISIBLE, which keeps its space in the layout, whereas
            // setError hides it with GONE.
            if (TextUtils.isEmpty(extraInfo))
                mInputExtraInfo.setVisibility(INVISIBLE);
            else
                mInputExtraInfo.setVisibility(VISIBLE);
        }
    }

    public void setHint(String hint) {
        mHint = hint;
        if (mInputEdit != null) {
            // The hint colour is set again on every call, so a hint set at any time uses the
            // input_hint colour.
            mInputEdit.setHintTextColor(ContextCompat.getColor(getContext(), R.color.input_hint));
            mInputEdit.setHint(mHint);
        }
    }

    public void setLabel(String label) {
        mLabel = label;
        if (mInputLabel != null) {
            Sydalio.setText(mInputLabel, mLabel);
            // Gravity is applied again after every label change, using the stored code.
            setLabelGravity(labelGravity);
        }
    }

    public void setLabelGravity(int gravity) {
        labelGravity = gravity;
        // -1 = left, 1 = right, anything else = centered
        int textGravity = Gravity.CENTER_HORIZONTAL;
        switch (gravity) {
            case -1:
                textGravity = Gravity.LEFT;
                break;
            case 1:
                textGravity = Gravity.RIGHT;
                break;
        }
        // The check covers the label only. The same gravity also goes to the edit and extra-info
        // views, but not to the error text.
        if (mInputLabel != null) {
            mInputLabel.setGravity(textGravity);
            mInputEdit.setGravity(textGravity);
            mInputExtraInfo.setGravity(textGravity);
        }

    }

    /**
     * Getters
     */
    public String getText() {
        // Reads the live edit text when the field exists, otherwise the last value given to
        // setText.
        if (mInputEdit != null) {
            return mInputEdit.getText().toString();
        } else {
            return mText;
        }
    }

    /*
    Setters for normal attributes
     */
    public void setText(String text) {
        // Kept in mText so onFinishInflate can apply it again after inflation.
        mText = text;
        if (mInputEdit != null)
            mInputEdit.setText(mText);
    }

    /*
    Others
     */
    public void addTextChangedListener(TextWatcher textWatcher) {
        // Watchers go straight onto the edit field, so they see every change, including those made
        // by setText.
        mInputEdit.addTextChangedListener(textWatcher);
    }

    public void removeTextChangedListener(TextWatcher textWatcher) {
        mInputEdit.removeTextChangedListener(textWatcher);
    }

    public void setSelection(int length) {
        // The argument is a cursor index within the edit text, not a length to select.
        mInputEdit.setSelection(length);
    }

}
