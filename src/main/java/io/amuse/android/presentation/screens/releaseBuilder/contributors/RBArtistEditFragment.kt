/*
 * Edits one artist contributor through a view model owned by the host activity, so the edits
 * survive the fragment being rebuilt. onViewCreated wires the toolbar, then validation errors,
 * then data observers, and only then decodes the JSON arguments into the view model. The view
 * model drives the Done menu item, the role buttons and the inline errors; saving publishes a
 * result that hands the model to the host activity. Subclasses can change the title, the error
 * handling and the exit step.
 */
package io.amuse.android.presentation.screens.releaseBuilder.contributors

import android.os.Bundle
import io.amuse.android.util.extensions.exists
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.activityViewModels
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.databinding.FragmentArtistEditBinding
import io.amuse.android.presentation.screens.releaseBuilder.model.RBContributorModel
import io.amuse.android.util.extension.addOnPropertyChanged
import io.amuse.android.util.extensions.getParent
import io.amuse.android.util.extensions.setToolbarTitle

@AndroidEntryPoint
open class RBArtistEditFragment : Hilt_RBArtistEditFragment<FragmentArtistEditBinding, RBContributorEditViewModel>() {

    override val layoutRes: Int get() = R.layout.fragment_artist_edit

    /**
     * Scoped to the activity, so any fragment in it that asks for this type gets this same
     * instance, and it outlives re-creation of this fragment.
     */
    override val viewModel by activityViewModels<RBContributorEditViewModel>()

    protected open val toolbarTitle: Int
        get() = R.string.edit_artist_lbl_title

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_action_done, menu)
        // The enabled state is read only when the menu is built; the isDoneEnabled observer
        // invalidates the menu so this line runs again with the new value.
        menu.findItem(R.id.action_done).isEnabled = viewModel.isDoneEnabledValue()
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_done) {
            // save does not close the screen itself; a non-null value on result, observed in
            // setupData, leads to exit.
            viewModel.save()
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupErrors()
        setupData()
    }

    protected open fun setupUI() {
        setToolbarTitle(toolbarTitle)
    }

    private fun setupErrors() {
        setupErrorViewListeners()
        // Runs on every change of validationErrors; a null list is ignored, so nothing on screen
        // changes.
        addOnPropertyChanged(viewModel.validationErrors) { errors ->
            errors.get()?.let { onValidationError(it) }
        }
    }

    protected open fun setupErrorViewListeners() {
    }

    /**
     * Only the first match in this order is shown: EMPTY_ROLE, then INVALID_PHONE, then
     * INVALID_EMAIL. For example, a list holding INVALID_EMAIL and INVALID_PHONE marks only the
     * phone input.
     */
    protected open fun onValidationError(errors: List<RBContributorViewModel.Error>) {
        if (errors.contains(RBContributorViewModel.Error.EMPTY_ROLE)) {
            dataBinding.errorViewArtistType.show()
        } else if (errors.contains(RBContributorViewModel.Error.INVALID_PHONE)) {
            dataBinding.inputPhoneNumber.setError(R.string.core_input_error_invalid_phone)
        } else if (errors.contains(RBContributorViewModel.Error.INVALID_EMAIL)) {
            dataBinding.inputEmail.setError(R.string.core_input_error_invalid_email)
        }
    }

    private fun setupData() {
        viewModel.isDoneEnabled.observe(viewLifecycleOwner) {
            getParent()?.invalidateOptionsMenu()
        }
        viewModel.result.observe(viewLifecycleOwner) { model ->
            model?.let {
                exit(it)
            }
        }
        viewModel.optionsState.observe(viewLifecycleOwner) { state ->
            state?.let {
                // A null state leaves the three role buttons as they were.
                dataBinding.btnPrimaryArtist.isEnabled = state.isPrimaryEnabled
                dataBinding.btnFeaturedArtist.isEnabled = state.isFeaturedEnabled
                dataBinding.btnRemixer.isEnabled = state.isRemixerEnabled
            }
        }
        // Observers are registered before the arguments are decoded, so state derived from the
        // assigned contributor is already being watched. The view model outlives a fragment that
        // the activity makes again on rotation, so the arguments are read only while it holds no
        // contributor (setContributor locks the name), and the edits made so far stay.
        arguments?.takeUnless { viewModel.inputArtistNameLocked.get() == true }?.let {
            it.getString("contributor")?.let { contributorJson ->
                viewModel.setContributor(Gson().fromJson(contributorJson, RBContributorModel::class.java))
            }
            // A TypeToken keeps the element type, so Gson builds RBContributorModel items rather
            // than untyped maps.
            it.getString("contributors")?.let { contributorsJson ->
                viewModel.setPreviousContributors(Gson().fromJson(contributorsJson, object : TypeToken<List<RBContributorModel>>() {}.type))
            }
        }
    }

    /**
     * The host must be an RBContributorActivity; any other parent makes this cast throw
     * ClassCastException.
     */
    protected open fun exit(it: RBContributorModel) {
        (getParent() as RBContributorActivity).exit(it)
    }

    companion object {

        /**
         * contributor is always stored; contributors is stored only when exists() holds for it,
         * and otherwise setPreviousContributors is never called.
         */
        fun newInstance(contributor: String, contributors: String?): RBArtistEditFragment {
            return RBArtistEditFragment().apply {
                arguments = Bundle().apply {
                    putString("contributor", contributor)
                    if (contributors.exists()) {
                        putString("contributors", contributors)
                    }
                }
            }
        }
    }
}
