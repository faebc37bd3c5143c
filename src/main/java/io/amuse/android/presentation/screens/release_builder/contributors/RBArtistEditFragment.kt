/*
 * Edits an artist contributor inside RBContributorActivity by decoding the JSON arguments it was
 * created with into the activity-scoped RBContributorEditViewModel. From then on, LiveData
 * observers drive the screen: isDoneEnabled changes rebuild the options menu, optionsState toggles
 * the three role buttons, and a non-null result hands the saved model to the activity's exit.
 * Validation errors arrive through a property-change callback and are shown on the matching input.
 * Subclasses can override the open hooks to change the title, the error display, the extra
 * listeners and the exit path.
 */
package io.amuse.android.presentation.screens.release_builder.contributors

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.activityViewModels
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.amuse.android.R
import io.amuse.android.presentation.screens.release_builder.contributors.RBContributorViewModel.Error.EMPTY_ROLE
import io.amuse.android.presentation.screens.release_builder.contributors.RBContributorViewModel.Error.INVALID_EMAIL
import io.amuse.android.presentation.screens.release_builder.contributors.RBContributorViewModel.Error.INVALID_PHONE
import io.amuse.android.presentation.screens.release_builder.release.track.RBContributorModel
import io.amuse.android.util.extensions.addOnPropertyChanged
import io.amuse.android.util.extensions.exists
import io.amuse.android.util.extensions.parent
import io.amuse.android.util.extensions.setToolbarTitle

open class RBArtistEditFragment : Hilt_RBArtistEditFragment() {

    override val layoutRes: Int
        get() = R.layout.fragment_artist_edit

    /**
     * Scoped to the activity, so the same view model instance outlives this fragment and is shared
     * with any other fragment the activity hosts.
     */
    override val viewModel by activityViewModels<RBContributorEditViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupErrors()
        setupData()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_action_done, menu)
        // The enabled state is read only when the menu is built; the isDoneEnabled observer in
        // setupData invalidates the menu so that this runs again.
        menu.findItem(R.id.action_done).isEnabled = viewModel.isDoneEnabled()
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_done) {
            // Saving does not close the screen here; exit happens only when the view model
            // publishes a non-null result.
            viewModel.save()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    protected open fun getToolbarTitle() = R.string.edit_artist_lbl_title

    protected open fun setupUI() {
        setToolbarTitle(getToolbarTitle())
    }

    private fun setupData() {
        viewModel.isDoneEnabled.observe(viewLifecycleOwner) {
            parent.invalidateOptionsMenu()
        }

        viewModel.result.observe(viewLifecycleOwner) {
            it?.let(::exit)
        }
        viewModel.optionsState.observe(viewLifecycleOwner) {
            it?.let {
                dataBinding.btnPrimaryArtist.isEnabled = it.isPrimaryEnabled
                dataBinding.btnFeaturedArtist.isEnabled = it.isFeaturedEnabled
                dataBinding.btnRemixer.isEnabled = it.isRemixerEnabled
            }
        }
        // Arguments are decoded after the observers are registered; when a key is missing, the
        // matching view model property keeps whatever value it already had.
        arguments?.getString("contributor")?.let {
            viewModel.contributor = Gson().fromJson(it, RBContributorModel::class.java)
        }
        arguments?.getString("contributors")?.let {
            // The TypeToken keeps the element type, so the list holds RBContributorModel objects
            // rather than generic maps.
            val typeToken = object : TypeToken<List<RBContributorModel>>() {}.type
            viewModel.previousContributors = Gson().fromJson(it, typeToken)
        }
    }

    private fun setupErrors() {
        setupErrorViewListeners()

        addOnPropertyChanged(viewModel.validationErrors) {
            it.get()?.let { errors -> onValidationError(errors) }
        }
    }

    protected open fun onValidationError(errors: List<RBContributorViewModel.Error>) {
        // Only the first matching branch runs: for errors containing both INVALID_PHONE and
        // INVALID_EMAIL, only the phone error is shown.
        when {
            errors.contains(EMPTY_ROLE) -> {
                dataBinding.errorViewArtistType.show()
            }
            errors.contains(INVALID_PHONE) -> {
                dataBinding.inputPhoneNumber.setError(R.string.core_input_error_invalid_phone)
            }
            errors.contains(INVALID_EMAIL) -> {
                dataBinding.inputEmail.setError(R.string.core_input_error_invalid_email)
            }
        }
    }

    protected open fun setupErrorViewListeners() {

    }

    /**
     * This assumes the hosting activity is an RBContributorActivity; any other host fails the
     * cast.
     */
    protected open fun exit(it: RBContributorModel) {
        (parent as RBContributorActivity).exit(it)
    }

    companion object {
        fun newInstance(contributor: String, contributors: String?): RBArtistEditFragment {
            return RBArtistEditFragment().apply {
                arguments = Bundle().apply {
                    putString("contributor", contributor)
                    // When exists() is false the key is left out, and setupData then leaves
                    // previousContributors untouched.
                    if (contributors.exists()) {
                        putString("contributors", contributors)
                    }
                }
            }
        }
    }
}
