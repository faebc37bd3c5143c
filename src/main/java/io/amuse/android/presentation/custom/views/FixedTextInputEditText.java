/*
 * Replaces getHint on devices whose manufacturer string contains the checked name and whose API
 * level is below 28. On those devices it reads TextView's private hint field directly, and every
 * other device goes through the superclass.
 */
package io.amuse.android.presentation.custom.views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import java.lang.reflect.Field;

/**
 * Custom hint implementation for Meizu devices on Android < 9
 */
@Deprecated
public class FixedTextInputEditText extends TextInputEditText {
    public FixedTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private CharSequence getSuperHintHack() throws NoSuchFieldException,
            IllegalAccessException {

        // The lookup uses TextView.class because mHint is declared there, not on this subclass.
        // setAccessible lifts the private check, and any lookup or access failure reaches the
        // caller as an exception.
        Field hint = TextView.class.getDeclaredField("mHint");
        hint.setAccessible(true);
        return (CharSequence) hint.get(this);
    }

    @Override
    public CharSequence getHint() {
        // Upper-casing the manufacturer first means a lowercase or mixed-case string still
        // matches.
        if ((Build.MANUFACTURER.toUpperCase().contains("MEIZU"))
                && (Build.VERSION.SDK_INT < Build.VERSION_CODES.P)) {
            try {
                return getSuperHintHack();
            } catch (Exception e) {
                // Any exception from the reflective read, such as the field being absent on this
                // platform build, falls back to the superclass hint.
                return super.getHint();
            }
        } else
            return super.getHint();
    }
}
