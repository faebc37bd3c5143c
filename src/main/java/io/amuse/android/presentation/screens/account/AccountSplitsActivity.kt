/*
 * Hosts the account splits flow in a single activity. onCreate inflates the binding, takes the
 * controller from the nav host fragment and ties the toolbar to it. It then installs a title
 * listener and, on first creation, may jump to the splits destination named by an intent extra.
 * The setup methods share the nullable navigation fields, so initializeNavigation must run before
 * the others; if the nav host fragment is missing, the null checks make them do nothing.
 */
package io.amuse.android.presentation.screens.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.AppBarConfiguration
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.databinding.AccountActivityBinding

@AndroidEntryPoint
class AccountSplitsActivity : Hilt_AccountSplitsActivity() {

    private lateinit var binding: AccountActivityBinding
    private var appBarConfiguration: AppBarConfiguration? = null
    private var navController: NavController? = null
    private var navHostFragment: Fragment? = null

    private fun initializeNavigation() {
        navHostFragment = supportFragmentManager.findFragmentById(
            R.id.navHostFragmentContainer
        )
        navController = navHostFragment?.findNavController()
        // Built with no top-level destination IDs, so the toolbar shows an Up arrow on every
        // destination, including the start one.
        appBarConfiguration = AppBarConfiguration.Builder().build()
    }

    private fun setupIntDestination() {
        if (intent.extras?.containsKey("destination") == true) {
            if (intent.extras?.getString("destination") == "destination_splits") {
                navController?.navigate(R.id.splits)
            }
        }
    }

    private fun setupListeners() {
        // Only the splits destination gets a fixed title here; other destinations keep whatever
        // title the toolbar link gives them.
        navController?.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                R.id.splits -> binding.toolbar.setTitle(R.string.splits_lbl_title)
            }
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        // Both fields stay null if initializeNavigation has not run or found no nav host, and then
        // the toolbar is set without navigation linking.
        if (navController != null && appBarConfiguration != null) {
            setupActionBarWithNavController(navController!!, appBarConfiguration!!)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AccountActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeNavigation()
        setupToolbar()
        setupListeners()
        // Runs last so the nav controller, toolbar and title listener exist before jumping; with
        // no "destination" extra, or any value but "destination_splits", the start destination
        // stays. Only on first creation: after recreation the restored back stack holds it.
        if (savedInstanceState == null) setupIntDestination()
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar's Up arrow behaves exactly like the system back action instead of navigating
        // up through the nav graph.
        onBackPressed()
        return false
    }

    companion object {
        /**
         * Starts the activity without any extras, so this entry point always shows the graph's
         * start destination.
         */
        fun start(context: Context) {
            context.startActivity(
                Intent(context, AccountSplitsActivity::class.java)
            )
        }
    }
}
