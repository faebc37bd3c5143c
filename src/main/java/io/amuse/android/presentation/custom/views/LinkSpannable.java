/*
 * Clickable text span that keeps the default link drawing but removes the underline; subclasses
 * supply onClick.
 */
package io.amuse.android.presentation.custom.views;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class LinkSpannable extends ClickableSpan {

    @Override
    public void updateDrawState(TextPaint txtPaint) {
        super.updateDrawState(txtPaint);
        txtPaint.setUnderlineText(false);
    }

}
