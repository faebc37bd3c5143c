/*
 * A read-only profile row that inflates a layout with a label and a value text. It fills both from
 * XML attributes at construction. Each setter stores the value in a field and also writes it to
 * its view. Each getter reads the view when it exists and falls back to the stored field
 * otherwise. Subclasses such as the phone row format their input and then pass the result to
 * setText.
 */
package io.amuse.android.ui.custom.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydalio.android.Sydalio;

import io.amuse.android.R;
import io.amuse.android.util.UtilSydalio;

/**
 * TextView component that shows both text and label simultaneously.
 */
public class ProfileTextView extends LinearLayout {

    /**
     * These copies hold the last value set, and the getters return them only when the matching
     * view was not found.
     */
    private String label;
    private String text;

    TextView labelView;
    TextView textView;


    public ProfileTextView(final Context context) {
        super(context);
        init(context, null, 0);
    }

    public ProfileTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public ProfileTextView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(final Context context, final AttributeSet attrs, final int defStyle) {
        // The layout is inflated first, so the setLabel and setText calls below find their views.
        View v = inflate(getContext(), R.layout.view_profile_text, this);
        labelView = (TextView) v.findViewById(R.id.info_label);
        textView = (TextView) v.findViewById(R.id.info_text);

        final TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.ProfileTextView, defStyle, 0);
        try {
            // The label and text may be given in XML as strings or as string resources, and each
            // is applied at once through the public setters.
            setLabel(UtilSydalio.getStringRes(context, a, R.styleable.ProfileTextView_textLabel));
            setText(UtilSydalio.getStringRes(context, a, R.styleable.ProfileTextView_text));
        } finally {
            // The typed array is recycled in finally, so it is released even if a setter throws.
            a.recycle();
        }
    }

    public String getLabel() {
        // Reads the view's current text, which may have been changed directly on the view instead
        // of through setLabel.
        return (labelView != null)
                ? labelView.getText().toString()
                : label;
    }

    public String getText() {
        return (textView != null)
                ? textView.getText().toString()
                : text;
    }

    public void setLabel(final String text) {
        this.label = text;
        if (labelView != null) {
            Sydalio.setText(labelView, label);
        }
    }

    public void setLabel(final int textId) {
        // Resolves the string resource and routes it through the String overload, so both the
        // field and the view are updated.
        setLabel(Sydalio.getStringNoDefaultValue(getContext(), textId));
    }

    public void setText(final String text) {
        this.text = text;
        if (textView != null) {
            textView.setText(this.text);
        }
    }

    public void setText(final int textId) {
        setText(Sydalio.getStringNoDefaultValue(getContext(), textId));
    }

    public void setTextColorRes(final int res) {
        // Takes a colour resource id, unlike setTextColor, which takes a resolved ARGB value.
        this.textView.setTextColor(getResources().getColor(res));
    }

    public void setTextColor(final int color) {
        this.textView.setTextColor(color);
    }

    public int getTextColor() {
        return this.textView.getCurrentTextColor();
    }
}
