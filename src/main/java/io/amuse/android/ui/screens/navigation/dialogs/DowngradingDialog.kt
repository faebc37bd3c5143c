/*
 * Shows a dialog that cannot be cancelled and offers two ways out: choose a main artist or
 * subscribe again. Choosing an artist serializes the view model's userArtists to JSON, opens
 * PrimaryArtistDialog with it and closes this dialog. Re-subscribing opens the upsell screen
 * through upsellResult. When that result reports a completed upgrade, user data is synced with
 * forced set and the dialog closes; any other result leaves it open.
 */
package io.amuse.android.ui.screens.navigation.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.google.gson.Gson

import io.amuse.android.R
import io.amuse.android.core.di.component.AppComponent
import io.amuse.android.misc.completedUpgradeFlow
import io.amuse.android.misc.getParent
import io.amuse.android.misc.showUpsell
import io.amuse.android.ui.base.BaseViewModelDialog
import io.amuse.android.ui.screens.navigation.NavigationViewModel
import io.amuse.android.ui.screens.upsell.UpsellFeature
import kotlinx.android.synthetic.main.dialog_downgrade.*

class DowngradingDialog : BaseViewModelDialog<NavigationViewModel>() {

    override fun inject(appComponent: AppComponent) = appComponent.inject(this)

    override fun getViewModel(viewModelFactory: ViewModelProvider.Factory): NavigationViewModel {
        return ViewModelProviders.of(
            getParent(this), viewModelFactory
        ).get(NavigationViewModel::class.java)
    }

    // Registered as a property initializer, so the launcher exists before the fragment starts, as
    // the Activity Result API requires.
    private val upsellResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (completedUpgradeFlow(it)) {
                viewModel.syncUserData(forced = true)
                dismiss()
            }
        }

    override fun getLayoutRes(): Int = R.layout.dialog_downgrade

    override fun onCreate(savedInstanceState: Bundle?) {
        setStyle(STYLE_NO_TITLE, R.string.style_alert_dialog_release)
        super.onCreate(savedInstanceState)
    }

    // Back presses and outside taps are both disabled, and the fragment-level isCancelable is
    // cleared too, so only the two buttons close the dialog.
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

        setupListeners()
    }

    private fun setupListeners() {

        btnSelectMainArtist.setOnClickListener {
            // If userArtists holds null, null is passed on instead of a JSON string.
            PrimaryArtistDialog.newInstance(
                viewModel.userArtists.get()?.let {
                    Gson().toJson(it, List::class.java)
                }
            ).show(
                parentFragmentManager, PrimaryArtistDialog::class.java.name
            )
            // The new dialog is shown on parentFragmentManager before this one is dismissed, so it
            // is not tied to this dialog's lifetime.
            dismiss()
        }

        btnReSubscribe.setOnClickListener {
            showUpsell(UpsellFeature.PRO_TAB, upsellResult)
        }

    }

    companion object {

        /**
         * Nothing is stored in the arguments; the empty Bundle only makes arguments non-null.
         */
        fun newInstance(): DowngradingDialog {
            val dialog = DowngradingDialog()
            val args = Bundle()
            dialog.arguments = args

            return dialog
        }
    }

}
