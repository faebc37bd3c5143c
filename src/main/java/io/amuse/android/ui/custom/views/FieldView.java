/*
 * Shows a title and value pair whose text comes from layout attributes, looked up in Sydalio, or
 * from setters. When empty, the value can be replaced by a dash or hide the whole view. In
 * highlight mode the value uses a yellow style and copies itself to the clipboard when tapped,
 * after which the Listener is told what was copied.
 */
package io.amuse.android.ui.custom.views;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.sydalio.android.Sydalio;

import io.amuse.android.R;

public class FieldView extends FrameLayout
{
    TextView txtTitle, txtValue;
    private String title;
    private String value;
    private boolean fillEmptyValue;
    private boolean isHighlight;
    private boolean hideIfEmpty;
    private Listener listener;
    /**
     * Static, so one value is shared by every FieldView; each init reloads it from the dash string
     * resource.
     */
    private static String dash;

    public FieldView(Context context)
    {
        super(context);
        init(context, null, 0);
    }

    public FieldView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public FieldView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle)
    {
        // load the styled attributes and set their properties
        View view = FrameLayout.inflate(getContext(), R.layout.layout_field_view, this);
        txtTitle = view.findViewById(R.id.txtTitle);
        txtValue = view.findViewById(R.id.txtValue);
        dash = Sydalio.getStringNoDefaultValue(context, R.string.core_special_dash_en);

        final TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.FieldView, defStyle, 0);
        try
        {
            // title attribute
            int titleResId = typedArray.getResourceId(R.styleable.FieldView_title, -1);
            // The attribute can be a string resource or a literal; for a resource its entry name
            // is used as the Sydalio key.
            if (titleResId == -1)
            {
                title = typedArray.getString(R.styleable.FieldView_title);
            }
            else
            {
                title = typedArray.getResources().getResourceEntryName(titleResId);
            }
            // Looks the title up in Sydalio with "" as the default.
            title = Sydalio.getString(title, "");

            // value attribute
            int valueResId = typedArray.getResourceId(R.styleable.FieldView_value, -1);
            if (valueResId == -1)
            {
                value = typedArray.getString(R.styleable.FieldView_value);
            }
            else
            {
                value = typedArray.getResources().getResourceEntryName(valueResId);
            }
            value = Sydalio.getString(value, "");

            // The flags are read before setValue below so fillEmptyValue and hideIfEmpty already
            // apply to the initial value.
            isHighlight = typedArray.getBoolean(R.styleable.FieldView_highlight, false);
            fillEmptyValue = typedArray.getBoolean(R.styleable.FieldView_fillEmptyValue, false);
            hideIfEmpty = typedArray.getBoolean(R.styleable.FieldView_hideIfEmpty, false);

            setTitle(title);
            setValue(value);
            setHighlight(isHighlight);
        }
        finally
        {
            typedArray.recycle();
        }
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();

        if (txtValue != null)
        {
            txtValue.setOnClickListener((v) -> {
                // Only highlighted fields copy. The copied text is what is displayed, which may be
                // the dash rather than an empty value.
                if (isHighlight)
                {
                    copyToClipBoard(txtTitle.getText().toString(), txtValue.getText().toString());
                }
            });
        }
    }

    public void setTitle(int titleResId)
    {
        String title = Sydalio.getStringNoDefaultValue(getContext(), titleResId);
        setTitle(title);
    }

    public void setTitle(String title)
    {
        this.title = title;
        if (txtTitle != null) Sydalio.setText(txtTitle, title);
    }

    public void setValue(int valueResId)
    {
        String value = Sydalio.getStringNoDefaultValue(getContext(), valueResId);
        setValue(value);
    }

    public void setValue(String value)
    {
        // The raw value is stored even when a dash is shown, so the empty check below sees the
        // real value.
        this.value = value;
        if (txtValue != null)
        {
            if (fillEmptyValue && TextUtils.isEmpty(value)) value = dash;
            // The view is hidden only when hideIfEmpty is set and the stored value is empty.
            setVisibility((hideIfEmpty && TextUtils.isEmpty(this.value)) ? GONE : VISIBLE);
            Sydalio.setText(txtValue, value);
        }
    }

    public void setFillEmptyValue(boolean fillEmptyValue)
    {
        // Takes effect only on the next setValue; the current text is not redrawn.
        this.fillEmptyValue = fillEmptyValue;
    }

    public void setHighlight(boolean highlight)
    {
        isHighlight = highlight;

        if (txtValue != null)
        {
            if (isHighlight)
            {
                // TextViewCompat applies the style on API levels where TextView lacks
                // setTextAppearance(int).
                TextViewCompat.setTextAppearance(txtValue, R.style.Subtitle_Small_Yellow);
            }
            else
            {
                TextViewCompat.setTextAppearance(txtValue, R.style.Subtitle_Small);
            }
        }
    }

    private void copyToClipBoard(String title, String valueCopied)
    {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(title, valueCopied);
        // Set the clipboard's primary clip.
        if (clipboard != null)
        {
            clipboard.setPrimaryClip(clip);

            // The listener is told only when the clipboard service exists and the clip has been
            // set.
            if (listener != null) listener.onValueCopiedToClipboard(title, valueCopied);
        }
    }

    public void setListener(Listener listener)
    {
        this.listener = listener;
    }

    public interface Listener
    {
        void onValueCopiedToClipboard(String title, String value);
    }
}
