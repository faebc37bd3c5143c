/*
 * Asks the user to rate the app, logging analytics when the dialog is created and when the rate
 * button is tapped. The button opens the Play Store through Intents.launchPlaystore. If no
 * activity can handle that, a toast says the store is not installed. The companion checks a
 * Firebase flag to decide whether to show the dialog, and shows it synchronously when the fragment
 * manager is usable.
 */
package io.amuse.android.presentation.screens.navigation.dialogs

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.databinding.DialogRateUsBinding
import io.amuse.android.domain.redux.analytics.AnalyticsAction
import io.amuse.android.domain.redux.base.DispatchWrapper
import io.amuse.android.firebase.FirebaseVariables
import io.amuse.android.util.Intents
import io.amuse.android.util.UtilScreen
import javax.inject.Inject

@AndroidEntryPoint
class RateUsDialog : Hilt_RateUsDialog<DialogRateUsBinding>() {

    @Inject
    lateinit var dispatchWrapper: DispatchWrapper

    override val layoutRes = R.layout.dialog_rate_us

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.AlertDialogWhiteSpecial_WithTitle)

        // Dispatched in onCreate, so it fires again whenever the fragment is recreated, for
        // example after a configuration change.
        dispatchWrapper.dispatch(AnalyticsAction.TrackDialogRateUsDisplayed)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        val title = getString(R.string.dialog_rate_amuse_title)
        dialog.setTitle(title)

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupListeners()
    }

    override fun onStop() {
        // Hides the soft keyboard for the host activity before the superclass stop runs.
        activity?.let { UtilScreen.hideSoftInput(it) }
        super.onStop()
    }

    private fun setupListeners() {
        dataBinding.btnRate.setOnClickListener {
            // If the fragment has no activity, the click does nothing at all: no analytics, no
            // launch and no dismiss.
            activity?.let {
                dispatchWrapper.dispatch(AnalyticsAction.TrackDialogRateUsClicked)

                try {
                    Intents.launchPlaystore(it)
                } catch (actnf: ActivityNotFoundException) {
                    actnf.printStackTrace()

                    val msg = getString(R.string.google_play_store_app_not_installed_error_msg)
                    Toast.makeText(
                        requireContext(),
                        msg,
                        Toast.LENGTH_SHORT
                    ).show()
                }

                // Reached both after a successful launch and after the caught
                // ActivityNotFoundException; any other exception from launchPlaystore escapes and
                // skips the dismiss.
                dismiss()
            }
        }
    }

    companion object {
        fun shouldShowDialog(firebaseVariables: FirebaseVariables): Boolean {
            return firebaseVariables.isRateUsDialogEnabled()
        }

        fun show(fragmentManager: FragmentManager?): RateUsDialog? {
            // Returns null instead of showing, so callers must handle a missing dialog.
            if (fragmentManager == null || fragmentManager.isDestroyed) {
                return null
            }
            return RateUsDialog().also {
                // showNow commits synchronously, so the dialog is already attached when this
                // returns.
                it.showNow(fragmentManager, "")
            }
        }
    }
}
