/*
 * Assigns a LanguageRepository straight to the dialog's languageRepository field, which must be
 * visible within this package for that.
 */
package io.amuse.android.presentation.screens.releaseBuilder.dialogs;

import io.amuse.android.core.data.repository.LanguageRepository;

public abstract class RBLanguagePickerDialog_MembersInjector {
    public static void injectLanguageRepository(RBLanguagePickerDialog rBLanguagePickerDialog, LanguageRepository languageRepository) {
        rBLanguagePickerDialog.languageRepository = languageRepository;
    }
}
