/*
 * Shows a full-screen dialog that cannot be cancelled, listing artists decoded from a JSON
 * argument and remembering the one the user taps. The view model is taken from the provider of
 * whatever getParent returns, not from this dialog. Pressing the button opens
 * PrimaryArtistConfirmDialog if an artist was picked, and always dismisses this dialog. When the
 * dialog is destroyed with nothing picked, it opens DowngradingDialog instead. So primaryArtist
 * decides which follow-up dialog appears.
 */
package io.amuse.android.ui.screens.navigation.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.amuse.android.R
import io.amuse.android.core.di.component.AppComponent
import io.amuse.android.core.repository.api.model.ArtistModel
import io.amuse.android.misc.getParent
import io.amuse.android.ui.base.BaseViewModelDialog
import io.amuse.android.ui.custom.views.PrimaryArtistRecyclerView
import io.amuse.android.ui.screens.navigation.NavigationViewModel
import kotlinx.android.synthetic.main.dialog_primary_artist.*

class PrimaryArtistDialog : BaseViewModelDialog<NavigationViewModel>(),
    PrimaryArtistConfirmDialog.Listener {

    // Stays null until the list reports a selection, and a later tap overwrites it. Both the
    // button handler and onDestroy read it to choose the follow-up dialog.
    private var primaryArtist: ArtistModel? = null

    @LayoutRes
    override fun getLayoutRes() = R.layout.dialog_primary_artist

    override fun getViewModel(viewModelFactory: ViewModelProvider.Factory): NavigationViewModel {
        return ViewModelProviders.of(
            this.getParent(),
            viewModelFactory
        )[NavigationViewModel::class.java]
    }

    override fun inject(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate so that the dialog built afterwards uses the
        // no-title fullscreen theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FullscreenDialog)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Back presses and outside taps are blocked on the Dialog and on the fragment. As a
        // result, only the button can close this screen.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        isCancelable = false
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog is started, so this is where it is stretched to
        // fill the screen.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupListeners()
    }

    private fun setupUI() {
        // If there are no arguments, or the ARTISTS string is null, the list is left empty.
        arguments?.run {
            val json = getString(ARTISTS)
            if (json != null) {
                // The TypeToken keeps the generic element type so that Gson builds ArtistModel
                // items rather than maps.
                val type = object : TypeToken<List<ArtistModel>>() {}.type
                val artists = Gson().fromJson<List<ArtistModel>>(json, type)
                rvArtists.setItems(artists)
            }
        }
    }

    private fun setupListeners() {
        rvArtists.setListener(object : PrimaryArtistRecyclerView.Listener {
            override fun onArtistSelected(artist: ArtistModel) {
                primaryArtist = artist
            }
        })
        btnSelectMainArtist.setOnClickListener {
            // The confirm dialog is shown through fragmentManager while this dialog is still
            // attached, and only then is this dialog dismissed.
            if (primaryArtist != null) showConfirmDialog()
            dismiss()
        }
    }

    private fun showConfirmDialog() {
        val gson = Gson()
        // The chosen artist travels to the confirm dialog as a JSON string in its arguments.
        val json = if (primaryArtist != null) gson.toJson(primaryArtist, ArtistModel::class.java) else null
        PrimaryArtistConfirmDialog.newInstance(json).apply {
            listener = this@PrimaryArtistDialog
        }.show(fragmentManager!!, PrimaryArtistConfirmDialog::class.java.name)
    }

    override fun onDestroy() {
        super.onDestroy()
        // DowngradingDialog appears only when no artist was picked. Showing a dialog after state
        // has been saved would throw, and a null fragmentManager also fails the == false check.
        if (primaryArtist == null && fragmentManager?.isStateSaved == false) {
            DowngradingDialog.newInstance().show(fragmentManager!!, DowngradingDialog::class.java.name)
        }
    }

    companion object {
        private const val ARTISTS = "artists"

        /**
         * artists is the JSON list read back in setupUI. A null value is stored as is, and the
         * list then stays empty.
         */
        fun newInstance(artists: String?) = PrimaryArtistDialog().apply {
            arguments = Bundle().apply {
                putString(ARTISTS, artists)
            }
        }
    }
}
