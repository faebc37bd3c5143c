/*
 * Hosts the release builder screens in a single fragment container and takes the first screen from
 * the view model: the edit screen when a release id is given, otherwise the details screen.
 * Launching goes through startForResult, which uses request code 1002. Back first goes to the
 * current fragment, then pops the back stack, asking for confirmation when the last fragment is a
 * track screen. At the root it asks whether to abandon the release. Finishing screens call
 * exitReleaseSuccess or exitReleaseEditSuccess to return RESULT_OK with the release id. The
 * container fragment is saved in the instance state and restored on recreation.
 */
package io.amuse.android.presentation.screens.release_builder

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
import io.amuse.android.presentation.screens.release_builder.edit.RBReleaseEditFragment
import io.amuse.android.presentation.screens.release_builder.release.RBDetailsFragment
import io.amuse.android.presentation.screens.release_builder.release.track.RBTrackFragment
import io.amuse.android.util.extensions.analytics
import io.amuse.android.util.extensions.onFragmentBackPressed
import io.amuse.android.util.extensions.replaceFragment
import io.amuse.android.util.extensions.setResultCancel
import io.amuse.android.util.extensions.setupToolbar

@AndroidEntryPoint
class RBActivity : BaseDataBindingActivity<ActivityRbBinding, RBActivityViewModel>() {
    override fun getLayoutRes() = R.layout.activity_rb

    override val viewModel: RBActivityViewModel by viewModels()

    companion object {
        // When both are given, the activity is used to start the screen. Otherwise the fragment
        // starts it, so the result goes to that fragment.
        fun startForResult(activity: Activity? = null, fragment: Fragment? = null) {
            val intent = Intent(activity ?: fragment?.requireActivity(), RBActivity::class.java)
            when {
                activity != null -> start(activity, null, intent, 1002)
                fragment != null -> start(null, fragment, intent, 1002)
            }
        }

        private fun start(activity: Activity?, fragment: Fragment?, intent: Intent, requestCode: Int) {
            // The request code is also stored in the extras under "request_code", so it can be
            // read from the intent later.
            intent.putExtra("request_code", requestCode)
            when {
                activity != null -> activity.startActivityForResult(intent, requestCode)
                fragment != null -> fragment.startActivityForResult(intent, requestCode)
                else -> throw IllegalArgumentException("Use Activity for Fragment")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupUI()
        setupData(savedInstanceState)
        // Runs on every onCreate, including recreation.
        analytics.trackRBStart()
    }

    private fun setupUI() {
        setupToolbar(dataBinding.toolbar)
        dataBinding.connectivityView.setParent(dataBinding.wrapper)
    }

    private fun setupData(savedInstanceState: Bundle?) {
        // This must run before observing: on a fresh start it sets navigationType, and LiveData
        // hands the latest value to the new observer once the activity is started.
        viewModel.setupExtras(intent.extras, savedInstanceState)
        // The fragment saved under "fragment" by onSaveInstanceState is put back without animation
        // or a back stack entry.
        val savedFragment = savedInstanceState?.let { supportFragmentManager.getFragment(it, "fragment") }
        savedFragment?.let {
            replaceFragment(it, false, false)
        }

        // The retained navigationType would replay and replace the restored fragment.
        if (savedFragment == null) {
            viewModel.navigationType.observe(
                this,
                { navigation ->
                    navigation?.let {
                        onFlowSetup(it)
                    }
                }
            )
        }
    }

    override fun onBackPressed() {
        val fragmentManager = supportFragmentManager
        // The current fragment gets the first chance to handle back; the activity acts only when
        // it declines.
        if (!onFragmentBackPressed()) {
            if (fragmentManager.backStackEntryCount > 0) {
                // Only the last entry in the manager's fragment list decides whether confirmation
                // is needed.
                val fragments = fragmentManager.fragments
                val lastFragment = fragments.lastOrNull()
                if (lastFragment is RBTrackFragment) {
                    confirmBackPress()
                } else {
                    fragmentManager.popBackStackImmediate()
                }
            } else {
                // Back at the root with no back stack asks before leaving, rather than finishing
                // straight away.
                exitRelease()
            }
        }
    }

    private fun confirmBackPress() {
        // Cancelling the dialog keeps the user on the track screen; the click handler pops it.
        DialogUtils.showUnsavedChangesDialog(
            this,
            object : DialogInterface.OnCancelListener, DialogInterface.OnClickListener {
                override fun onCancel(dialogInterface: DialogInterface) {
                    // do nothing
                }

                override fun onClick(dialogInterface: DialogInterface, i: Int) {
                    supportFragmentManager.popBackStackImmediate()
                }
            }
        )
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar's up button follows the same rules as the back button.
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is saved when the container is empty.
        supportFragmentManager.findFragmentById(R.id.fragmentContainer)?.let {
            supportFragmentManager.putFragment(outState, "fragment", it)
        }
    }

    private fun onFlowSetup(navigation: RBNavigation) {
        when (navigation) {
            RBNavigation.EDIT -> {
                // EDIT is only set when releaseId is above 0, so the id is non-null here.
                replaceFragment(RBReleaseEditFragment.newInstance(viewModel.releaseId!!), false, false)
            }
            else -> {
                replaceFragment(RBDetailsFragment.newInstance(), false, false)
            }
        }
    }

    /**
     * Fixes the container to R.id.fragmentContainer for every screen change in this activity.
     */
    fun replaceFragment(
        fragment: Fragment,
        animate: Boolean,
        addToBackStack: Boolean
    ) = replaceFragment(R.id.fragmentContainer, fragment, animate, addToBackStack)

    private fun exitRelease() {
        DialogUtils.showAbandonReleaseDialog(
            this,
            { _, _ ->
                analytics.trackRBDelete()
                setResult(RESULT_CANCELED)
                setResultCancel()
                finish()
            }
        )
    }

    /**
     * The caller reads the new release id from the "releaseId" extra.
     */
    fun exitReleaseSuccess(id: Long) {
        setResult(
            RESULT_OK,
            Intent().apply {
                putExtra("releaseId", id)
            }
        )
        finish()
    }

    fun exitReleaseEditSuccess(id: Long) {
        setResult(
            RESULT_OK,
            Intent().apply {
                putExtra("releaseId", id)
            }
        )
        finish()
    }
}
