/*
 * Shows and edits one release's date and cover art, then submits it through the view model and
 * reacts to the outcome. A picked date is written to viewModel.releaseDate. A chosen image is
 * shown, sent to CoverArtConfirmActivity, uploaded by the view model, and its name is recorded
 * once a matching CoverArtComplete bus event arrives. Submit results, validation errors,
 * thumbnail, error text and loading state come back through observers set up in setupData. Bus
 * events are received only between onResume and onPause, and the cover art view is carried from
 * onDestroyView to onDestroy so its local files can still be deleted.
 */
package io.amuse.android.ui.screens.release_builder.edit

import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.sydalio.android.Sydalio
import com.squareup.otto.Subscribe
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import io.amuse.android.R
import io.amuse.android.core.di.component.AppComponent
import io.amuse.android.core.repository.api.model.broadcasts.CoverArtComplete
import io.amuse.android.core.repository.api.model.broadcasts.FileTransferState
import io.amuse.android.databinding.FragmentRbEditReleaseBinding
import io.amuse.android.misc.addOnPropertyChanged
import io.amuse.android.misc.exists
import io.amuse.android.misc.parent
import io.amuse.android.misc.getResString
import io.amuse.android.misc.hideKeyboard
import io.amuse.android.misc.scrollToView
import io.amuse.android.misc.setOnSafeClickListener
import io.amuse.android.misc.setToolbarTitle
import io.amuse.android.misc.toast
import io.amuse.android.ui.base.BaseViewModelBindingFragment
import io.amuse.android.ui.custom.dialogs.DialogUtils
import io.amuse.android.ui.custom.views.CoverArtImageView
import io.amuse.android.ui.screens.release.builder.coverart_confirm.CoverArtConfirmActivity
import io.amuse.android.ui.screens.release.builder.dialogs.ReleaseDatePickerDialog
import io.amuse.android.ui.screens.release_builder.RBActivity
import io.amuse.android.ui.screens.release_builder.ReleaseError
import io.amuse.android.ui.screens.release_builder.release.ReleaseSubmitResult
import kotlinx.android.synthetic.main.fragment_rb_edit_release.*
import java.io.File

class RBReleaseEditFragment :
        BaseViewModelBindingFragment<FragmentRbEditReleaseBinding, RBReleaseEditViewModel>() {
    /**
     * Kept so a second tap cannot open another picker while this one is attached; dismissed in
     * hideDialogs when the fragment is destroyed.
     */
    private var releaseDatePickerDialog: DatePickerDialog? = null
    /**
     * The submit progress dialog currently shown, replaced on each loading signal.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Set in onDestroyView and cleared in onDestroy, the only window in which it is non-null.
     */
    private var destroyedCoverArtView: CoverArtImageView? = null

    companion object {
        /**
         * The release id goes into the arguments under "releaseId"; setupData hands those
         * arguments to viewModel.setupExtras.
         */
        fun newInstance(releaseId: Long): RBReleaseEditFragment {
            val fragment = RBReleaseEditFragment()
            val bundle = Bundle()
            bundle.putLong("releaseId", releaseId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutRes(): Int = R.layout.fragment_rb_edit_release

    override fun getBindingVariable(): Int = 4

    // The view model is scoped to the host activity
    override fun getViewModel(viewModelFactory: ViewModelProvider.Factory): RBReleaseEditViewModel {
        return ViewModelProviders.of(parent, viewModelFactory).get(
                RBReleaseEditViewModel::class.java
        )
    }

    override fun inject(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    /**
     * setupUI runs before setupData, so click and cover art listeners exist before the view model
     * is set up and its observers start delivering values.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupData(savedInstanceState)
    }

    private fun setupUI() {
        setToolbarTitle(R.string_legacy.title_activity_release_edit)

        setupCoverArt()

        // Clicking the date field opens the picker; the chosen date comes back through the
        // callback built in showReleaseDatePicker.
        with(inputReleaseDate) {
            setNonFocusClickListener(View.OnClickListener {
                showReleaseDatePicker()
            })
        }

        // The keyboard is hidden first; the outcome returns through releaseSubmitResult and
        // isSubmitLoading, observed in setupData.
        btnSubmit?.setOnSafeClickListener {
            hideKeyboard()
            viewModel.submit()
        }
    }

    private fun setupData(savedInstanceState: Bundle?) {
        // On SUCCESS the host is cast to RBActivity and given the release id, so hosting this
        // fragment elsewhere throws ClassCastException. On ERROR, API messages are shown when
        // present, otherwise a generic toast; other results are ignored.
        addOnPropertyChanged<ReleaseSubmitResult>(viewModel.releaseSubmitResult) {
            it.get()?.let { result ->
                if (result == ReleaseSubmitResult.SUCCESS) {
                    (parent as RBActivity).exitReleaseEditSuccess(viewModel.releaseId)
                } else if (result == ReleaseSubmitResult.ERROR) {
                    if (result.messages != null) {
                        DialogUtils.showApiErrorDialog(context, result.messages)
                    } else {
                        toast("Oops! Something went wrong")
                    }
                }
            }
        }

        // Each validation error scrolls to its field: date problems are shown inline on the date
        // input, missing cover art as an alert dialog, and any other ReleaseError is ignored.
        addOnPropertyChanged<ReleaseError>(viewModel.validationError) {
            it.get()?.let { error ->
                when (error) {
                    ReleaseError.RELEASE_DATE_INVALID -> {
                        scrollView.scrollToView(inputReleaseDate, isSmoothScroll = true)
                        inputReleaseDate.setError(getResString(R.string_legacy.core_lbl_error_field_invalid))
                    }
                    ReleaseError.RELEASE_COVERART_EMPTY -> {
                        scrollView.scrollToView(imgCoverArt, isSmoothScroll = true)
                        DialogUtils.showAlertDialog(
                            context,
                            R.string_legacy.release_cover_error_missing_info_title,
                            R.string_legacy.release_create_error_missing_cover_art_image
                        )
                    }
                    ReleaseError.RELEASE_DATE_EMPTY -> {
                        scrollView.scrollToView(inputReleaseDate, isSmoothScroll = true)
                        inputReleaseDate.setError(getResString(R.string_legacy.core_lbl_error_field_empty))
                    }
                    else -> {}
                }
            }
        }

        // Runs after the property callbacks are registered and before the observers below; the
        // saved state, possibly null, is passed on with the arguments.
        viewModel.setupExtras(arguments, savedInstanceState)

        // A thumbnail is applied only when it exists and the view is neither loading nor already
        // showing an image, so a newly picked or uploading image is not replaced by it.
        viewModel.coverArtThumb.observe(this, Observer<String> { thumb ->
            if (thumb.exists() && !imgCoverArt.isStateLoading && !imgCoverArt.hasImage()) {
                imgCoverArt.setImage(thumb)
            }
        })

        // A null value is skipped, leaving any earlier error text in place.
        viewModel.releaseErrors.observe(this, Observer<SpannableStringBuilder> { errors ->
            if (errors != null) {
                Sydalio.setText(txtCoverArtErrors, errors)
            }
        })

        // true builds a fresh progress dialog, false dismisses the current one.
        viewModel.isSubmitLoading().observe(this, Observer<Boolean> {
            if (it) {
                showProgress()
            } else {
                hideProgress()
            }
        })
    }

    /**
     * If the previous picker is still added, nothing happens; otherwise a new one is created in
     * the child fragment manager with the suggested, minimum and maximum dates from
     * viewModel.state.
     */
    private fun showReleaseDatePicker() {
        val dialog = releaseDatePickerDialog
        if (dialog != null && dialog.isAdded) {
            return
        }
        releaseDatePickerDialog =
                ReleaseDatePickerDialog.newInstance(
                        childFragmentManager,
                        { date ->
                            viewModel.releaseDate =
                                    date
                        },
                        viewModel.state.getSuggestedReleaseDate(),
                        viewModel.state.getMinReleaseDate(),
                        viewModel.state.getMaxReleaseDate()
                )
    }

    /**
     * Selecting an image, or being granted storage permission, launches the picker. A loaded copy
     * is shown and passed by file URI to CoverArtConfirmActivity, and a confirmed copy is
     * uploaded. Upload sets the file name and removal clears it to null.
     */
    private fun setupCoverArt() {
        imgCoverArt.setListener(object : CoverArtImageView.Listener {
            override fun onImageStoragePermissionGranted() {
                imgCoverArt.launchIntent(this@RBReleaseEditFragment)
            }

            override fun onClickSelectImage() {
                imgCoverArt.launchIntent(this@RBReleaseEditFragment)
            }

            override fun onImageFileLoaded(copy: File?) {
                if (copy != null) {
                    val uri = Uri.parse(copy.toURI().toString())
                    imgCoverArt.setImage(copy)
                    CoverArtConfirmActivity.startForResult(this@RBReleaseEditFragment, uri)
                }
            }

            override fun onCoverArtConfirmCompleted(copy: File?) {
                if (copy != null) {
                    viewModel.uploadCoverArt(copy)
                }
            }

            override fun onImageFileUploaded(upload: File?) {
                val name: String? = upload?.name
                viewModel.setCoverArtFileName(name)
            }

            override fun onImageRemoved() {
                viewModel.setCoverArtFileName(null)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Registered only while resumed, so bus events during pause do not reach this fragment.
        viewModel.bus.register(this)
    }

    override fun onPause() {
        super.onPause()
        viewModel.bus.unregister(this)
    }

    override fun onStop() {
        super.onStop()
        // Pending cover art work is dropped when the fragment stops.
        imgCoverArt.cleanPendingTasks()
    }

    override fun onDestroy() {
        // Local image files are deleted when the fragment is destroyed; the view is already gone
        // here, so the cover art view kept from onDestroyView is used.
        destroyedCoverArtView?.cleanupImageFiles()
        destroyedCoverArtView = null
        hideDialogs()
        hideProgress()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Captured before super so the reference is taken while the view still exists.
        destroyedCoverArtView = imgCoverArt
        super.onDestroyView()
    }

    override fun onActivityResult(
            requestCode: Int,
            resultCode: Int,
            data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded so the cover art view can handle its picker and confirm requests.
        imgCoverArt?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewModel.onSavedInstanceState(outState)
    }

    @Subscribe
    fun onCoverArtUploadComplete(upload: CoverArtComplete) {
        // Only an event whose filename matches the file currently in the view is handled, so
        // results for an earlier image are ignored. Success records the name and shows the cover
        // art state; failure returns the view to its select state.
        if (imgCoverArt.hasFile() &&
                TextUtils.equals(imgCoverArt.fileName, upload.filename)
        ) {
            if (upload.isSuccess) {
                viewModel.setCoverArtFileName(upload.filename)
                imgCoverArt.setCoverArtState()
            } else {
                imgCoverArt.setSelectState()
            }
        }
    }

    @Subscribe
    fun onFileTransferUpdate(state: FileTransferState) {
        // Transfer updates are forwarded without filtering by file.
        imgCoverArt.onFileTransferUpdate(state)
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
    ) {
        // Results go only to the cover art view, which requested the storage permission.
        imgCoverArt.onRequestPermissionResult(requestCode, permissions, grantResults)
    }

    private fun hideDialogs() {
        releaseDatePickerDialog?.dismiss()
    }

    private fun showProgress() {
        // Each loading signal builds a new dialog, after any earlier one is dismissed.
        hideProgress()
        progressDialog = DialogUtils.buildMessageProgressDialog(parent, R.string_legacy.release_summary_state_submitting)
        progressDialog?.show()
    }

    private fun hideProgress() {
        // The reference is kept after dismissal; showProgress replaces it on the next loading
        // signal.
        progressDialog?.dismiss()
    }
}
