/*
 * Lets the user pick a takedown reason and request a takedown for the release whose id start puts
 * into the intent extras. Clicking the reason input opens a reason dialog, and its choice is
 * written to the view model. The takedown button sends the release id to the view model, and its
 * status LiveData picks a success, error or support dialog. A successful-takedown event on the
 * RxEventBus closes the screen.
 */
package io.amuse.android.presentation.screens.navigation.tabs.releases.details.takedown

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.data.network.response.TakedownDisplayCode
import io.amuse.android.databinding.ReleaseDetailsTakedownReasonActivityBinding
import io.amuse.android.domain.model.release.TakedownStatus
import io.amuse.android.domain.model.release.TakedownReason
import io.amuse.android.presentation.base.BaseViewModelBindingActivity
import io.amuse.android.presentation.screens.navigation.tabs.releases.ReleasesEvent
import io.amuse.android.presentation.screens.navigation.tabs.releases.details.takedown.dialogs.TakedownErrorDialog
import io.amuse.android.presentation.screens.navigation.tabs.releases.details.takedown.dialogs.TakedownReasonDialog
import io.amuse.android.presentation.screens.navigation.tabs.releases.details.takedown.dialogs.TakedownSuccessDialog
import io.amuse.android.presentation.screens.navigation.tabs.releases.details.takedown.dialogs.TakedownSupportDialog
import io.amuse.android.util.databinding.binders.setSafeClickListener
import io.amuse.android.util.extension.showDialog
import io.amuse.android.util.extension.setupToolbar
import com.priralio.rxeventbus.RxEventBus
import timber.log.Timber

@AndroidEntryPoint
class TakedownReasonActivity : BaseViewModelBindingActivity<
    ReleaseDetailsTakedownReasonActivityBinding,
    TakedownReasonViewModel>() {

    override val viewModel: TakedownReasonViewModel by viewModels()

    private var reasonDialog: TakedownReasonDialog? = null

    override val layoutRes = R.layout.release_details_takedown_reason_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupUI()
        setupListeners()
        setupData()
    }

    override fun onDestroy() {
        // Dismisses the last opened reason dialog. Allowing state loss avoids an exception if the
        // activity's state has already been saved.
        reasonDialog?.dismissAllowingStateLoss()

        super.onDestroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation only finishes this activity and does not navigate to a parent.
        finish()

        return false
    }

    private fun setupUI() {
        setupToolbar(dataBinding.toolbar)
    }

    private fun setupListeners() {
        dataBinding.takedownReasonInput.setNonFocusClickListener {
            // Each click builds a new dialog and replaces the stored reference, so onDestroy
            // dismisses only the newest one.
            reasonDialog = TakedownReasonDialog(object : TakedownReasonDialog.Callback {
                override fun onReasonSelected(reason: TakedownReason) {
                    viewModel.takedownReason = reason
                }
            })
            reasonDialog?.show(supportFragmentManager, TakedownReasonDialog::class.java.name)
        }

        dataBinding.btnTakedown.setSafeClickListener {
            // Nothing is sent if the intent or its extras are missing. Otherwise the value stored
            // under releaseId is passed on.
            intent?.extras?.getLong("releaseId")?.let { releaseId ->
                viewModel.takedownRelease(releaseId)
            }
        }

        // Closes the screen whenever a successful-takedown event is posted, with this activity
        // registered as the subscriber.
        RxEventBus.addSubscriber(this, ReleasesEvent.OnReleaseTakendownSuccessfully::class.java) {
            finish()
        }
    }

    private fun setupData() {
        // Each status maps to one dialog: ERROR passes its error code and SUPPORT passes its url.
        // Any other status is only logged.
        viewModel.status.observe(this) {
            when (it) {
                TakedownStatus.SUCCESSFUL -> showSuccessfulDialog()
                TakedownStatus.ERROR -> showErrorDialog(it.errorCode)
                TakedownStatus.SUPPORT -> showContactSupportDialog(it.url)
                else -> Timber.e("Unhandled status")
            }
        }
    }

    private fun showSuccessfulDialog() {
        TakedownSuccessDialog().showDialog(supportFragmentManager)
    }

    private fun showErrorDialog(errorCode: TakedownDisplayCode?) {
        // For example, ERROR_LICENSED gives takedown_error_licensed, while null or an unlisted
        // code falls back to the generic error message.
        val errorMsgRes = when (errorCode) {
            TakedownDisplayCode.ERROR_SPLITS -> R.string.takedown_error_splits
            TakedownDisplayCode.ERROR_LICENSED -> R.string.takedown_error_licensed
            TakedownDisplayCode.ERROR_IN_PROGRESS -> R.string.takedown_error_in_progress
            TakedownDisplayCode.ERROR_GENERIC -> R.string.takedown_error_generic
            else -> R.string.core_lbl_error_generic_msg
        }
        TakedownErrorDialog.newInstance(getString(errorMsgRes)).showDialog(supportFragmentManager)
    }

    private fun showContactSupportDialog(url: String?) {
        TakedownSupportDialog.newInstance(url).showDialog(supportFragmentManager)
    }

    companion object {
        /**
         * Opens this screen from the given activity, putting the release id under the releaseId
         * key that the takedown button reads.
         */
        fun start(context: Activity, releaseId: Long?) {
            val intent = Intent(context, TakedownReasonActivity::class.java).apply {
                putExtra("releaseId", releaseId)
            }
            context.startActivity(intent)
        }
    }
}
