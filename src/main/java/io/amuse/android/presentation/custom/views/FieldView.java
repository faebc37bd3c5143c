/*
 * Displays a title and value pair inflated from layout_field_view, set up from XML attributes and
 * later through setters. An empty value can be shown as a dash, or the whole view can be hidden
 * when its value is empty. Tapping the value while the field is highlighted copies the title and
 * value to the clipboard and notifies the listener. init applies the attributes in the order
 * title, value, highlight, after reading both empty-value flags.
 */
package io.amuse.android.presentation.custom.views;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.widget.TextViewCompat;

import io.amuse.android.R;

public class FieldView extends FrameLayout {
    private String title;
    private String value;
    private boolean isHighlight;
    private boolean fillEmptyValue;
    private boolean hideIfEmpty;

    TextView txtTitle;
    TextView txtValue;

    /**
     * Static, so all instances share it; each construction overwrites it with the string from the
     * current context.
     */
    private static String dash;
    /**
     * May be null, in which case a copy still happens but nobody is notified.
     */
    private Listener listener;

    public interface Listener {
        void onValueCopiedToClipboard(String title, String value);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public FieldView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    private void init(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {

        // Inflating with this as the root attaches the layout's children to this view, so the
        // findViewById calls below look inside it.
        View view = inflate(getContext(), R.layout.layout_field_view, this);
        txtTitle = view.findViewById(R.id.txtTitle);
        txtValue = view.findViewById(R.id.txtValue);
        // Read before setValue runs in init, so an empty initial value can already be replaced by
        // the dash.
        dash = context.getString(R.string.core_special_dash_en);
        final TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.FieldView, defStyleAttr, 0);

        // Recycling in finally returns the typed array even if one of the setters throws.
        try {
            title = a.getString(R.styleable.FieldView_title);
            value = a.getString(R.styleable.FieldView_value);
            isHighlight = a.getBoolean(R.styleable.FieldView_highlight, false);
            fillEmptyValue = a.getBoolean(R.styleable.FieldView_fillEmptyValue, false);
            hideIfEmpty = a.getBoolean(R.styleable.FieldView_hideIfEmpty, false);

            setTitle(title);
            // fillEmptyValue and hideIfEmpty are read before this call, so the XML flags already
            // apply to the initial value.
            setValue(value);
            setHighlight(isHighlight);
        } finally {
            a.recycle();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (txtValue != null) {
            // isHighlight is checked on every tap, so a later setHighlight takes effect without
            // registering the listener again.
            txtValue.setOnClickListener(view -> {
                if (isHighlight) {
                    copyToClipBoard(txtTitle.getText().toString(), txtValue.getText().toString());
                }
            });
        }
    }

    /**
     * Only later setValue calls see the new flag; the text already on screen is not redrawn.
     */
    public void setFillEmptyValue(boolean b) {
        this.fillEmptyValue = b;
    }

    public void setTitle(@StringRes int titleRes) {
        setTitle(getContext().getString(titleRes));
    }

    public void setTitle(String title) {
        this.title = title;
        if (txtTitle != null) {
            txtTitle.setText(title);
        }
    }

    public void setValue(@StringRes int valueRes) {
        setValue(getContext().getString(valueRes));
    }

    public void setValue(String value) {
        this.value = value;
        if (txtValue != null) {
            // Only the displayed text is replaced, and this.value keeps the original. For example,
            // an empty value with both flags set shows a dash but leaves the view GONE.
            if (fillEmptyValue && TextUtils.isEmpty(value)) {
                value = dash;
            }
            // The view is hidden only when hideIfEmpty is set and the stored value is empty.
            setVisibility(hideIfEmpty && TextUtils.isEmpty(this.value) ? GONE : VISIBLE);
            txtValue.setText(value);
        }
    }

    public void setHighlight(boolean highlight) {
        isHighlight = highlight;
        if (txtValue != null) {
            TextViewCompat.setTextAppearance(
                    txtValue,
                    highlight ? R.style.Subtitle_Small_Yellow : R.style.Subtitle_Small
            );
        }
    }

    /**
     * If the clipboard service is unavailable, nothing is copied and the listener is not called.
     * The listener receives the displayed texts, so the value may be the dash.
     */
    private void copyToClipBoard(String title, String value) {
        ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText(title, value);
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(clipData);
            if (listener != null) {
                listener.onValueCopiedToClipboard(title, value);
            }
        }

    }
}
