/*
 * Shows a non-cancelable dialog telling the user the installed build is below the minimum version
 * code set in remote config. Its button hands the activity to Intents.launchPlaystore. The
 * companion compares this build against the active flavor's remote minimum and adds the dialog
 * synchronously when a usable manager exists.
 */
package io.amuse.android.presentation.screens.navigation.dialogs

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import io.amuse.android.R
import io.amuse.android.databinding.DialogForceUpdateBinding
import io.amuse.android.domain.Constants
import io.amuse.android.firebase.FirebaseVariables
import io.amuse.android.presentation.base.BaseDialog
import io.amuse.android.util.Intents
import io.amuse.android.util.UtilScreen

class ForceUpdateDialog : BaseDialog<DialogForceUpdateBinding>() {
    override val layoutRes: Int
        get() = R.layout.dialog_force_update

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AlertDialogWhiteSpecial_WithTitle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setTitle(getString(R.string.force_user_update_app_headline))
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // The dialog and the fragment are both made non-cancelable, so back presses and outside
        // touches cannot close it and the user cannot continue past the prompt.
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
                    // When no app can handle the store intent, the stack trace is printed and a
                    // short toast reports that the Play Store is missing.
                    Intents.launchPlaystore(activity)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.google_play_store_app_not_installed_error_msg),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    companion object {
        /**
         * The comparison is strict and checks only the active flavor. For example, prod with a
         * remote minimum of 7500 yields true, while a minimum equal to 7480 yields false. Any
         * other flavor yields false.
         */
        fun requiresUpdate(firebaseVariables: FirebaseVariables): Boolean {
            val versionCodeStg = firebaseVariables.minCodeStag()
            val versionCodeProd = firebaseVariables.minCodeProd()

            // 7480 is the version code of this build
            return if (Constants.isFlavorProd() && 7480L < versionCodeProd || Constants.isFlavorStag() && 7480L < versionCodeStg) {
                true
            } else {
                false
            }
        }

        fun show(fragmentManager: FragmentManager?): ForceUpdateDialog? {
            if (fragmentManager != null && !fragmentManager.isDestroyed) {
                val dialog = ForceUpdateDialog()
                dialog.showNow(fragmentManager, "")
                return dialog
            }
            return null
        }
    }
}
