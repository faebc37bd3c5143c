/*
 * A variant of InputText with three changes. It drops the base default padding. It collapses empty
 * extra info with GONE instead of INVISIBLE. It can also turn the edit field into a plain tap
 * target.
 */
package io.amuse.android.ui.custom.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.sydalio.android.Sydalio;

public class InputTextProfile extends InputText
{
    public InputTextProfile(Context context)
    {
        super(context);
    }

    public InputTextProfile(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public InputTextProfile(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    /**
     * Left empty to cancel the base 8dp/16dp padding; because the base init calls this hook, the
     * override already applies during construction.
     */
    @Override
    protected void setDefaultPadding()
    {

    }

    /**
     * Setters
     */
    @Override
    public void setExtraInfo(String extraInfo)
    {
        mExtraInfo = extraInfo;
        TextView mInputExtraInfo = this.mInputExtraInfo;
        if( mInputExtraInfo!=null )
        {
            Sydalio.setText(mInputExtraInfo, mExtraInfo);
            // GONE removes the empty row from the layout, unlike the base class's INVISIBLE.
            if( TextUtils.isEmpty(extraInfo) )
                mInputExtraInfo.setVisibility(GONE);
            else
                mInputExtraInfo.setVisibility(VISIBLE);
        }
    }

    public void setNonFocusClickListener(OnClickListener listener)
    {
        // With focus in touch mode off, the first tap runs the click listener instead of only
        // moving focus into the field.
        mInputEdit.setFocusableInTouchMode(false);
        mInputEdit.setOnClickListener(listener);
    }

}
