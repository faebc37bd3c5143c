/*
 * Hosts the email verification fragment in one of two modes, chosen by the "is_signup" extra, and
 * sets an OK result when exitOK is called. In signup mode the toolbar is hidden; otherwise it is
 * set up through setupToolbar. The fragment is placed without a back stack entry. Back presses
 * therefore go first to the fragment, then to any entries added later, and otherwise close the
 * activity.
 */
package io.amuse.android.presentation.screens.email_verify

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import dagger.hilt.android.AndroidEntryPoint

import io.amuse.android.R
import io.amuse.android.databinding.ActivityEmailVerifyBinding
import io.amuse.android.presentation.screens.authentication.signup.email.EmailVerifyFragment
import io.amuse.android.util.extensions.onFragmentBackPressed
import io.amuse.android.util.extensions.replaceFragment
import io.amuse.android.util.extensions.setResultOK
import io.amuse.android.util.extensions.setupToolbar

import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class EmailVerifyActivity : Hilt_EmailVerifyActivity() {
    private var isFromSignup: Boolean = false

    private val binding: ActivityEmailVerifyBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityEmailVerifyBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is read before setupUI, which depends on it to choose the toolbar state.
        isFromSignup = intent.getBooleanExtra("is_signup", false)
        setContentView(binding.root)
        setupUI()
        setupData()
    }

    private fun setupUI() {
        if (isFromSignup) {
            binding.toolbar.visibility = View.GONE
        } else {
            setupToolbar(binding.toolbar)
        }
        binding.connectivityView.setParent(binding.wrapper)
        replaceFragment(getFragment(), addToBackStack = false, allowStateLoss = false)
    }

    private fun getFragment(): EmailVerifyFragment {
        return if (isFromSignup) EmailVerifyFragment.newInstance()
        else EmailVerifyFragment.newInstance()
    }

    /**
     * Order matters: the fragment's own handling through onFragmentBackPressed wins, then a back
     * stack pop, and the activity finishes only when there is nothing to pop.
     */
    override fun onBackPressed() {
        val fragmentManager = supportFragmentManager
        val handled = onFragmentBackPressed()
        when {
            handled -> {}
            fragmentManager.backStackEntryCount > 0 -> fragmentManager.popBackStackImmediate()
            else -> finish()
        }
    }

    /**
     * Routes the toolbar up arrow through the same back handling before the default behaviour
     * runs.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    fun replaceFragment(fragment: Fragment, addToBackStack: Boolean, allowStateLoss: Boolean) {
        replaceFragment(R.id.fragment_container, fragment, addToBackStack, allowStateLoss)
    }

    private fun setupData() {}

    fun exitOK() {
        setResultOK()
        finish()
    }

    companion object {
        /**
         * Both launchers start this activity for a result. The mode extra and the request code
         * (160 or 165) differ, so the caller's onActivityResult can tell which flow returned.
         */
        fun startForResult(context: Activity) {
            val intent = Intent(context, EmailVerifyActivity::class.java)
            intent.putExtra("is_signup", false)
            context.startActivityForResult(intent, 160)
        }

        fun startForResultEmailVerifyV2(context: Activity) {
            val intent = Intent(context, EmailVerifyActivity::class.java)
            intent.putExtra("is_signup", true)
            context.startActivityForResult(intent, 165)
        }
    }
}
