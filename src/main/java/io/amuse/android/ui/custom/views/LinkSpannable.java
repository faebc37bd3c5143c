/*
 * A clickable span that keeps the default link drawing except the underline; its click does
 * nothing on its own.
 */
package io.amuse.android.ui.custom.views;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

public class LinkSpannable extends ClickableSpan {
    @Override public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }

    @Override public void onClick(@NonNull View widget) {
    }
}
