/*
 * A vertical row with a title above a radio button whose own text shows the subtitle. The checked
 * state, title, subtitle and radio id are read from XML attributes into fields in init. They are
 * applied to the child views only in onFinishInflate, which the framework calls after inflating
 * this view from XML. Each public setter updates both the field and its child view right away.
 */
package io.amuse.android.ui.custom.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.sydalio.android.Sydalio;

import io.amuse.android.R;
import io.amuse.android.util.UtilSydalio;

/**
 * it inflates a radio button with title and description
 */
public class RadioButtonTitled extends LinearLayout {
    TextView txtTitle;
    RadioButton radioChoice;
    private boolean isChecked;
    private String title;
    private String subtitle;
    private int radioId;

    public RadioButtonTitled(Context context) {
        super(context);
        init(context, null);
    }

    public RadioButtonTitled(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with this view as the parent, so its children become children of
        // this LinearLayout.
        View v = mInflater.inflate(R.layout.view_radio_with_titles,this);

        txtTitle = (TextView)v.findViewById(com.appsflyer.R.id.title);
        setOrientation(VERTICAL);
        // The radio button is looked up by its "choice" tag rather than by id, because setRadioId
        // later replaces its id.
        radioChoice = (RadioButton)findViewWithTag("choice");
        // Load attributes
        final TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.RadioButtonTitled,0, 0);
        try {
            // These values are only stored here. A view created with the one-argument constructor
            // is not inflated from XML, so the setters have to be called directly.
            isChecked = a.getBoolean(R.styleable.RadioButtonTitled_rbtChecked, false);
            title = UtilSydalio.getStringRes(context, a, R.styleable.RadioButtonTitled_rbtTitle );
            subtitle = UtilSydalio.getStringRes(context, a, R.styleable.RadioButtonTitled_rbtSubtitle );
            // When no id is given, a generated unique id is used for the button.
            radioId = a.getResourceId(R.styleable.RadioButtonTitled_rbtRadioId, View.generateViewId());
        } finally {
            a.recycle();
        }
    }

    public void setChecked(boolean checked){
        isChecked = checked;
        radioChoice.setChecked(isChecked);
    }

    public void setTitle(int titleId) {
        this.setTitle(Sydalio.getStringNoDefaultValue(getContext(), titleId));
    }

    public void setTitle(String text) {
        this.title = text;
        Sydalio.setText(txtTitle,title);
    }

    public void setSubtitle(int subtitleId) {
        this.setSubtitle(Sydalio.getStringNoDefaultValue(getContext(), subtitleId));
    }

    public void setSubtitle(String text) {
        this.subtitle = text;
        // The subtitle becomes the radio button's own text, not a separate text view.
        Sydalio.setText(radioChoice,subtitle);
    }

    public void setRadioId(int radioId) {
        this.radioId = radioId;
        // Giving each row's radio its own id keeps several rows in one layout from sharing the
        // same inflated id.
        radioChoice.setId(this.radioId);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The id is applied before the checked state, so the radio already has its final id when
        // it becomes checked.
        setRadioId(radioId);
        setChecked(isChecked);
        setTitle(title);
        setSubtitle(subtitle);
        // Requests a new layout pass so the row is measured again with the new title and subtitle.
        requestLayout();
    }

    @Override
    public void setEnabled(final boolean enabled) {
        super.setEnabled(enabled);
        // Skips the radio button when it has not been looked up yet, for example if this runs
        // before init.
        if (radioChoice != null) {
            radioChoice.setEnabled(enabled);
        }
    }
}
