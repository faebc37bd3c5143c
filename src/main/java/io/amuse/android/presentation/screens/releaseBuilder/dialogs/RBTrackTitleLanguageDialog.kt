/*
 * Shows a language picker for a track's title, built on RBLanguagePickerDialog, which supplies the
 * language list; this dialog only sets its title and subtitle from string resources. The
 * newInstance factory sets the listener and the preselected model, then shows the dialog at once
 * under its own tag.
 */
package io.amuse.android.presentation.screens.releaseBuilder.dialogs

import androidx.fragment.app.FragmentManager
import io.amuse.android.R
import io.amuse.android.presentation.screens.releaseBuilder.release.RBRLanguageModel
import io.amuse.android.util.getResString

class RBTrackTitleLanguageDialog : RBLanguagePickerDialog() {

    override val subtitle: String get() = getResString(R.string.dialog_release_track_lbl_language_subtitle)

    override val title: String get() = getResString(R.string.dialog_release_track_lbl_language_title)

    companion object {

        fun newInstance(manager: FragmentManager, model: RBRLanguageModel?, listener: Listener) = RBTrackTitleLanguageDialog().also { dialog ->

            dialog.setListener(listener)
            dialog.setPreselectedLanguage(model)
            dialog.showNow(manager, TAG)
        }

        private const val TAG = "track_title_language_selector"
    }
}
