/*
 * Lyrics-language version of RBLanguagePickerDialog that supplies its own title, hint and language
 * list. newInstance sets the listener and preselected language, then shows the dialog at once with
 * showNow before returning it, so callers get a fragment that is already attached.
 */
package io.amuse.android.ui.screens.release_builder.dialogs

import androidx.fragment.app.FragmentManager
import io.amuse.android.R
import io.amuse.android.core.repository.api.model.LanguageModel
import io.amuse.android.misc.getResString
import io.amuse.android.ui.screens.release_builder.release.RBRLanguageModel
import io.reactivex.Observable

class RBTrackLyricsLanguageDialog : RBLanguagePickerDialog() {

    companion object {
        fun newInstance(
            fragmentManager: FragmentManager,
            preselectedLanguage: RBRLanguageModel?,
            listener: RBLanguagePickerDialog.Listener
        ): RBTrackLyricsLanguageDialog {
            val dialog = RBTrackLyricsLanguageDialog()
            dialog.setListener(listener)
            dialog.setPreselectedLanguage(preselectedLanguage)
            dialog.showNow(fragmentManager, "lyrics_language_selector")
            return dialog
        }
    }

    override fun getTitle(): String = getResString(R.string.rb_release_track_lyrics_language)

    override fun getSubtitle(): String = getResString(R.string.rb_release_track_lyrics_language_hint)

    /**
     * Reads the lyrics list from languageRepository, which the base dialog provides.
     */
    override fun getLanguagesObservable(): Observable<List<LanguageModel>> = languageRepository.getLyricsLanguages()

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
