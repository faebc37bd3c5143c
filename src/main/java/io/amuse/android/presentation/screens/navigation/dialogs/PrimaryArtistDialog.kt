/*
 * Full-screen dialog where the user picks a primary artist from a JSON list passed under
 * "artists". A tap on a row of the recycler view stores that artist in primaryArtist. The select
 * button then opens PrimaryArtistConfirmDialog with the artist serialized and closes this dialog.
 * If the fragment is destroyed while primaryArtist is still null, DowngradingDialog is shown in
 * its place. Back and outside taps are blocked, as in the confirm dialog.
 */
package io.amuse.android.presentation.screens.navigation.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.activityViewModels
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.data.network.model.artist.ArtistDto
import io.amuse.android.presentation.custom.views.PrimaryArtistRecyclerView
import io.amuse.android.presentation.screens.navigation.NavigationViewModel

@AndroidEntryPoint
class PrimaryArtistDialog : BaseDialogFragment<NavigationViewModel>(),
    PrimaryArtistConfirmDialog.Listener {

    private var rvArtists: PrimaryArtistRecyclerView? = null
    private var btnSelectMainArtist: Button? = null

    private var primaryArtist: ArtistDto? = null

    override fun getLayoutRes() = R.layout.artist_primary_dialog
    override val viewModel: NavigationViewModel by activityViewModels()

    companion object {
        fun newInstance(artists: String?) =
            PrimaryArtistDialog().apply {
                val bundle = Bundle().apply {
                    putString("artists", artists)
                }
                arguments = bundle
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.AlertDialog_FullScreen)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        isCancelable = false
        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()
        // The state checks keep show() from committing after onSaveInstanceState or on a destroyed
        // manager, where a fragment commit throws IllegalStateException. They also skip the
        // downgrade when the fragment is torn down for a configuration change.
        if (primaryArtist == null && !parentFragmentManager.isStateSaved && !parentFragmentManager.isDestroyed) {
            DowngradingDialog.newInstance()
                .show(parentFragmentManager, DowngradingDialog::class.java.name)
        }
    }

    override fun onStart() {
        super.onStart()
        // Applied in onStart, once the dialog's window exists; MATCH_PARENT in both directions
        // makes the window fill the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rvArtists = view.findViewById(R.id.rvArtists)
        btnSelectMainArtist = view.findViewById(R.id.btnSelectMainArtist)
        setupUI()
        setupListeners()
    }

    private fun setupListeners() {
        rvArtists?.setListener(object : PrimaryArtistRecyclerView.Listener {
            override fun onArtistSelected(artist: ArtistDto) {
                // Each tap replaces the previous choice. No code path sets it back to null, so
                // once a row is picked it stays set for this instance.
                primaryArtist = artist
            }
        })

        btnSelectMainArtist?.setOnClickListener {
            // With no selection the button still dismisses, and onDestroy then shows
            // DowngradingDialog because primaryArtist is still null.
            if (primaryArtist != null) showConfirmDialog()
            dismiss()
        }
    }

    private fun setupUI() {
        arguments?.getString("artists")?.let { json ->
            rvArtists?.let {
                // The TypeToken keeps the generic List<ArtistDto> type, so Gson builds ArtistDto
                // elements instead of generic maps.
                val type = object : TypeToken<List<ArtistDto>>() {}.type
                val items: List<ArtistDto> = Gson().fromJson(json, type)
                it.setItems(items)
            }
        }
    }

    private fun showConfirmDialog() {
        // Only called with an artist selected.
        val json = primaryArtist?.let { Gson().toJson(it, ArtistDto::class.java) }
        val dialog = PrimaryArtistConfirmDialog.newInstance(json)
        dialog.setListener(this)
        dialog.show(parentFragmentManager, PrimaryArtistConfirmDialog::class.java.name)
    }

}
