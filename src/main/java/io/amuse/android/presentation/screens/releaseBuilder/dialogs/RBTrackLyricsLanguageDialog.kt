/*
 * Shows a language picker, built on RBLanguagePickerDialog, whose choices come from the
 * repository's lyrics-language stream and whose title and subtitle come from string resources; the
 * newInstance factory sets the listener and the preselected language, then shows the dialog at
 * once under a fixed tag.
 */
package io.amuse.android.presentation.screens.releaseBuilder.dialogs

import androidx.fragment.app.FragmentManager
import io.amuse.android.R
import io.amuse.android.presentation.screens.releaseBuilder.release.RBRLanguageModel
import io.amuse.android.util.getResString
import io.amuse.android.data.network.model.language.LanguageDto
import io.reactivex.Observable

class RBTrackLyricsLanguageDialog : RBLanguagePickerDialog() {

    /**
     * The choices come from languageRepository.lyricsLanguages, so this picker may offer a
     * different set of languages than one that keeps the base class's source.
     */
    override fun getLanguagesObservable(): Observable<List<LanguageDto>> = languageRepository.lyricsLanguages

    override val subtitle: String get() = getResString(R.string.dialog_release_track_lbl_audio_language_subtitle)

    override val title: String get() = getResString(R.string.dialog_release_track_lbl_audio_language_title)

    companion object {
        // The listener and preselection are set before showNow, so they are already in place when
        // the dialog is shown synchronously; a null model is passed through as is.
        fun newInstance(manager: FragmentManager, model: RBRLanguageModel?, listener: Listener) = RBTrackLyricsLanguageDialog().also {
            it.setListener(listener)
            it.setPreselectedLanguage(model)
            it.showNow(manager, TAG)
        }

        private const val TAG = "lyrics_language_selector"
    }
}
