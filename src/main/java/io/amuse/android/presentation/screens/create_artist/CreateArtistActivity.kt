/*
 * Hosts the create-artist navigation graph. On create it gets the NavController from the nav host
 * fragment and binds the toolbar to it, with createArtistFragment as the top-level destination. It
 * then adds a listener that shows the action bar only for destinations that have a label. Up
 * presses go to the NavController first and fall back to the default handling, and other
 * activities open this screen for a result through start.
 */
package io.amuse.android.presentation.screens.create_artist

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.AppBarConfiguration

import com.sydalio.android.Sydalio

import dagger.hilt.android.AndroidEntryPoint

import io.amuse.android.R
import io.amuse.android.databinding.ActivityCreateArtistBinding

@AndroidEntryPoint
class CreateArtistActivity : BaseActivity<ActivityCreateArtistBinding, CreateArtistActivityViewModel>() {

    /**
     * All four stay null until onCreate. If the nav host fragment is missing, navController stays
     * null and both the toolbar binding and the destination listener are skipped.
     */
    private var navController: NavController? = null
    private var navHostFragment: Fragment? = null
    private var appBarConfiguration: AppBarConfiguration? = null
    private var destinationChangeListener: NavController.OnDestinationChangedListener? = null

    override val layoutRes: Int get() = R.layout.activity_create_artist
    /**
     * The factory builds the view model with saved-state support from the activity's application
     * and this owner.
     */
    override val viewModel: CreateArtistActivityViewModel by viewModels {
        SavedStateViewModelFactory(application, this)
    }

    companion object {
        /**
         * Starting with startActivityForResult lets the caller receive whatever result the create
         * flow sets, matched by requestCode.
         */
        fun start(activity: AppCompatActivity, requestCode: Int) {
            val intent = Intent(activity, CreateArtistActivity::class.java)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before the listener setup, which registers on the navController assigned
        // here.
        setupNavigation()
        setupNavigationChangeListener()
    }

    private fun setupNavigation() {
        navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        navController = navHostFragment?.findNavController()

        // Marking createArtistFragment as top-level means no Up arrow is shown on it.
        appBarConfiguration = AppBarConfiguration.Builder(R.id.createArtistFragment).build()
        setupToolbar()
    }

    private fun setupToolbar() {
        setSupportActionBar(dataBinding.toolbar)

        if (navController != null && appBarConfiguration != null) {
            setupActionBarWithNavController(navController!!, appBarConfiguration!!)
        }
    }

    private fun setupNavigationChangeListener() {
        destinationChangeListener =
            NavController.OnDestinationChangedListener { _, destination, _ ->
                handleCurrentDestination(destination.label)
            }
        destinationChangeListener?.let {
            navController?.addOnDestinationChangedListener(it)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        navController?.let {
            // navigateUp returns false when there is nothing to pop, for example on the start
            // destination, and super then handles Up.
            if (it.navigateUp()) return true
        }
        return super.onSupportNavigateUp()
    }

    private fun handleCurrentDestination(destinationLabel: CharSequence?) {
        // Destinations with a null label run without an action bar, while any label, even an empty
        // one, shows it.
        if (destinationLabel != null) {
            supportActionBar?.show()
        } else {
            supportActionBar?.hide()
        }
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(Sydalio.wrap(newBase))
    }
}
