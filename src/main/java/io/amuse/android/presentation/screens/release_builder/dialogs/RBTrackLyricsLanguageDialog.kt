/*
 * Specialises RBLanguagePickerDialog by supplying its title and subtitle strings and taking its
 * language list from languageRepository.getLyricsLanguages(). newInstance configures the dialog
 * and shows it at once.
 */
package io.amuse.android.presentation.screens.release_builder.dialogs

import androidx.fragment.app.FragmentManager
import io.amuse.android.R
import io.amuse.android.data.network.model.language.LanguageDto
import io.amuse.android.presentation.screens.release_builder.release.RBRLanguageModel
import io.amuse.android.util.extensions.getResString
import io.reactivex.Observable

/*
 * Note,
 * This dialog configures a track's lyrics language
 */

class RBTrackLyricsLanguageDialog : RBLanguagePickerDialog() {

    override fun getTitle(): String {
        return getResString(R.string.dialog_release_track_lbl_audio_language_title)
    }

    override fun getSubtitle(): String {
        return getResString(R.string.dialog_release_track_lbl_audio_language_subtitle)
    }

    override fun getLanguagesObservable(): Observable<List<LanguageDto>> {
        return languageRepository.getLyricsLanguages()
    }

    companion object {
        fun newInstance(
            fragmentManager: FragmentManager,
            preselected: RBRLanguageModel?,
            listener: RBLanguagePickerDialog.Listener
        ): RBTrackLyricsLanguageDialog {

            // Listener and preselection are set before showNow so they are in place when the
            // dialog's lifecycle starts. showNow shows the fragment synchronously under the
            // "lyrics_language_selector" tag.
            return RBTrackLyricsLanguageDialog().apply {
                setListener(listener)
                setPreselectedLanguage(preselected)
                showNow(fragmentManager, "lyrics_language_selector")
            }
        }
    }
}
