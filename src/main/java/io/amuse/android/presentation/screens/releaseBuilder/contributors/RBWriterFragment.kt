/*
 * A form for adding or editing a writer, driven by an activity-scoped RBWriterViewModel. When the
 * "contributor" argument holds JSON, the fragment decodes it and restores it into the view model,
 * which switches the form to edit mode. Tapping the done action calls save. Validation errors come
 * back through property callbacks that mark the inputs. A non-null result is handed to the parent
 * RBContributorActivity. While a create request runs, the fragment shows a progress dialog.
 */
package io.amuse.android.presentation.screens.releaseBuilder.contributors

import android.app.AlertDialog
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.activityViewModels
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.databinding.FragmentRbWriterBinding
import io.amuse.android.presentation.base.BaseViewModelBindingFragment
import io.amuse.android.presentation.custom.dialogs.DialogUtils
import io.amuse.android.presentation.screens.releaseBuilder.model.RBContributorModel
import io.amuse.android.util.extensions.addOnPropertyChanged
import io.amuse.android.util.extensions.getParent
import io.amuse.android.util.extensions.setToolbarTitle
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class RBWriterFragment : BaseViewModelBindingFragment<FragmentRbWriterBinding, RBWriterViewModel>() {

    /**
     * The view model belongs to the hosting activity, so it outlives this fragment's view, and its
     * fields keep their values across view recreation.
     */
    override val viewModel: RBWriterViewModel by activityViewModels()
    private var progressDialog: AlertDialog? = null
    /**
     * These hold the property-change callbacks registered on view model fields. The view model
     * outlives the view, so without clearing them in onDestroyView they would keep calling into a
     * destroyed binding.
     */
    private val viewCallbacks = CompositeDisposable()

    override val layoutRes = R.layout.fragment_rb_writer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is needed for onCreateOptionsMenu to run at all, and that menu supplies the done
        // action that triggers save.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupErrors()
        setupData()
    }

    override fun onDestroyView() {
        viewCallbacks.clear()
        // Dismissing here keeps a loading dialog from outliving the view it was shown over.
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroyView()
    }

    private fun setupUI() {
        // newInstance only puts the "contributor" key when a contributor was given, so the key's
        // presence alone tells edit mode from add mode.
        setToolbarTitle(if (arguments?.getString("contributor") != null) R.string.edit_writer_lbl_title else R.string.add_writer_lbl_title)
    }

    private fun setupData() {
        // Only a non-null result closes the screen. The cast assumes the host is an
        // RBContributorActivity and throws otherwise.
        viewCallbacks.add(viewModel.result.addOnPropertyChanged {
            it.get()?.let {
                (getParent() as RBContributorActivity).exit(it)
            }
        })
        // The current dialog is dismissed on every change, so at most one is ever shown, and a
        // false value just leaves none.
        viewModel.isLoadingSubmit.observe(viewLifecycleOwner) { loading ->
            progressDialog?.dismiss()
            if (loading) {
                progressDialog = DialogUtils.showProgressDialog(context, R.string.core_lbl_status_loading)
            }
        }
        // When editing, prefill the inputs from the passed contributor
        if (arguments?.getString("contributor") != null) {
            // The JSON is decoded as an RBContributorModel. Passing it to restore sets
            // previousContributor, which makes save rename it instead of creating an artist.
            viewModel.restore(Gson().fromJson(arguments?.getString("contributor"), RBContributorModel::class.java))
        }
    }

    private fun setupErrors() {
        // Each error in the list puts the empty-field message on its matching input. An empty or
        // null list marks nothing.
        viewCallbacks.add(viewModel.validationErrors.addOnPropertyChanged { errors ->
            errors.get()?.let {
                if (errors.get()?.contains(RBWriterViewModel.Error.FIRST_NAME_EMPTY) == true) {
                    dataBinding.inputFirstName.setError(R.string.core_input_error_field_empty)
                }

                if (errors.get()?.contains(RBWriterViewModel.Error.LAST_NAME_EMPTY) == true) {
                    dataBinding.inputLastName.setError(R.string.core_input_error_field_empty)
                }
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_action_done, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_done) {
            // The Boolean from save is ignored, because the outcome arrives later through
            // validationErrors or result.
            viewModel.save()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {

        /**
         * The contributor string is expected to be RBContributorModel JSON. Passing null gives an
         * empty bundle, which means add mode.
         */
        fun newInstance(contributor: String?) = RBWriterFragment().apply {
            arguments = Bundle().apply {
                contributor?.let {
                    putString("contributor", contributor)
                }
            }
        }
    }
}
