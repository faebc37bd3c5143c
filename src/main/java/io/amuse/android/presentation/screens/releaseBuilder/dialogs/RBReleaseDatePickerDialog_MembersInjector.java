/*
 * Assigns an RBDateCalculator straight to the date picker dialog's dateCalculator field, which
 * must be visible within this package for that.
 */
package io.amuse.android.presentation.screens.releaseBuilder.dialogs;

import io.amuse.android.presentation.screens.releaseBuilder.RBDateCalculator;

public abstract class RBReleaseDatePickerDialog_MembersInjector {
    public static void injectDateCalculator(RBReleaseDatePickerDialog rBReleaseDatePickerDialog, RBDateCalculator rBDateCalculator) {
        rBReleaseDatePickerDialog.dateCalculator = rBDateCalculator;
    }
}
