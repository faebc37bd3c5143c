// A stand-in for the R class of compose-theme-adapter (com.google.android.material:
// compose-theme-adapter), which no registry here serves. As in any app build, a library's R ids
// are the app's merged ids.
package com.google.android.material.composethemeadapter;

public final class R {
    public static final class id {
        public static final int design_bottom_sheet = io.amuse.android.R.id.design_bottom_sheet;
    }
}
