/*
 * Shows a dialog that cannot be dismissed, used when remote config flags a critical error for the
 * running flavor. Its only button ends the activity and removes its task. The companion decides
 * whether the dialog is needed and adds it synchronously. The lifecycle overrides set the style,
 * the title, the non-cancelable state and the keyboard hiding.
 */
package io.amuse.android.presentation.screens.navigation.dialogs

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import io.amuse.android.R
import io.amuse.android.databinding.DialogCriticalErrorBinding
import io.amuse.android.domain.Constants
import io.amuse.android.firebase.FirebaseVariables
import io.amuse.android.presentation.base.BaseDialog
import io.amuse.android.util.UtilScreen
import timber.log.Timber

class CriticalErrorDialog : BaseDialog<DialogCriticalErrorBinding>() {
    override val layoutRes: Int
        get() = R.layout.dialog_critical_error

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AlertDialogWhiteSpecial_WithTitle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setTitle(getString(R.string.we_are_currently_having_issues_title))
        // The dialog and the fragment are both made non-cancelable, so back presses and outside
        // touches cannot close it.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        isCancelable = false
        return dialog
    }

    override fun onStop() {
        activity?.let { UtilScreen.hideSoftInput(it) }
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }


    private fun setupListeners() {
        dataBinding.btnUpdate.setOnClickListener {
            activity?.let {
                try {
                    activity?.finishAndRemoveTask()
                } catch (e: ActivityNotFoundException) {
                    Timber.e(e)
                }
            }
        }
    }

    companion object {
        /**
         * True only when the active flavor's own flag is set: prod with the production flag, or
         * staging with the staging flag. For example, the prod flavor with only the staging flag
         * set yields false, and any other flavor yields false.
         */
        fun checkForCriticalError(firebaseVariables: FirebaseVariables): Boolean {
            val staging = firebaseVariables.criticalErrorStaging()
            val production = firebaseVariables.criticalErrorProduction()

            return if (Constants.isFlavorProd() && production || Constants.isFlavorStag() && staging) {
                true
            } else {
                false
            }
        }

        fun show(fragmentManager: FragmentManager?): CriticalErrorDialog? {
            // Returns null and shows nothing when the manager is null or destroyed. showNow adds
            // the fragment synchronously under an empty tag.
            if (fragmentManager != null && !fragmentManager.isDestroyed) {
                val dialog = CriticalErrorDialog()
                dialog.showNow(fragmentManager, "")
                return dialog
            }
            return null
        }
    }
}
