/*
 * Compound radio choice with a title TextView above a RadioButton whose own label is the subtitle.
 * init inflates the layout, finds the button by its "choice" tag and reads the attributes into
 * fields. onFinishInflate then applies the id, checked state, title and subtitle in that order.
 * The setters keep the fields and the views in step.
 */
package io.amuse.android.presentation.custom.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import io.amuse.android.R;
import io.amuse.android.util.UtilSydalio;

public class RadioButtonTitled extends LinearLayout {

    private boolean isChecked;
    RadioButton radioChoice;
    private String title;
    private String subtitle;
    private int radioId;

    TextView txtTitle;

    public RadioButtonTitled(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, @Nullable  AttributeSet attrs) {
        View v = LayoutInflater.from(context).inflate(R.layout.layout_radiobutton_titled, this);
        txtTitle = v.findViewById(R.id.title);
        setOrientation(LinearLayout.VERTICAL);

        // Relies on the layout tagging its RadioButton "choice"; without that tag the field is
        // null and every setter that uses it fails.
        radioChoice = findViewWithTag("choice");

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.RadioButtonTitled,
                0, 0);

        try{
            isChecked = a.getBoolean(R.styleable.RadioButtonTitled_checked, false);
            title = UtilSydalio.getStringRes(context, a, R.styleable.RadioButtonTitled_title);
            subtitle = UtilSydalio.getStringRes(context, a, R.styleable.RadioButtonTitled_subtitle);
            // When no radioId is given, a generated unique id is used for the button.
            radioId = a.getResourceId(R.styleable.RadioButtonTitled_radioId, View.generateViewId());
        }finally {
            a.recycle();
        }

    }

    /**
     * Runs only after XML inflation, so attribute values reach the views here rather than in the
     * constructor.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        setRadioId(radioId);
        setChecked(isChecked);
        setTitle(title);
        setSubtitle(subtitle);

        requestLayout();
    }

    /**
     * The field records only values passed here; a tap on the RadioButton changes the button but
     * not the field.
     */
    public void setChecked(boolean isChecked){
        this.isChecked = isChecked;
        radioChoice.setChecked(isChecked);
    }

    @Override
    public void setEnabled(boolean enabled){
        super.setEnabled(enabled);
        // Mirrors the enabled state to the inner button, so a disabled row also stops its button
        // from taking clicks.
        if(radioChoice != null)
            radioChoice.setEnabled(enabled);
    }

    /**
     * The id is given to the inner RadioButton, not to this layout.
     */
    public void setRadioId(int radioId){
        this.radioId = radioId;
        radioChoice.setId(radioId);

    }

    public void setSubtitle(int resId){
        setSubtitle(getContext().getString(resId));
    }

    public void setSubtitle(String subtitle){
        this.subtitle = subtitle;
        radioChoice.setText(subtitle);

    }

    public void setTitle(int resId){
        setTitle(getContext().getString(resId));
    }

    public void setTitle(String title){
        this.title = title;

        txtTitle.setText(title);
    }

}
