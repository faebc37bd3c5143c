// A stand-in for the R class of Hyperwallet's UI library (com.hyperwallet.android.ui), which no
// registry here serves. As in any app build, a library's R ids are the app's merged ids.
package com.hyperwallet.android.ui;

public final class R {
    public static final class id {
        public static final int divider = io.amuse.android.R.id.divider;
    }
}
