/*
 * Shows one artist, passed in as JSON under the "artist" argument, and asks the user to confirm it
 * as their primary artist. OK sends that artist's id to the activity-scoped NavigationViewModel
 * and closes the dialog. Cancel instead reopens PrimaryArtistDialog with the view model's user
 * artists serialized to JSON. Back presses and outside taps are blocked, so the two buttons are
 * the only way out.
 */
package io.amuse.android.presentation.screens.navigation.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.data.network.model.artist.ArtistDto
import io.amuse.android.presentation.screens.navigation.NavigationViewModel

@AndroidEntryPoint
class PrimaryArtistConfirmDialog : BaseDialogFragment<NavigationViewModel>() {

    private var listener: Listener? = null

    private var txtHeader: TextView? = null
    private var btnOk: Button? = null
    private var btnCancel: Button? = null

    /**
     * Parsed from the "artist" argument in setupUI; if that argument is missing it stays null, and
     * OK then just dismisses without touching the view model.
     */
    private var primaryArtist: ArtistDto? = null

    override fun getLayoutRes() = R.layout.dialog_primary_artist_confirm
    /**
     * Scoped to the host activity, so PrimaryArtistDialog and this dialog share one
     * NavigationViewModel instance.
     */
    override val viewModel: NavigationViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.AlertDialog_Release)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The Dialog flags and the fragment's isCancelable are all set to false, so neither back
        // nor a tap outside can close it.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        isCancelable = false
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        txtHeader = view.findViewById(R.id.txtHeader)
        btnOk = view.findViewById(R.id.btnOk)
        btnCancel = view.findViewById(R.id.btnCancel)
        // setupUI runs after the views are looked up, so txtHeader exists when the artist name is
        // written into it.
        setupUI()
        setupListeners()
    }

    private fun setupListeners() {
        btnOk?.setOnClickListener {
            primaryArtist?.let { viewModel.setPrimaryArtist(it.id) }
            dismiss()
        }

        btnCancel?.setOnClickListener {
            goBack()
            dismiss()
        }
    }

    private fun setupUI() {
        val json = arguments?.getString("artist")
        json?.let {
            val artist = Gson().fromJson(it, ArtistDto::class.java)
            primaryArtist = artist
            txtHeader?.text = artist.name
        }
    }

    private fun goBack() {
        var json: String? = null
        // When userArtists holds nothing, json stays null, PrimaryArtistDialog skips parsing in
        // its setupUI, and its list starts empty.
        viewModel.userArtists.get()?.let {
            json = Gson().toJson(it, MutableList::class.java)
        }
        PrimaryArtistDialog.newInstance(json).show(
            parentFragmentManager,
            PrimaryArtistDialog::class.java.name
        )
        dismiss()
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    interface Listener

    companion object {
        /**
         * The json should be one ArtistDto in Gson form, as produced by
         * PrimaryArtistDialog.showConfirmDialog.
         */
        fun newInstance(json: String?) = PrimaryArtistConfirmDialog().apply {
            val bundle = Bundle().apply {
                putString("artist", json)
            }
            arguments = bundle
        }
    }

}
