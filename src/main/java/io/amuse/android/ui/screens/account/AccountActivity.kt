/*
 * Hosts the account screens in one fragment container. The profile opens first, and the profile
 * editor and the two-factor step are shown on request. Every fragment change goes through
 * replaceFragment or addFragment, which can set slide animations and a back-stack entry and then
 * commit a replace or an add into fragmentContainer. Back and up both go through onBackPressed,
 * which asks the view model for the current user while any fragment is attached and then runs the
 * default back handling.
 */
package io.amuse.android.ui.screens.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.sydalio.android.Sydalio
import io.amuse.android.R
import io.amuse.android.core.di.component.AppComponent
import io.amuse.android.databinding.ActivityAccountBinding
import io.amuse.android.misc.getResString
import io.amuse.android.misc.setupToolbar
import io.amuse.android.ui.base.BaseViewModelBindingActivity

class AccountActivity : BaseViewModelBindingActivity<ActivityAccountBinding, AccountViewModel>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AccountActivity::class.java))
        }
    }

    override fun attachBaseContext(context: Context?) {
        super.attachBaseContext(Sydalio.wrap(context))
    }

    override fun getLayoutRes(): Int = R.layout.activity_account

    override fun getBindingVariable(): Int = 4

    override fun inject(appComponent: AppComponent) = appComponent.inject(this)

    override fun getViewModel(viewModelFactory: ViewModelProvider.Factory): AccountViewModel =
        ViewModelProviders.of(this, viewModelFactory).get(AccountViewModel::class.java)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupUI()
    }

    private fun setupUI() {
        setupToolbar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setTitle(getResString(R.string.screen_myaccount_main_title))
        showProfile()
    }

    /**
     * The first fragment is not put on the back stack and has no animation, so pressing back from
     * it leaves the activity.
     */
    private fun showProfile() {
        replaceFragment(AccountFragment.newInstance(), false, false)
    }

    fun showProfileEdit() {
        replaceFragment(AccountEditFragment.newInstance(), true, true)
    }

    /**
     * Added over the editor instead of replacing it, so the editor stays in the fragment manager.
     * AccountEdit2FAFragment looks it up there to share its view model.
     */
    fun show2FA() {
        addFragment(AccountEdit2FAFragment.newInstance(), true, true)
    }

    /**
     * A null name together with POP_BACK_STACK_INCLUSIVE removes every entry and returns to the
     * profile. The pop is queued, not run at once.
     */
    fun cleanFragmentStack() {
        supportFragmentManager.popBackStack(
            null,
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
    }

    /**
     * clearTop only chooses whether the slide animations are set and does not clear anything. The
     * four animations are enter, exit, pop enter and pop exit, in that order.
     */
    private fun replaceFragment(fragment: Fragment, clearTop: Boolean, addToBackStack: Boolean = false) {
        val transaction = supportFragmentManager.beginTransaction()

        if (clearTop) {
            transaction.setCustomAnimations(
                R.anim.slide_enter,
                R.anim.slide_exit,
                android.R.anim.slide_in_left,
                android.R.anim.slide_out_right
            )
        }

        if (addToBackStack) {
            transaction.addToBackStack(null)
        }

        transaction.replace(R.id.fragmentContainer, fragment)
        transaction.commit()
    }

    private fun addFragment(fragment: Fragment, clearTop: Boolean, addToBackStack: Boolean = false) {
        val transaction = supportFragmentManager.beginTransaction()

        if (clearTop) {
            transaction.setCustomAnimations(
                R.anim.fragment_slide_in_right,
                R.anim.fragment_slide_out_right,
                R.anim.fragment_slide_out_right,
                R.anim.slide_out_right
            )
        }
        if (addToBackStack) {
            transaction.addToBackStack(null)
        }

        transaction.add(R.id.fragmentContainer, fragment)
        transaction.commit()
    }

    /**
     * Sends the toolbar's up arrow through onBackPressed, so up also refreshes the user.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return false
    }

    /**
     * When at least one fragment is attached, as when going from the editor back to the profile,
     * the current user is fetched before the default back handling pops the stack or finishes the
     * activity.
     */
    override fun onBackPressed() {
        supportFragmentManager.fragments.takeIf { it.size > 0 }?.let {
            viewModel.getCurrentUser()
        }
        super.onBackPressed()
    }
}
