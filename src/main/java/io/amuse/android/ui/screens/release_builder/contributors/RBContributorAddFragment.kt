/*
 * Supplies the contributor variant of the artist add screen, reusing RBArtistAddFragment's flow
 * with its own layout, toolbar title and error handling. setupErrorViewListeners hides a role or
 * Spotify-option error view as soon as the matching RBContributorViewModel field changes, and
 * onValidationError shows an error after a failed save. Both cast the inherited viewModel to
 * RBContributorViewModel, so the base class must supply that type.
 */
package io.amuse.android.ui.screens.release_builder.contributors

import android.os.Bundle
import io.amuse.android.R
import io.amuse.android.misc.addOnPropertyChanged
import io.amuse.android.ui.custom.views.ErrorView
import io.amuse.android.ui.custom.views.InputTextUpdated

class RBContributorAddFragment : RBArtistAddFragment() {
    override fun getLayoutRes() = R.layout.fragment_contributor_add

    override fun getToolbarTitle(): Int {
        return R.string_legacy.add_contributor_lbl_title
    }

    /**
     * The producer and mixer checkboxes share one role error view, so toggling either one clears
     * it.
     */
    override fun setupErrorViewListeners() {
        addOnPropertyChanged((viewModel as RBContributorViewModel).inputContributorTypeProducer) {
            view?.findViewById<ErrorView>(R.id.errorViewContributorRole)?.hide()
        }
        addOnPropertyChanged((viewModel as RBContributorViewModel).inputContributorTypeMixer) {
            view?.findViewById<ErrorView>(R.id.errorViewContributorRole)?.hide()
        }
        addOnPropertyChanged((viewModel as RBContributorViewModel).inputSpotifyOption) {
            view?.findViewById<ErrorView>(R.id.errorViewSpotifyOption)?.hide()
        }
    }

    override fun onValidationError(errors: List<RBContributorViewModel.Error>) {
        // The when stops at the first error it finds, so only one message shows per call, checked
        // in this order: role, name, Spotify option, Spotify profile, phone, email. For example,
        // [INVALID_EMAIL, EMPTY_ROLE] shows only the role error.
        when {
            errors.contains(RBContributorViewModel.Error.EMPTY_ROLE) -> {
                view?.findViewById<ErrorView>(R.id.errorViewContributorRole)?.show()
            }

            errors.contains(RBContributorViewModel.Error.EMPTY_NAME) -> {
                view?.findViewById<InputTextUpdated>(R.id.inputArtistName)?.setError(R.string_legacy.core_input_error_field_empty)
            }

            errors.contains(RBContributorViewModel.Error.EMPTY_OPTION) -> {
                view?.findViewById<ErrorView>(R.id.errorViewSpotifyOption)?.show()
            }

            errors.contains(RBContributorViewModel.Error.EMPTY_SPOTIFY_PROFILE) -> {
                view?.findViewById<InputTextUpdated>(R.id.inputSpotifyArtist)?.setError(R.string_legacy.core_input_error_field_empty)
            }

            errors.contains(RBContributorViewModel.Error.INVALID_PHONE) -> {
                requireView().findViewById<InputTextUpdated>(R.id.inputPhoneNumber)
                    .setError(R.string_legacy.core_input_error_invalid_phone)
            }

            errors.contains(RBContributorViewModel.Error.INVALID_EMAIL) -> {
                requireView().findViewById<InputTextUpdated>(R.id.inputEmail)
                    .setError(R.string_legacy.core_input_error_invalid_email)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * The arguments Bundle is empty but still set, so arguments is non-null for whatever reads
         * it.
         */
        fun newInstance(): RBContributorAddFragment {
            val fragment = RBContributorAddFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
