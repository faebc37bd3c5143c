/*
 * Provides the contributor edit screen on top of RBArtistEditFragment, with its own layout and
 * title. It clears the role error when either role checkbox in RBContributorEditViewModel changes,
 * and it maps that model's validation errors to views. newInstance passes the contributor as a
 * string argument.
 */
package io.amuse.android.ui.screens.release_builder.contributors

import android.os.Bundle
import io.amuse.android.R
import io.amuse.android.misc.addOnPropertyChanged
import io.amuse.android.ui.custom.views.ErrorView
import io.amuse.android.ui.custom.views.InputTextUpdated

class RBContributorEditFragment : RBArtistEditFragment() {
    override fun getLayoutRes() = R.layout.fragment_contributor_edit

    override fun getToolbarTitle(): Int {
        return R.string_legacy.edit_contributor_lbl_title
    }

    override fun setupErrorViewListeners() {
        addOnPropertyChanged((viewModel as RBContributorEditViewModel).inputContributorTypeProducer) {
            view?.findViewById<ErrorView>(R.id.errorViewContributorRole)?.hide()
        }
        addOnPropertyChanged((viewModel as RBContributorEditViewModel).inputContributorTypeMixer) {
            view?.findViewById<ErrorView>(R.id.errorViewContributorRole)?.hide()
        }
    }

    /**
     * Handles exactly the three errors that RBContributorEditViewModel.validate can produce.
     * Because this is a when, only the first match is shown, in the order role, phone, email, so
     * an invalid email appears only once role and phone pass.
     */
    override fun onValidationError(errors: List<RBContributorViewModel.Error>) {
        when {
            errors.contains(RBContributorViewModel.Error.EMPTY_ROLE) -> {
                view?.findViewById<ErrorView>(R.id.errorViewContributorRole)?.show()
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

        fun newInstance(contributor: String): RBContributorEditFragment {
            val fragment = RBContributorEditFragment()
            val args = Bundle()
            // Stored under the key "contributor", which the reading side must use verbatim.
            args.putString("contributor", contributor)
            fragment.arguments = args
            return fragment
        }
    }
}
