/*
 * Hosts the release builder flow in a single content container and returns a result to its caller.
 * Callers start it for result with request code 1002, optionally adding a releaseId. onCreate
 * passes the extras to RBActivityViewModel, which publishes EDIT or CREATE through navigationType,
 * and onFlowSetup then puts the matching first fragment in place. On recreation the saved fragment
 * is restored instead of running navigation again. Back presses go to the fragment first, then pop
 * the back stack or offer to abandon the release.
 */
package io.amuse.android.ui.screens.release_builder

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.sydalio.android.Sydalio
import io.amuse.android.R
import io.amuse.android.core.di.component.AppComponent
import io.amuse.android.databinding.ActivityRbBinding
import io.amuse.android.misc.getAnalytics
import io.amuse.android.misc.onFragmentBackPressed
import io.amuse.android.misc.replaceFragment
import io.amuse.android.misc.setResultCancel
import io.amuse.android.misc.setup
import io.amuse.android.misc.setupToolbar
import io.amuse.android.ui.base.BaseViewModelBindingActivity
import io.amuse.android.ui.custom.dialogs.DialogUtils
import io.amuse.android.ui.custom.views.ConnectivityView
import io.amuse.android.ui.screens.release_builder.edit.RBReleaseEditFragment
import io.amuse.android.ui.screens.release_builder.release.RBDetailsFragment
import io.amuse.android.ui.screens.release_builder.release.track.RBTrackFragment

class RBActivity : BaseViewModelBindingActivity<ActivityRbBinding, RBActivityViewModel>() {

    companion object {

        /**
         * When both arguments are given, the activity is used. start runs only when one of them is
         * non-null.
         */
        fun startForResult(activity: Activity? = null, fragment: Fragment? = null) {
            val intent = Intent(activity ?: fragment?.context, RBActivity::class.java)
            activity?.let {
                start(it, null, intent, 1002)
            } ?: fragment?.let {
                start(null, it, intent, 1002)
            }
        }

        /**
         * Adds the releaseId extra that RBActivityViewModel reads. An id above zero opens the edit
         * flow.
         */
        fun startForResultEdit(activity: Activity? = null, fragment: Fragment? = null, releaseId: Long) {
            val intent = Intent(activity ?: fragment?.context, RBActivity::class.java)
            intent.putExtra("releaseId", releaseId)
            activity?.let {
                start(it, null, intent, 1002)
            } ?: fragment?.let {
                start(null, it, intent, 1002)
            }
        }

        private fun start(activity: Activity? = null, fragment: Fragment? = null, intent: Intent, requestCode: Int) {
            // The request code is also stored under "request_code" in the extras, so the started
            // screen can read it.
            intent.putExtra("request_code", requestCode)
            // If neither an activity nor a fragment is given, this throws
            // IllegalArgumentException.
            activity?.startActivityForResult(intent, requestCode) ?: fragment?.startActivityForResult(intent, requestCode)
            ?: throw IllegalArgumentException("Use Activity for Fragment")
        }
    }

    override fun getLayoutRes(): Int = R.layout.activity_rb

    // Data binding variable id of the view model
    override fun getBindingVariable(): Int = 4

    override fun getViewModel(viewModelFactory: ViewModelProvider.Factory) = ViewModelProviders.of(this, viewModelFactory)[RBActivityViewModel::class.java]

    override fun inject(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupUI()
        // setupData comes after setupUI because it may place a restored fragment into the content
        // container at once.
        setupData(savedInstanceState)

        getAnalytics().trackRBStart()
    }

    private fun setupUI() {
        setupToolbar(findViewById<Toolbar>(R.id.toolbar))

        val connectivityView = findViewById<ConnectivityView>(R.id.connectivityView)
        val wrapper = findViewById<LinearLayout>(R.id.wrapper)

        connectivityView.setup(wrapper, this)
    }

    private fun setupData(savedInstanceState: Bundle?) {
        viewModel.setupExtras(intent.extras, savedInstanceState)

        // The "fragment" key matches the one written in onSaveInstanceState.
        val savedFragment = savedInstanceState?.let { supportFragmentManager.getFragment(it, "fragment") }
        savedFragment?.let {
            replaceFragment(it, addToBackStack = false, allowStateLoss = false)
        }

        // Observation is skipped after recreation. The view model may still hold its earlier
        // navigation value, and receiving it again would replace the restored fragment with a
        // fresh first screen.
        if (savedFragment == null) {
            viewModel.navigationType.observe(this, Observer {
                it?.let {
                    onFlowSetup(it)
                }
            })
        }
    }

    override fun onBackPressed() {
        // The activity handles the press only when onFragmentBackPressed returns false.
        if (!onFragmentBackPressed()) {
            if (supportFragmentManager.backStackEntryCount > 0) {
                val fragments = supportFragmentManager.fragments
                // Only the topmost RBTrackFragment gets a confirmation dialog; any other fragment
                // is popped at once. An empty back stack leads to the abandon dialog instead.
                when (fragments.lastOrNull()) {
                    is RBTrackFragment -> confirmBackPress()
                    else -> {
                        supportFragmentManager.popBackStackImmediate()
                    }
                }
            } else {
                exitRelease()
            }
        }
    }

    private fun confirmBackPress() {

        // One object serves as both the click listener and the cancel listener for the unsaved
        // changes dialog.
        class ConfirmBackPress : DialogInterface.OnCancelListener, DialogInterface.OnClickListener {
            override fun onClick(di: DialogInterface, i: Int) {
                // Confirming discards the track screen by popping it.
                supportFragmentManager.popBackStackImmediate()
            }

            // Cancelling keeps the user on the current screen
            override fun onCancel(dialog: DialogInterface?) {
            }
        }

        DialogUtils.showUnsavedChangesDialog(this, ConfirmBackPress())
    }

    override fun onSupportNavigateUp(): Boolean {
        // The up arrow behaves exactly like the back button. The method still returns the result
        // of the super call.
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the fragment currently in R.id.content is saved, under the key that setupData reads
        // back.
        val fragment = supportFragmentManager.findFragmentById(R.id.content)
        fragment?.let {
            supportFragmentManager.putFragment(outState, "fragment", it)
        }
    }

    private fun onFlowSetup(navigation: RBNavigation) {
        when (navigation) {
            RBNavigation.EDIT -> {
                // The non-null assertion holds here because EDIT is chosen only when releaseId is
                // set and greater than zero.
                val releaseId = viewModel.releaseId!!

                replaceFragment(
                        RBReleaseEditFragment.newInstance(releaseId), false, false
                )
            }
            else -> {
                replaceFragment(
                        RBDetailsFragment.newInstance(), false, false
                )
            }
        }
    }

    /**
     * Fixes the container to R.id.content, the same container that onSaveInstanceState reads from.
     */
    fun replaceFragment(fragment: Fragment, addToBackStack: Boolean, allowStateLoss: Boolean) {
        replaceFragment(R.id.content, fragment, addToBackStack, allowStateLoss)
    }

    private fun exitRelease() {
        // The release is dropped only on the dialog's click callback, which tracks the deletion,
        // sets a cancelled result and finishes. Otherwise the user stays in the builder.
        DialogUtils.showAbandonReleaseDialog(this, DialogInterface.OnClickListener { _, _ ->
            getAnalytics().trackRBDelete()
            setResult(Activity.RESULT_CANCELED)
            setResultCancel()
            finish()
        })
    }

    /**
     * Returns RESULT_OK with the new release's id under "releaseId".
     */
    fun exitReleaseSuccess(releaseId: Long) {
        val intent = Intent()
        intent.putExtra("releaseId", releaseId)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Produces the same result as exitReleaseSuccess, with the edited release's id under
     * "releaseId".
     */
    fun exitReleaseEditSuccess(releaseId: Long) {
        val intent = Intent()
        intent.putExtra("releaseId", releaseId)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(Sydalio.wrap(newBase))
    }
}
