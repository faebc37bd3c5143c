/*
 * Blocks the user with a non-cancelable dialog offering two ways to resolve exceeding the plan's
 * artist limit: picking a primary artist or resubscribing. It reads the user's artists from the
 * activity's NavigationViewModel and hands them as JSON to PrimaryArtistDialog. It also starts the
 * subscription upsell screen through a result launcher that closes this dialog once the upgrade
 * flow completes.
 */
package io.amuse.android.presentation.screens.navigation.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.domain.redux.subscription.ItemUpsell
import io.amuse.android.domain.redux.subscription.SubscriptionReferenceType
import io.amuse.android.presentation.screens.SingleActivity
import io.amuse.android.presentation.screens.navigation.NavigationViewModel
import io.amuse.android.util.extension.completedUpgradeFlow

/**
 * A [DialogFragment] class used for informing the user that he will be downgraded
 * because he exceeded the number of artists allowed by his current plan
 */
@AndroidEntryPoint
class DowngradingDialog : DialogMainFragment<NavigationViewModel>() {

    override val layoutRes: Int
        get() = R.layout.dialog_downgrading

    /**
     * Scoped to the activity, so this is the same view model instance the activity's other
     * fragments use.
     */
    override val viewModel: NavigationViewModel by activityViewModels()

    private var btnSelectMainArtist: Button? = null
    private var btnReSubscribe: Button? = null

    /**
     * Registered in a property initializer so the registration happens before the fragment is
     * created, as the Activity Result API requires. A result that does not complete the upgrade
     * flow leaves the dialog open.
     */
    private val upsellResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.completedUpgradeFlow()) {
                dismiss()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.AlertDialog_Release)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        isCancelable = false
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        btnSelectMainArtist = view.findViewById(R.id.btnSelectMainArtist)
        btnReSubscribe = view.findViewById(R.id.btnReSubscribe)
        setupListeners()
    }

    private fun setupListeners() {
        btnSelectMainArtist?.setOnClickListener {
            // The artists are serialized with Gson as a raw list and passed as a string, or as
            // null when the view model holds none. The new dialog is shown on the parent manager
            // before this one is dismissed.
            val artists = viewModel.userArtists.get()
            val artistsAsString: String? =
                if (artists != null) Gson().toJson(artists, MutableList::class.java) else null
            PrimaryArtistDialog.newInstance(artistsAsString)
                .show(parentFragmentManager, PrimaryArtistDialog::class.java.name)
            dismiss()
        }
        btnReSubscribe?.setOnClickListener {
            // Opens the subscription screen with an upsell reference for adding multiple artists
            // and routes its result to upsellResult.
            SingleActivity.startWithResultOrNormal(
                requireActivity(),
                "subscription",
                mapOf(
                    "referenceType" to SubscriptionReferenceType.Upsell,
                    "upsellId" to ItemUpsell.Add_Multiple_Artists
                ), upsellResult
            )
        }
    }

    companion object {
        fun newInstance(): DowngradingDialog {
            val merchandiseDialog = DowngradingDialog()
            val args = Bundle()
            merchandiseDialog.arguments = args
            return merchandiseDialog
        }
    }
}
