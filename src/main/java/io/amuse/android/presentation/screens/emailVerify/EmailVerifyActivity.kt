/*
 * Hosts the email verification flow in one fragment container and returns RESULT_OK to its caller
 * through exitOK. The two starters differ only in the is_signup extra and the request code: 160
 * for the plain flow and 165 for the signup flow. onCreate must read that extra before setupUI,
 * because the extra decides whether the toolbar is hidden or set up. Fragments are swapped through
 * replaceFragment, which can empty the back stack first.
 */
package io.amuse.android.presentation.screens.emailVerify

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.databinding.ActivityEmailVerifyBinding
import io.amuse.android.util.extension.onFragmentBackPressed
import io.amuse.android.util.extension.replaceFragment
import io.amuse.android.util.extension.setResultOK
import io.amuse.android.util.extension.setupToolbar

@AndroidEntryPoint
class EmailVerifyActivity : Hilt_EmailVerifyActivity() {

    /**
     * The binding is inflated on first use, in setContentView. NONE is enough because it is only
     * touched from the activity's main-thread callbacks.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityEmailVerifyBinding.inflate(layoutInflater) }

    private var isFromSignup: Boolean = false

    private fun getFragment() = if (isFromSignup) {
        EmailVerifyFragment.newInstance()
    } else {
        EmailVerifyFragment.newInstance()
    }

    private fun setupUI() {
        if (isFromSignup) {
            binding.toolbar.isVisible = false
        } else {
            setupToolbar(binding.toolbar)
        }
        binding.connectivityView.setParent(binding.wrapper)
        replaceFragment(getFragment(), addToBackStack = false, animate = false)
    }


    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    override fun onBackPressed() {
        val fm = supportFragmentManager

        // When a fragment handles back itself, the pop or finish here is skipped. Otherwise one
        // back-stack entry is popped, or the activity ends when the stack is empty.
        if (!onFragmentBackPressed()) {
            if (fm.backStackEntryCount > 0) {
                fm.popBackStackImmediate()
            } else {
                finish()
            }
        }
        super.onBackPressed()
    }

    fun replaceFragment(fragment: Fragment, addToBackStack: Boolean, animate: Boolean = false, clearBackStack: Boolean = false) {
        // Popping with a null name and POP_BACK_STACK_INCLUSIVE removes every entry, so there is
        // nothing to go back to behind the new fragment.
        if (clearBackStack) supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        this.replaceFragment(R.id.fragment_container, fragment, addToBackStack, animate)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        isFromSignup = intent.getBooleanExtra("is_signup", false)
        setContentView(binding.root)
        setupUI()
    }

    /**
     * EmailVerifyCompleteFragment calls this once a result for request code 160 arrives.
     */
    fun exitOK() {
        setResultOK()
        finish()
    }

    companion object {
        fun startForResult(context: Activity) {
            val intent = Intent(context, EmailVerifyActivity::class.java)
            intent.putExtra("is_signup", false)

            // Request code of the email verification flow
            context.startActivityForResult(intent, 160)
        }

        fun startForResultEmailVerifyV2(context: Activity) {
            val intent = Intent(context, EmailVerifyActivity::class.java)
            intent.putExtra("is_signup", true)

            // Request code of the email verification flow started from signup
            context.startActivityForResult(intent, 165)
        }
    }

}
