/*
 * Shows a form for editing one release-builder contributor. The view model belongs to the host
 * activity, so the form's state survives when the fragment is recreated. The arguments carry the
 * contributor as JSON, and may also carry the earlier contributors as JSON; both are decoded into
 * the view model only once. The Done menu item calls save. Validation errors come back through an
 * observable field, and a successful result is handed to the host activity through exit.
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
import io.amuse.android.databinding.FragmentContributorEditBinding
import io.amuse.android.presentation.base.BaseViewModelBindingFragment
import io.amuse.android.presentation.screens.release_builder.release.track.RBContributorModel
import io.amuse.android.util.extensions.addOnPropertyChanged
import io.amuse.android.util.extensions.getParent
import io.amuse.android.util.extensions.setToolbarTitle

class RBContributorEditFragment :
    BaseViewModelBindingFragment<FragmentContributorEditBinding, RBContributorEditViewModel>() {

    /**
     * Scoped to the activity, so every recreation of this fragment within the same activity gets
     * the same instance and the values already entered.
     */
    override val viewModel: RBContributorEditViewModel by activityViewModels()

    override val layoutRes: Int = R.layout.fragment_contributor_edit

    fun getToolbarTitle(): Int = R.string.edit_contributor_lbl_title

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
        // The enabled state is read synchronously here; the observer in setupData calls
        // invalidateOptionsMenu whenever isDoneEnabled changes, so this method runs again with the
        // new value.
        menu.findItem(R.id.action_done).isEnabled = viewModel.isDoneEnabledNow()
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.action_done -> {
                // The boolean from save is ignored; failure is reported through validationErrors
                // and success through result.
                viewModel.save()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    private fun setupData() {
        viewModel.isDoneEnabled().observe(viewLifecycleOwner) {
            getParent().invalidateOptionsMenu()
        }
        viewModel.result.observe(viewLifecycleOwner) {
            // result is posted only after a successful save, so a non-null value means the edited
            // contributor is ready to be returned.
            if (it != null) exit(it)
        }
        // Without arguments nothing is loaded, and the form keeps whatever the view model already
        // holds.
        val args = arguments ?: return
        // The view model outlives a fragment that the activity makes again on rotation, so the
        // arguments are read only while it holds no contributor (setContributor locks the name).
        if (viewModel.inputArtistNameLocked.get() == true) return
        args.getString("contributor")?.let {
            viewModel.setContributor(Gson().fromJson(it, RBContributorModel::class.java))
        }
        // Read only when the bundle holds this key; newInstance writes only the contributor key.
        args.getString("contributors")?.let {
            viewModel.setPreviousContributors(
                Gson().fromJson(it, object : TypeToken<List<RBContributorModel>>() {}.type),
            )
        }
    }

    private fun setupErrors() {
        setupErrorViewListeners()
        // Each change to validationErrors shows at most one error, chosen by the ordered checks in
        // onValidationError.
        addOnPropertyChanged(viewModel.validationErrors) { observable ->
            observable.get()?.let { onValidationError(it) }
        }
    }

    fun setupErrorViewListeners() {
        // Toggling the producer or mixer flag hides the missing-role error, since either choice
        // can give the contributor a role.
        addOnPropertyChanged(viewModel.inputContributorTypeProducer) {
            dataBinding.errorViewContributorRole.hide()
        }

        addOnPropertyChanged(viewModel.inputContributorTypeMixer) {
            dataBinding.errorViewContributorRole.hide()
        }
    }

    fun onValidationError(
        errors: List<RBContributorViewModel.Error>,
    ) {
        // The checks are exclusive and ordered: a missing role wins over a bad phone, which wins
        // over a bad email. For errors [INVALID_PHONE, INVALID_EMAIL] only the phone field shows
        // an error, and the email error appears on a later save once the phone is valid.
        if (errors.contains(RBContributorViewModel.Error.EMPTY_ROLE)) {
            dataBinding.errorViewContributorRole.show()
        } else if (errors.contains(RBContributorViewModel.Error.INVALID_PHONE)) {
            dataBinding.inputPhoneNumber.setError(R.string.core_input_error_invalid_phone)
        } else if (errors.contains(RBContributorViewModel.Error.INVALID_EMAIL)) {
            dataBinding.inputEmail.setError(R.string.core_input_error_invalid_email)
        }
    }

    fun setupUI() {
        setToolbarTitle(getToolbarTitle())
    }

    fun exit(it: RBContributorModel) {
        (getParent() as RBContributorActivity).exit(it)
    }

    companion object {
        /**
         * contributor must be an RBContributorModel serialized as JSON, because setupData decodes
         * it with Gson.
         */
        fun newInstance(contributor: String): RBContributorEditFragment {
            return RBContributorEditFragment()
                .apply {
                    arguments = Bundle().apply {
                        putString("contributor", contributor)
                    }
                }
        }
    }
}
