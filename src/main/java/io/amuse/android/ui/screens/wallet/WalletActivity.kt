/*
 * Hosts the wallet screens: it sets up the toolbar and puts the wallet fragment in on first
 * creation. Back presses go first to fragments, then to the fragment back stack, and finally close
 * the activity. Its WalletViewModel is scoped to the activity itself.
 */
package io.amuse.android.ui.screens.wallet

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.sydalio.android.Sydalio
import io.amuse.android.R
import io.amuse.android.core.di.component.AppComponent
import io.amuse.android.misc.onFragmentBackPressed
import io.amuse.android.misc.replaceFragment
import io.amuse.android.misc.setupToolbar
import io.amuse.android.ui.base.BaseViewModelActivity

class WalletActivity : BaseViewModelActivity<WalletViewModel>() {

    override val layoutRes: Int
        get() = R.layout.activity_wallet

    override fun getViewModel(viewModelFactory: ViewModelProvider.Factory): WalletViewModel {
        // Scoped to this activity, so it survives configuration changes for as long as the
        // activity lives.
        return ViewModelProviders.of(this, viewModelFactory).get(WalletViewModel::class.java)
    }

    override fun inject(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupUI()
        setupData()
    }

    private fun setupUI() {
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setupToolbar(toolbar)

        // Runs on every onCreate; the wallet fragment is put in only when no fragment stack
        // was restored.
        if (supportFragmentManager.fragments.isEmpty()) {
            replaceFragment(
                fragment = WalletFragment.newInstance()
            )
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation follows the same path as the back button.
        onBackPressed()
        return false
    }

    override fun onBackPressed() {
        // Fragments get the first chance; a true result means one handled the press and nothing
        // else happens.
        val intercepted = onFragmentBackPressed(this)
        if (!intercepted) {
            if (supportFragmentManager.backStackEntryCount > 0) {
                // Pops synchronously, so the previous fragment is showing before this method
                // returns.
                supportFragmentManager.popBackStackImmediate()
            } else {
                finish()
            }
        }
    }

    private fun setupData() {
    }

    override fun attachBaseContext(newBase: Context?) {
        // Wrapping the base context lets Sydalio serve its strings for resources read through
        // this activity.
        super.attachBaseContext(Sydalio.wrap(newBase))
    }

    companion object {

        /**
         * Starts the activity with a plain intent carrying no extras.
         */
        fun start(context: Context) {
            val intent = Intent(context, WalletActivity::class.java)
            context.startActivity(intent)
        }
    }
}
