/*
 * Second step of e-mail verification, which offers the installed apps that handle mailto addresses
 * and launches the one the user picks. It shares EmailVerifyViewModel with the first step, so the
 * address in the chooser title is the one held in viewModel.email. The chosen app is started with
 * request code 160. When a result for that code comes back, the fragment closes the whole activity
 * with an OK result.
 */
package io.amuse.android.ui.screens.email_verify

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import io.amuse.android.BR
import io.amuse.android.R
import io.amuse.android.core.di.component.AppComponent
import io.amuse.android.databinding.FragmentEmailVerifyComplete2Binding
import io.amuse.android.misc.setOnSafeClickListener
import io.amuse.android.misc.setToolbarTitle
import io.amuse.android.ui.base.BaseViewModelBindingFragment
import io.amuse.android.ui.custom.dialogs.DialogUtils

class EmailVerifyCompleteFragment :
    BaseViewModelBindingFragment<FragmentEmailVerifyComplete2Binding, EmailVerifyViewModel>() {

    override fun inject(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun getBindingVariable(): Int = BR.viewModel

    override fun getLayoutRes(): Int = R.layout.fragment_email_verify_complete_2

    /**
     * Scoping to the activity rather than the fragment gives both steps the same
     * EmailVerifyViewModel instance, so the email and result set earlier are visible here.
     */
    override fun getViewModel(viewModelFactory: ViewModelProvider.Factory): EmailVerifyViewModel =
        ViewModelProviders.of(activity!!, viewModelFactory).get(EmailVerifyViewModel::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupData()
    }

    private fun setupUI() {
        setToolbarTitle(this, R.string.email_verification_prompt)

        requireView().findViewById<Button>(R.id.btnOpenEmailApp).setOnSafeClickListener {
            // A null email is replaced by an empty string, so openEmailApp always receives a
            // non-null value.
            val email = viewModel.email.get() ?: ""
            openEmailApp(email)
        }
    }

    private fun openEmailApp(email: String) {
        val title = String.format(getString(R.string.release_email_app_chooser_title_android), email)
        try {
            val emailAppNames = ArrayList<String>()
            val emailAppCodes = ArrayList<String>()
            // This intent is used only to query which apps handle mail addresses; it is never
            // started itself.
            val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null))
            val resInfo =
                activity!!.packageManager.queryIntentActivities(emailIntent, 0)
            // When no app matches, no dialog appears and the tap has no visible effect.
            if (resInfo.isNotEmpty()) {
                // Names and package names are added in the same order, so item i in the dialog
                // maps to emailAppCodes[i].
                for (resolveInfo in resInfo) {
                    val packageName = resolveInfo.activityInfo.packageName
                    emailAppNames.add(resolveInfo.loadLabel(activity!!.packageManager).toString())
                    emailAppCodes.add(packageName)
                }

                val chooserBuilder = AlertDialog.Builder(context!!, R.style.AlertDialogTheme)
                chooserBuilder.setTitle(title)

                chooserBuilder.setItems(emailAppNames.toTypedArray()) { _, i ->
                    val emailAppLaunchIntent = activity!!.packageManager.getLaunchIntentForPackage(emailAppCodes[i])
                    try {
                        // Request code 160 is what onActivityResult checks to end the flow.
                        startActivityForResult(emailAppLaunchIntent, 160)
                    } catch (npe: NullPointerException) {
                        DialogUtils.showErrorDialog(context, getString(R.string.email_open_app_error))
                        npe.printStackTrace()
                    }
                }

                chooserBuilder.create().show()
            }
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not read, so returning from the mail app in any way, including cancelling,
        // closes the activity with an OK result.
        if (requestCode == 160) {
            (activity as EmailVerifyActivity).exitOK()
        }
    }

    private fun setupData() {

    }

    companion object {
        /**
         * An empty Bundle is attached as arguments; nothing is read from it in the code shown.
         */
        fun newInstance(): EmailVerifyCompleteFragment {
            return EmailVerifyCompleteFragment().apply {
                arguments = Bundle()
            }
        }
    }
}
