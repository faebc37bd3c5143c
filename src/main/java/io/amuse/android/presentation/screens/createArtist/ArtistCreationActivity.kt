/*
 * Hosts the artist-creation navigation graph and keeps its toolbar in step with it. onCreate finds
 * the nav host fragment and builds an app bar configuration with createArtistFragment as the
 * top-level destination. It binds the toolbar to the controller, then registers a listener that
 * shows the action bar only on labelled destinations. Up navigation is offered to the controller
 * first. Callers start this activity for a result with their own request code.
 */
package io.amuse.android.presentation.screens.createArtist

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.databinding.ArtistCreationActivityBinding

@AndroidEntryPoint
class ArtistCreationActivity :
    Hilt_ArtistCreationActivity<CreateArtistActivityViewModel, ArtistCreationActivityBinding>() {

    private var navController: NavController? = null
    private var navHostFragment: Fragment? = null
    private var appBarConfiguration: AppBarConfiguration? = null
    private var destinationChangeListener: NavController.OnDestinationChangedListener? = null

    override val viewModel: CreateArtistActivityViewModel by viewModels {
        SavedStateViewModelFactory(application, this)
    }

    override val layoutRes: Int get() = R.layout.artist_creation_activity

    /**
     * A destination with no label hides the action bar, while any non-null label, even an empty
     * one, shows it.
     */
    private fun handleCurrentDestination(label: CharSequence?) {
        when {
            label != null -> supportActionBar?.show()
            else -> supportActionBar?.hide()
        }
    }

    private fun setupNavigation() {
        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.navHostFragmentContainer)

        navController = navHostFragment?.findNavController()

        // Because createArtistFragment is top-level, the toolbar shows no Up arrow on that screen.
        appBarConfiguration = AppBarConfiguration.Builder(
            R.id.createArtistFragment,
        ).build()

        setupToolbar()
    }

    private fun setupNavigationChangeListener() {
        destinationChangeListener = NavController.OnDestinationChangedListener { _, destination, _ ->
            handleCurrentDestination(destination.label)
        }

        // setupNavigation must run first so that navController is set. If the nav host fragment is
        // not found, the listener is created but never attached.
        navController?.addOnDestinationChangedListener(destinationChangeListener!!)
    }

    private fun setupToolbar() {
        setSupportActionBar(dataBinding.toolbar)
        navController?.let { navController ->
            appBarConfiguration?.let { appBarConfig ->
                setupActionBarWithNavController(
                    navController = navController,
                    configuration = appBarConfig,
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupNavigation()
        setupNavigationChangeListener()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Falls back to the default Up handling when the controller is missing or has nothing to
        // pop.
        return navController?.navigateUp() == true || super.onSupportNavigateUp()
    }

    companion object {
        fun start(activity: AppCompatActivity, requestCode: Int) {
            activity.startActivityForResult(
                Intent(activity, ArtistCreationActivity::class.java),
                requestCode,
            )
        }
    }
}
