/*
 * FrameLayout subclass that adds no behaviour; its constructor forwards the context and XML
 * attributes unchanged.
 */
package com.sydalio.android;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ALIssueCreationOverlay extends FrameLayout {

    public ALIssueCreationOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
