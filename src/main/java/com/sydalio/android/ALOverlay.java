/*
 * Plain FrameLayout subclass whose single constructor passes the context and XML attributes
 * straight through.
 */
package com.sydalio.android;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ALOverlay extends FrameLayout {

    public ALOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
