/*
 * Shows the last step of email verification. Its button opens the device's email app, and the
 * fragment closes the hosting activity with a success result when a result for request code 160
 * arrives. The view model is scoped to the hosting activity rather than to this fragment. The
 * fragment must be hosted by EmailVerifyActivity, since onActivityResult casts activity to that
 * type.
 */
package io.amuse.android.presentation.screens.emailVerify

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.databinding.FragmentEmailVerifyComplete2Binding
import io.amuse.android.presentation.custom.dialogs.DialogUtils
import io.amuse.android.util.extension.setOnSafeClickListener
import io.amuse.android.util.extensions.setToolbarTitle
import timber.log.Timber

@AndroidEntryPoint
class EmailVerifyCompleteFragment : Hilt_EmailVerifyCompleteFragment<FragmentEmailVerifyComplete2Binding, EmailVerifyViewModel>() {

    override val viewModel: EmailVerifyViewModel by activityViewModels()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code used by EmailVerifyActivity.startForResult
        if (requestCode == 160) {
            (activity as EmailVerifyActivity).exitOK()
        }
    }

    override val layoutRes: Int get() = R.layout.fragment_email_verify_complete2


    private fun setupUI() {
        setToolbarTitle(R.string.release_lbl_verify_email_title)
        dataBinding.btnOpenEmailApp.setOnSafeClickListener {
            openEmailApp()
        }
    }

    private fun openEmailApp() {
        try {
            // The selector launches the main activity of an app in the email category, and
            // NEW_TASK starts it in its own task.
            val intent =
                Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            requireContext().startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            DialogUtils.showErrorDialog(context, getString(R.string.release_lbl_verified_error_open_email_client))
            Timber.e(e)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
    }

    companion object {
        fun newInstance(): EmailVerifyCompleteFragment {
            val args = Bundle()
            val fragment = EmailVerifyCompleteFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
