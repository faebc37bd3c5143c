/*
 * Hosts the release builder in one fragment container and returns the outcome to whoever launched
 * it for a result. onCreate sets up the toolbar and then hands the launch extras to the view
 * model. It either restores the fragment saved in onSaveInstanceState or waits for the view
 * model's navigation value to choose the edit or details screen. Back presses go first to the
 * current fragment, then pop the back stack, and with an empty stack offer to abandon the release.
 * The success methods finish with RESULT_OK and the release id.
 */
package io.amuse.android.presentation.screens.releaseBuilder

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.databinding.ActivityRbBinding
import io.amuse.android.presentation.custom.dialogs.DialogUtils
import io.amuse.android.presentation.screens.releaseBuilder.edit.RBReleaseEditFragment
import io.amuse.android.presentation.screens.releaseBuilder.release.RBDetailsFragment
import io.amuse.android.presentation.screens.releaseBuilder.release.track.RBTrackFragment
import io.amuse.android.util.extensions.getAnalytics
import io.amuse.android.util.extension.onFragmentBackPressed
import io.amuse.android.util.extension.replaceFragment
import io.amuse.android.util.extensions.setResultCancel
import io.amuse.android.util.extension.setupToolbar

@AndroidEntryPoint
class RBActivity : Hilt_RBActivity() {

    override val layoutRes: Int = R.layout.activity_rb

    override val viewModel: RBActivityViewModel by viewModels()

    companion object {

        // The request code is also stored in the intent under "request_code". The activity wins
        // when both are given, and the fragment is used only when the activity is null. With
        // neither, it throws.
        private fun start(activity: Activity?, fragment: Fragment?, intent: Intent, requestCode: Int) {
            intent.putExtra("request_code", requestCode)
            activity?.startActivityForResult(intent, requestCode) ?: fragment?.run {
                startActivityForResult(intent, requestCode)
            } ?: throw IllegalArgumentException(StringBuilder().append("Use Activity for Fragment").toString())
        }

        // The intent's context comes from the activity, or else from the fragment. When both are
        // null, nothing is launched and it simply returns. Both paths use request code 1002.
        fun startForResult(activity: Activity? = null, fragment: Fragment? = null) {
            val intent = Intent(activity ?: fragment?.context, RBActivity::class.java)

            activity?.run {
                start(activity, null, intent, 1002)
            } ?: fragment?.run {
                start(null, fragment, intent, 1002)
            } ?: return
        }
    }

    /**
     * Only the dialog's click pops the back stack, while cancelling leaves the user on the current
     * screen.
     */
    private fun confirmBackPress() {
        DialogUtils.showUnsavedChangesDialog(this, object : DialogInterface.OnClickListener, DialogInterface.OnCancelListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                supportFragmentManager.popBackStackImmediate()
            }

            override fun onCancel(dialog: DialogInterface) {
                // do nothing
            }
        })
    }

    /**
     * Tracking, the cancelled result and finish happen only after the user confirms in the dialog,
     * so dismissing it keeps the builder open.
     */
    private fun exitRelease() {
        DialogUtils.showAbandonReleaseDialog(this) { _, _ ->
            getAnalytics().trackRBDelete()
            setResult(Activity.RESULT_CANCELED)
            setResultCancel()
            finish()
        }
    }

    /**
     * The !! relies on the view model emitting EDIT only when releaseId is above zero. Every other
     * value, CREATE included, opens details. The screen is not added to the back stack, so backing
     * out of it falls through to exitRelease.
     */
    private fun onFlowSetup(navigation: RBNavigation) {
        val fragment = when (navigation) {
            RBNavigation.EDIT -> RBReleaseEditFragment.newInstance(viewModel.releaseId!!)
            else -> RBDetailsFragment.newInstance()
        }

        replaceFragment(fragment, addToBackStack = false, animate = false)
    }

    private fun setupData(bundle: Bundle?) {
        // This fills releaseId and, on a fresh start, the navigation value that the observer below
        // reacts to.
        viewModel.setupExtras(intent.extras, bundle)
        // The "fragment" key matches the one written in onSaveInstanceState.
        val savedFragment = bundle?.let { supportFragmentManager.getFragment(it, "fragment") }
        savedFragment?.run {
            replaceFragment(this, addToBackStack = false, animate = false)
        }

        // The retained navigationType would replay and replace the restored fragment.
        if (savedFragment == null) {
            viewModel.navigationType.observe(this) {
                it?.run {
                    onFlowSetup(it)
                }
            }
        }
    }

    private fun setupUI() {
        // The cast relies on layoutRes being activity_rb, whose generated binding class is
        // ActivityRbBinding.
        val binding = dataBinding as ActivityRbBinding

        setupToolbar(binding.toolbar)
        binding.connectivityView.setParent(binding.wrapper)
    }

    fun exitReleaseEditSuccess(releaseId: Long) {
        setResult(RESULT_OK, Intent().apply {
            putExtra("releaseId", releaseId)
        })
        finish()
    }

    fun exitReleaseSuccess(releaseId: Long) {
        setResult(RESULT_OK, Intent().apply {
            putExtra("releaseId", releaseId)
        })
        finish()
    }

    /**
     * The order matters: the visible fragment may consume the press, then stacked screens are
     * popped, and only the root screen leads to the abandon dialog.
     */
    override fun onBackPressed() {
        if (onFragmentBackPressed()) {
            return
        }
        if (supportFragmentManager.backStackEntryCount > 0) {
            val fragments = supportFragmentManager.fragments

            // Only the track screen asks before its changes are dropped, and it is matched as the
            // last fragment in the manager's list.
            if (fragments.lastOrNull() is RBTrackFragment) {
                confirmBackPress()
            } else {
                supportFragmentManager.popBackStackImmediate()
            }
        } else {
            exitRelease()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupUI()
        setupData(savedInstanceState)
        getAnalytics().trackRBStart()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Whatever sits in the container is saved, so setupData can put the same screen back after
        // recreation without replaying navigation.
        supportFragmentManager.findFragmentById(R.id.fragmentContainer)?.let {
            supportFragmentManager.putFragment(outState, "fragment", it)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar's up arrow goes through the same back logic, including its dialogs, before
        // returning the superclass result.
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    fun replaceFragment(fragment: Fragment, addToBackStack: Boolean, animate: Boolean) {
        replaceFragment(R.id.fragmentContainer, fragment, addToBackStack, animate)
    }
}
