/*
 * Shows a dialog for adding or editing the URL of one artist social account. newInstance stores
 * the Social as Gson JSON under "social", and onViewCreated parses it back. setupUI fills in the
 * title, hint, URL and button label. Through getHint it also picks the regex that validate needs,
 * and that happens before the listeners are attached. On Update, the trimmed URL is checked
 * against that regex and then sent to ArtistViewModel.updateSocialAccount, keyed by titleRes.
 */
package io.amuse.android.presentation.screens.navigation.tabs.artist.dialogs

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.databinding.DialogUpdateSocialBinding
import io.amuse.android.presentation.base.BaseDialogFragment
import io.amuse.android.ui.screens.navigation.artist_info.dialogs.SocialLinkValidator as SocialNetworkUrlValidator
import io.amuse.android.domain.model.artist.Social
import io.amuse.android.presentation.screens.navigation.tabs.artist.ArtistViewModel
import io.amuse.android.util.getResString
import java.util.Locale
import java.util.regex.Pattern

@AndroidEntryPoint
internal class SocialUpdateDialog : BaseDialogFragment<DialogUpdateSocialBinding, ArtistViewModel>() {

    override val viewModel: ArtistViewModel by activityViewModels()
    /**
     * If no argument is present this stays null; the fields then stay blank and Update does
     * nothing.
     */
    private var social: Social? = null
    /**
     * Set only as a side effect of getHint; stays null when titleRes matches none of its six
     * branches.
     */
    private var pattern: Pattern? = null

    override val layoutRes = R.layout.dialog_update_social

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.AlertDialog_Release)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Parsed again each time the view is created, rather than once in onCreate.
        arguments?.getString("social")?.let {
            social = Gson().fromJson(it, Social::class.java)
        }
        setupUI()
        setupListeners()
    }

    private fun setupUI() {
        social?.run {
            with(dataBinding) {
                // titleRes is both the shown heading and the key used in getHint and update to
                // identify the network.
                txtSocial.text = getString(titleRes)
                inputUrl.setHint(getHint())
                inputUrl.setText(url)
                // For example, a null or empty url gives the add label and an existing url gives
                // the save label.
                btnUpdate.text =
                    getString(
                        if (url.isNullOrEmpty()) R.string.artist_add_social_btn_add
                        else R.string.artist_add_social_btn_save
                    )
            }
        }
    }

    private fun setupListeners() {
        dataBinding.btnCancel.setOnClickListener { dismiss() }
        dataBinding.btnUpdate.setOnClickListener { validate() }
    }

    private fun validate() {
        var url: String = dataBinding.inputUrl.getText().toString()
        // A copy lowercased with the default locale is checked; the trimmed text is saved as
        // entered.
        url = url.trim()
        // lookingAt only requires the start of the text to match, so extra characters after a
        // matching prefix are accepted. An empty field skips the check and goes to update as an
        // empty string.
        if (url.isNotEmpty() && !pattern?.matcher(url.lowercase(Locale.getDefault()))!!.lookingAt()) {
            dataBinding.inputUrl.setError(R.string.artist_add_social_lbl_invalid_social_url)
        } else {
            update(url)
        }
    }

    private fun update(url: String) {
        social?.run {
            // Passes titleRes so the view model knows which network's account to change.
            viewModel.updateSocialAccount(titleRes, url)
            dismiss()
        }
    }

    // Also selects the URL pattern matching the social network
    private fun getHint(): String {
        var hint: String? = null
        // If titleRes is none of the listed networks, the hint falls through as an empty string
        // and pattern is left unchanged.
        when (social?.titleRes) {
            R.string.artist_socials_lbl_spotify -> {
                hint = getResString(R.string.artist_add_social_lbl_spotify_hint)
                pattern = SocialNetworkUrlValidator.spotifyRegex
            }
            R.string.artist_socials_lbl_facebook -> {
                hint = getResString(R.string.artist_add_social_lbl_facebook_hint)
                pattern = SocialNetworkUrlValidator.facebookRegex
            }
            R.string.artist_socials_lbl_twitter -> {
                hint = getResString(R.string.artist_add_social_lbl_twitter_hint)
                pattern = SocialNetworkUrlValidator.twitterRegex
            }
            R.string.artist_socials_lbl_instagram -> {
                hint = getResString(R.string.artist_add_social_lbl_instagram_hint)
                pattern = SocialNetworkUrlValidator.instagramRegex
            }
            R.string.artist_socials_lbl_soundcloud -> {
                hint = getResString(R.string.artist_add_social_lbl_soundcloud_hint)
                pattern = SocialNetworkUrlValidator.soundcloudRegex
            }
            R.string.artist_socials_lbl_youtube -> {
                hint = getResString(R.string.artist_add_social_lbl_youtube_hint)
                pattern = SocialNetworkUrlValidator.youtubeRegex
            }
        }
        return hint ?: ""
    }

    companion object {
        fun newInstance(social: Social): SocialUpdateDialog {
            val dialog = SocialUpdateDialog()
            val args = Bundle()
            // Written under the same "social" key that onViewCreated reads.
            args.putString("social", Gson().toJson(social, Social::class.java))
            dialog.arguments = args
            return dialog
        }
    }
}
