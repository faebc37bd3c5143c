/*
 * Specializes the shared language picker dialog for a track's title language by supplying its
 * title and subtitle strings; picking, preselection and callbacks come from
 * RBLanguagePickerDialog.
 */
package io.amuse.android.ui.screens.release_builder.dialogs

import androidx.fragment.app.FragmentManager

import io.amuse.android.R
import io.amuse.android.misc.getResString
import io.amuse.android.ui.screens.release_builder.release.RBRLanguageModel

/**
 * Dialog to choose the track Title Language
 */
class RBTrackTitleLanguageDialog : RBLanguagePickerDialog() {

    override fun getTitle(): String = getResString(R.string.track_title_language_selector_title)

    override fun getSubtitle(): String = getResString(R.string.track_title_language_selector_subtitle)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Sets the listener and the preselected language before showNow, which adds the dialog
         * synchronously under a fixed tag, so both are in place when it appears.
         */
        fun newInstance(
            fragmentManager: FragmentManager,
            preselectedLanguage: RBRLanguageModel?,
            listener: RBLanguagePickerDialog.Listener,
        ): RBTrackTitleLanguageDialog {
            val dialog = RBTrackTitleLanguageDialog()
            dialog.listener = listener
            dialog.preselectedLanguage = preselectedLanguage
            dialog.showNow(fragmentManager, "track_title_language_selector")
            return dialog
        }
    }
}
