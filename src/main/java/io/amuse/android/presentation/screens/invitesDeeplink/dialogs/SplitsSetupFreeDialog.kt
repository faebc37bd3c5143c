/*
 * Offers a free-tier user two ways forward before setting up splits: upgrade through the
 * subscription screen, or continue to the splits account screen. The dialog cannot be cancelled.
 * It closes only when the user continues or when the subscription screen reports a completed
 * upgrade. The upgrade button opens that screen with an upsell reference and hands it the result
 * launcher declared at the end of the class.
 */
package io.amuse.android.presentation.screens.invitesDeeplink.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import io.amuse.android.R
import io.amuse.android.databinding.DialogSplitsSetupFreeBinding
import io.amuse.android.domain.redux.subscription.ItemUpsell
import io.amuse.android.domain.redux.subscription.SubscriptionReferenceType
import io.amuse.android.presentation.base.BaseDialog
import io.amuse.android.presentation.screens.SingleActivity
import io.amuse.android.presentation.screens.account.AccountSplitsActivity
import io.amuse.android.util.extension.completedUpgradeFlow

class SplitsSetupFreeDialog : BaseDialog<DialogSplitsSetupFreeBinding>() {

    override val layoutRes: Int get() = R.layout.dialog_splits_setup_free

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
        setupListeners()
    }

    private fun setupListeners() {
        with(dataBinding) {
            btnUpgrade.setOnClickListener {
                // The launcher is passed along so that the outcome of the upgrade flow comes back
                // to this dialog through resultCallback.
                SingleActivity.startWithResultOrNormal(
                    requireActivity(),
                    "subscription",
                    mapOf(
                        "referenceType" to SubscriptionReferenceType.Upsell,
                        "upsellId" to ItemUpsell.No_service_fee_on_splits
                    ),
                    resultCallback
                )
            }

            btnAccept.setOnClickListener {
                AccountSplitsActivity.start(requireContext())
                dismiss()
            }
        }
    }

    /**
     * Registration happens in a property initializer, while the fragment is being constructed and
     * before it starts, as the Activity Result API requires. The dialog closes only on a completed
     * upgrade and otherwise stays open.
     */
    private val resultCallback = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        if (activityResult.completedUpgradeFlow()) {
            dismiss()
        }
    }

    companion object {

        fun newInstance() = SplitsSetupFreeDialog().apply {
            arguments = Bundle()
        }
    }

}
