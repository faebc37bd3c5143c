/*
 * Hosts a navigation graph and wires its NavController into the toolbar-backed action bar.
 * onCreate first resolves the nav host fragment, controller and app bar configuration, then
 * registers a destination listener, which needs the controller to exist already. The listener
 * shows or hides the action bar by destination label. Up navigation goes to the controller first
 * and falls back to the default handling.
 */
package io.amuse.android.presentation.screens.create_artist

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R

@AndroidEntryPoint
class ArtistCreationActivity : Hilt_ArtistCreationActivity() {
    /**
     * The factory gives the view model a SavedStateHandle tied to this activity.
     */
    override val viewModel: CreateArtistActivityViewModel by viewModels {
        SavedStateViewModelFactory(application, this)
    }

    private var appBarConfiguration: AppBarConfiguration? = null
    private var navController: NavController? = null
    private var navHostFragment: Fragment? = null

    private var destinationChangeListener: NavController.OnDestinationChangedListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupNavigation()
        setupNavigationChangeListener()
    }

    private fun setupNavigation() {
        navHostFragment = supportFragmentManager
            .findFragmentById(R.id.navHostFragmentContainer)

        navController = navHostFragment?.findNavController()
        // Only createArtistFragment is top-level, so the bar shows no Up arrow there but shows one
        // elsewhere.
        appBarConfiguration = AppBarConfiguration.Builder(R.id.createArtistFragment).build()

        setupToolbar()
    }

    private fun setupToolbar() {
        // The toolbar must become the support action bar before setupActionBarWithNavController
        // can drive it.
        setSupportActionBar(dataBinding.toolbar)

        // Local copies let Kotlin smart-cast these mutable nullable fields.
        val navController = navController
        val appBarConfiguration = appBarConfiguration
        if (navController != null && appBarConfiguration != null) {
            setupActionBarWithNavController(navController, appBarConfiguration)
        }
    }

    private fun setupNavigationChangeListener() {
        destinationChangeListener = NavController
            .OnDestinationChangedListener { _, destination, _ ->
                handleCurrentDestination(destination.label)
            }
        // If the nav host fragment is missing, the controller is null and no listener gets
        // registered.
        navController?.addOnDestinationChangedListener(destinationChangeListener!!)
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = navController
        return if (navController != null && navController.navigateUp()) {
            true
        } else {
            super.onSupportNavigateUp()
        }
    }

    // Destinations with a label show the action bar, unlabeled ones hide it
    private fun handleCurrentDestination(destinationLabel: CharSequence?) {
        when {
            destinationLabel != null -> supportActionBar?.show()
            else -> supportActionBar?.hide()
        }
    }

    override fun getLayoutRes() = R.layout.artist_creation_activity

    companion object {
        /**
         * The caller receives this activity's result under the given request code.
         */
        fun start(activity: AppCompatActivity, code: Int) {
            val intent = Intent(activity, ArtistCreationActivity::class.java)
            activity.startActivityForResult(intent, code)
        }
    }
}
