/*
 * Wraps a context with ViewPump's wrapper before handing it to ContextWrapper, then logs a debug
 * line once wrapping is done.
 */
package com.sydalio.android;

import sdk.internal.core.AppLog;

import android.content.Context;
import android.content.ContextWrapper;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class ALContextWrapper extends ContextWrapper {
    public ALContextWrapper(Context context) {
        super(ViewPumpContextWrapper.wrap(context));
        AppLog.debug("ALContextWrapper wrapped");
    }
}
