/*
 * Edits one contributor's email, phone and roles on a screen that shares an activity-scoped view
 * model. When the view is created it sets the toolbar title, hooks up error display, then observes
 * the view model and seeds it from JSON arguments. The Done menu item calls save, and its enabled
 * state follows isDoneEnabled through menu invalidation. A non-null result is handed to the host
 * activity through exit, and validation errors are shown on the matching input.
 */
package io.amuse.android.presentation.screens.releaseBuilder.contributors

import android.os.Bundle
import io.amuse.android.misc.parent
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.activityViewModels
import com.google.gson.Gson
import io.amuse.android.R
import io.amuse.android.databinding.FragmentContributorEditBinding
import io.amuse.android.presentation.base.BaseViewModelBindingFragment
import io.amuse.android.presentation.screens.releaseBuilder.model.RBContributorModel
import io.amuse.android.util.extension.addOnPropertyChanged
import io.amuse.android.util.extension.fromJsonList
import io.amuse.android.util.extensions.getParent
import io.amuse.android.util.extensions.setToolbarTitle

class RBContributorEditFragment : BaseViewModelBindingFragment<FragmentContributorEditBinding, RBContributorEditViewModel>() {

    override val viewModel: RBContributorEditViewModel by activityViewModels()

    override val layoutRes: Int = R.layout.fragment_contributor_edit

    val toolbarTitle: Int = R.string.edit_contributor_lbl_title

    companion object {
        /**
         * The contributor is passed as a JSON string; setupData parses it with Gson into an
         * RBContributorModel.
         */
        fun newInstance(contributor: String): RBContributorEditFragment {
            val fragment = RBContributorEditFragment()
            val args = Bundle()
            args.putString("contributor", contributor)
            fragment.arguments = args
            return fragment
        }
    }

    private fun setupData() {
        // Each change invalidates the menu, so onCreateOptionsMenu runs again and reads the new
        // value through isDoneEnabledValue.
        viewModel.isDoneEnabled.observe(viewLifecycleOwner) { parent.invalidateOptionsMenu() }

        viewModel.result.observe(viewLifecycleOwner) {
            // Null results are ignored; a value arrives only after a successful save.
            it?.let { exit(it) }
        }

        // "contributors" is never put by newInstance; it is read only when a caller adds it to the
        // arguments itself. The view model outlives a fragment that the activity makes again on
        // rotation, so the arguments are read only while it holds no contributor (setContributor
        // locks the name), and the edits made so far stay.
        arguments?.takeUnless { viewModel.inputArtistNameLocked.get() == true }?.let {
            it.getString("contributor")?.let {
                viewModel.setContributor(Gson().fromJson(it, RBContributorModel::class.java))
            }
            it.getString("contributors")?.let {
                viewModel.setPreviousContributors(Gson().fromJsonList(it))
            }
        }
    }

    private fun setupErrors() {
        setupErrorViewListeners()
        // Error lists that are null are skipped, so setting the field to null shows nothing.
        addOnPropertyChanged(viewModel.validationErrors) { errors ->
            errors.get()?.let {
                onValidationError(it)
            }
        }
    }

    fun exit(it: RBContributorModel) {
        // The host must be an RBContributorActivity, or this cast throws ClassCastException.
        val activity = parent as RBContributorActivity
        activity.exit(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_action_done, menu)

        // The !! in isDoneEnabledValue only holds while isDoneEnabled is non-null; it starts as
        // true.
        menu.findItem(R.id.action_done).isEnabled = viewModel.isDoneEnabledValue()

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_done -> {
                // The Boolean from save is ignored: success shows up through the result observer,
                // and failure through validationErrors.
                viewModel.save()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    fun onValidationError(errors: List<RBContributorViewModel.Error>) {
        // Only the first matching error is shown, checked in the order role, phone, email. For
        // example, [INVALID_PHONE, INVALID_EMAIL] marks only the phone input.
        when {
            errors.contains(RBContributorViewModel.Error.EMPTY_ROLE) -> dataBinding.errorViewContributorRole.show()
            errors.contains(RBContributorViewModel.Error.INVALID_PHONE) -> dataBinding.inputPhoneNumber.setError(R.string.core_input_error_invalid_phone)
            errors.contains(RBContributorViewModel.Error.INVALID_EMAIL) -> dataBinding.inputEmail.setError(R.string.core_input_error_invalid_email)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupErrors()
        setupData()
    }

    fun setupErrorViewListeners() {
        // Only the producer and mixer checkboxes hide the role error. A change to
        // inputContributorRole alone does not hide it.
        addOnPropertyChanged(viewModel.inputContributorTypeProducer) { dataBinding.errorViewContributorRole.hide() }
        addOnPropertyChanged(viewModel.inputContributorTypeMixer) { dataBinding.errorViewContributorRole.hide() }
    }

    fun setupUI() {
        setToolbarTitle(toolbarTitle)
    }

}
