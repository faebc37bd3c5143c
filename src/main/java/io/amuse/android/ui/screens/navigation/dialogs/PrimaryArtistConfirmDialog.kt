/*
 * Shows a dialog that cannot be cancelled and asks the user to confirm one artist as primary.
 * newInstance stores the artist's JSON string unchanged, and setupUI decodes it into primaryArtist
 * and shows the artist's name in the header. OK sends that artist's id to
 * NavigationViewModel.setPrimaryArtist and closes the dialog. Cancel reopens PrimaryArtistDialog
 * with the current userArtists, so the user is back at the choice.
 */
package io.amuse.android.ui.screens.navigation.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.sydalio.android.Sydalio
import com.google.gson.Gson

import io.amuse.android.R
import io.amuse.android.core.di.component.AppComponent
import io.amuse.android.core.repository.api.model.ArtistModel
import io.amuse.android.misc.getParent
import io.amuse.android.ui.base.BaseViewModelDialog
import io.amuse.android.ui.screens.navigation.NavigationViewModel
import kotlinx.android.synthetic.main.dialog_primary_confirm.*

class PrimaryArtistConfirmDialog : BaseViewModelDialog<NavigationViewModel>() {

    // Null when no argument string was given; in that case OK only dismisses.
    private var primaryArtist: ArtistModel? = null

    var listener: Listener? = null

    override fun inject(appComponent: AppComponent) = appComponent.inject(this)

    override fun getViewModel(viewModelFactory: ViewModelProvider.Factory): NavigationViewModel {
        // Scoped to getParent(this), so setPrimaryArtist and userArtists act on the same
        // NavigationViewModel instance that other code gets from that owner.
        return ViewModelProviders.of(
            getParent(this), viewModelFactory
        ).get(NavigationViewModel::class.java)
    }

    override fun getLayoutRes(): Int = R.layout.dialog_primary_confirm

    override fun onCreate(savedInstanceState: Bundle?) {
        setStyle(STYLE_NO_TITLE, R.string.style_alert_dialog_release)
        super.onCreate(savedInstanceState)
    }

    // Back presses and outside taps are disabled, so the dialog closes only through OK or Cancel.
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            isCancelable = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUI()
        setupListeners()
    }

    // Decoding happens here, after the view exists, because the header text is set in the same
    // step.
    private fun setupUI() {
        arguments?.getString(ARG_ARTIST)?.let { data ->
            primaryArtist = Gson().fromJson(data, ArtistModel::class.java)
            Sydalio.setText(txtHeader,
                primaryArtist?.name)
        }
    }

    private fun setupListeners() {
        btnOk.setOnClickListener {
            // A missing artist still closes the dialog, with no view model call.
            primaryArtist?.let {
                viewModel.setPrimaryArtist(it.id)
            }
            dismiss()
        }

        btnCancel.setOnClickListener {
            goBack()
            dismiss()
        }
    }

    private fun goBack() {
        // The list dialog is rebuilt from the view model's current userArtists, serialized the
        // same way DowngradingDialog does it.
        PrimaryArtistDialog.newInstance(
            viewModel.userArtists.get()?.let {
                Gson().toJson(it, List::class.java)
            }
        ).show(
            parentFragmentManager, PrimaryArtistDialog::class.java.name
        )
        dismiss()
    }

    companion object {
        private val ARG_ARTIST = "artist"

        /**
         * data is expected to be an ArtistModel JSON string; null leaves the header unset and
         * makes OK only close the dialog.
         */
        fun newInstance(data: String?): PrimaryArtistConfirmDialog {
            val dialog = PrimaryArtistConfirmDialog()
            val args = Bundle()
            args.putString(ARG_ARTIST, data)
            dialog.arguments = args

            return dialog
        }
    }

    interface Listener

}
