/*
 * Hosts the signup navigation graph. Its companion starts it either plainly or with an invitation
 * serialised to JSON under the "invitation_data" extra. onCreate must set up navigation first,
 * because the toolbar and the destination listener both use the NavController found in the nav
 * host container. The action bar follows that controller and is shown only for labelled
 * destinations. Its up button goes through onBackPressed, which ignores back while the
 * create-artist fragment is current, and the listener is removed in onDestroy.
 */
package io.amuse.android.presentation.screens.authentication.signup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.presentation.screens.authentication.signup.artist.SignupCreateArtistFragment
import io.amuse.android.domain.model.invite.InvitationData

@AndroidEntryPoint
class SignupActivity : Hilt_SignupActivity() {

    companion object {
        fun start(context: Context) {
            val starter = Intent(context, SignupActivity::class.java)
            context.startActivity(starter)
        }

        fun startWithInvitation(context: Context, data: InvitationData) {
            val starter = Intent(context, SignupActivity::class.java)
            // The extra is a plain JSON String, so whatever reads "invitation_data" has to parse
            // it back into InvitationData.
            val invitationDataExtra = Gson().toJson(data, InvitationData::class.java)
            starter.putExtra("invitation_data", invitationDataExtra)
            context.startActivity(starter)
        }
    }

    private var navHostFragment: Fragment? = null
    private var navController: NavController? = null
    private var appBarConfiguration: AppBarConfiguration? = null
    private var destinationChangeListener: NavController.OnDestinationChangedListener? = null

    override val viewModel: SignupViewModel by viewModels {
        SavedStateViewModelFactory(application, this)
    }

    override val layoutRes: Int get() = R.layout.signup_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initializeNavigation()
        setupToolbar()
        setupNavigationChangeListener()
    }

    private fun initializeNavigation() {
        navHostFragment = supportFragmentManager.findFragmentById(R.id.navHostFragmentContainer)
        navController = navHostFragment?.findNavController()
        // AppBarConfiguration treats these three destinations as top level, so the action bar
        // shows no up arrow on them.
        val topLevelDestinations = setOf(
            R.id.introFragment,
            R.id.signupCreateArtistFragment,
            R.id.lastStepFragment
        )
        appBarConfiguration = AppBarConfiguration(topLevelDestinations)
    }

    private fun setupToolbar() {
        setSupportActionBar(dataBinding.toolbar)
        // navController is null when the container holds no fragment. In that case the toolbar
        // becomes the action bar but is not bound to navigation.
        if (navController != null && appBarConfiguration != null) {
            setupActionBarWithNavController(navController!!, appBarConfiguration!!)
        }
    }

    private fun setupNavigationChangeListener() {
        destinationChangeListener =
            NavController.OnDestinationChangedListener { _, destination, _ ->
                handleCurrentDestination(destination.label)
            }
        // The listener is kept in a field so onDestroy removes this exact instance from the
        // controller.
        navController?.addOnDestinationChangedListener(destinationChangeListener!!)
    }

    private fun handleCurrentDestination(label: CharSequence?) {
        // A destination without a label hides the toolbar. For example, a null label leads to
        // setToolbarVisible(false).
        setToolbarVisible(label != null)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) onBackPressed()
        // Every item is reported as handled, even one that is not the up button.
        return true
    }

    override fun onDestroy() {
        super.onDestroy()

        destinationChangeListener?.let {
            navController?.removeOnDestinationChangedListener(it)
        }
    }

    private fun setToolbarVisible(visible: Boolean) {
        if (visible) supportActionBar?.show()
        else supportActionBar?.hide()
    }

    override fun onBackPressed() {
        //disable back navigation from create artist
        if (!isCreateArtistFragment()) {
            super.onBackPressed()
        }
    }

    private fun isCreateArtistFragment(): Boolean {
        // A missing controller or a non-fragment destination yields null here, so the check
        // returns false and back works normally.
        val currentFragmentName =
            (navController?.currentDestination as? FragmentNavigator.Destination)?.className
        return currentFragmentName != null
                && currentFragmentName == SignupCreateArtistFragment::class.qualifiedName
    }
}
