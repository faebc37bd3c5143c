/*
 * Hosts the account screens in a navigation host and ties the toolbar to it. onCreate resolves the
 * nav controller first, because the toolbar setup and the title listener both read it. The splits
 * starter adds an extra that the activity reads only on first creation, to jump straight to the
 * splits destination.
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
class AccountActivity : Hilt_AccountActivity() {

    companion object {
        /**
         * Starts the activity with no extras, so no extra navigation is made on creation.
         */
        fun start(context: Context) {
            val intent = Intent(context, AccountActivity::class.java)
            context.startActivity(intent)
        }

        fun startWithSplits(context: Context) {
            val intent = Intent(context, AccountActivity::class.java)
            // The key and value must match the strings checked in setupIntDestination; any other
            // value is ignored there.
            intent.putExtra("destination", "destination_splits")
            context.startActivity(intent)
        }
    }

    private lateinit var binding: AccountActivityBinding

    private var navHostFragment: Fragment? = null
    private var navController: NavController? = null
    private var appBarConfiguration: AppBarConfiguration? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AccountActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeNavigation()
        setupToolbar()
        setupListeners()
        if (savedInstanceState == null) setupIntDestination()
    }

    /**
     * Up is routed to back-press handling instead of navigating up through the controller.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return false
    }

    private fun initializeNavigation() {
        // If the container holds no fragment, navController stays null, and the toolbar binding
        // and title listener are silently skipped.
        navHostFragment = supportFragmentManager.findFragmentById(R.id.navHostFragmentContainer)
        navController = navHostFragment?.findNavController()
        // No top-level destination IDs are given, so the Up arrow shows on every destination,
        // including the first one.
        appBarConfiguration = AppBarConfiguration.Builder().build()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        if (navController != null && appBarConfiguration != null) {
            setupActionBarWithNavController(navController!!, appBarConfiguration!!)
        }
    }

    private fun setupListeners() {
        // The edit and phone verification screens keep the account title. Destinations not listed
        // here get no title change from this listener.
        navController?.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                R.id.accountFragment,
                R.id.accountEditFragment,
                R.id.phoneVerificationFragment -> {
                    binding.toolbar.setTitle(R.string.account_navigation_account)
                }
                R.id.splits -> {
                    binding.toolbar.setTitle(R.string.splits_lbl_title)
                }
            }
        }
    }

    private fun setupIntDestination() {
        // This runs only on first creation; after recreation the restored back stack already
        // holds the destination.
        if (intent.extras?.containsKey("destination") == true) {
            when (intent.extras?.getString("destination")) {
                "destination_splits" -> navController?.navigate(R.id.splits)
            }
        }
    }
}
