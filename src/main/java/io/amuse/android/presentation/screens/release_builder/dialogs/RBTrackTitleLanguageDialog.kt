/*
 * Title-language version of the shared language picker dialog. It supplies its own title and
 * subtitle strings and a factory that sets it up and shows it.
 */
package io.amuse.android.presentation.screens.release_builder.dialogs

import androidx.fragment.app.FragmentManager
import io.amuse.android.R
import io.amuse.android.presentation.screens.release_builder.release.RBRLanguageModel
import io.amuse.android.util.extensions.getResString

class RBTrackTitleLanguageDialog : RBLanguagePickerDialog() {

    override fun getTitle(): String =
        getResString(R.string.dialog_release_track_lbl_language_title)

    override fun getSubtitle(): String =
        getResString(R.string.dialog_release_track_lbl_language_subtitle)

    companion object {

        fun newInstance(
            fm: FragmentManager,
            preselectedLanguage: RBRLanguageModel?,
            listener: RBLanguagePickerDialog.Listener
        ): RBTrackTitleLanguageDialog {
            val dialog = RBTrackTitleLanguageDialog()
            // Listener and preselection are set before showNow runs the dialog setup
            // synchronously.
            dialog.setListener(listener)
            dialog.setPreselectedLanguage(preselectedLanguage)
            dialog.showNow(fm, "track_title_language_selector")
            return dialog
        }

    }

}
