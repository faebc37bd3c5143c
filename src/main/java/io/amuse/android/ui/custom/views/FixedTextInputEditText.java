/*
 * Returns the hint straight from TextView's private mHint field on devices whose manufacturer name
 * contains the checked string and that run below Android P; all other devices use the inherited
 * hint.
 */
package io.amuse.android.ui.custom.views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import java.lang.reflect.Field;

public class FixedTextInputEditText extends TextInputEditText
{
    public FixedTextInputEditText(Context context)
    {
        super(context);
    }

    public FixedTextInputEditText(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public FixedTextInputEditText(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    public CharSequence getHint()
    {
        if (Build.MANUFACTURER.toUpperCase().contains("MEIZU") && Build.VERSION.SDK_INT < Build.VERSION_CODES.P)
        {
            try
            {
                // Any reflection failure, such as a missing field or denied access, falls back to
                // the inherited hint.
                return getSuperHintHack();
            }
            catch (Exception e)
            {
                return super.getHint();
            }
        }
        else
        {
            return super.getHint();
        }
    }

    /*
     *  Reads the hint straight from TextView, bypassing TextInputEditText's getHint().
     */
    private CharSequence getSuperHintHack() throws NoSuchFieldException, IllegalAccessException
    {
        // Stores the hint text in a private field `mHint`
        Field mTextField = TextView.class.getDeclaredField("mHint");
        // The field is private, so access must be enabled before reading it from this instance.
        mTextField.setAccessible(true);
        return (CharSequence) mTextField.get(this);
    }
}
