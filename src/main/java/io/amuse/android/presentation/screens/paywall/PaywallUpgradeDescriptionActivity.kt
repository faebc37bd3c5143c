/*
 * Shows the paywall upgrade description screen. onCreate puts Compose content into the layout's
 * compose_view and passes it the upsellResult launcher, then sets up the toolbar with an up arrow
 * and a title. When a launched flow returns and completedUpgradeFlow reports it finished, the
 * activity tells its parent's navigation view to select the releases tab.
 */
package io.amuse.android.presentation.screens.paywall

import android.os.Bundle

import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModel

import dagger.hilt.android.AndroidEntryPoint

import io.amuse.android.R
import io.amuse.android.presentation.custom.views.NavigationView
import io.amuse.android.presentation.custom.views.Tab
import io.amuse.android.util.getResString
import io.amuse.android.util.extension.completedUpgradeFlow

@AndroidEntryPoint
class PaywallUpgradeDescriptionActivity : Hilt_PaywallUpgradeDescriptionActivity() {

    private val viewModel: ViewModel by viewModels()

    /**
     * Registered as a property initializer because activity result launchers must be registered
     * before the activity reaches STARTED. Registering later throws.
     */
    private val upsellResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.completedUpgradeFlow()) {
                // parent is non-null only when this activity is embedded in another activity. The
                // !! throws if that parent's layout has no navigation view.
                parent?.let { it.findViewById<NavigationView>(R.id.navigation)!!.selectTab(Tab.RELEASES) }
            }
        }

    override fun getLayoutRes(): Int = R.layout.paywall_upgrade_description_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! fails at once if the inflated layout lacks compose_view.
        findViewById<ComposeView>(R.id.compose_view)!!.setContent {
            PaywallUpgradeDescription(upsellResult)
        }

        setupUI()
    }

    /**
     * The up arrow is handled as a back press, and false is returned.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return false
    }

    private fun setupUI() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setToolbarTitle(R.string.upgrade_tab_lbl_title)
    }

    private fun setToolbarTitle(@StringRes titleRes: Int) {
        supportActionBar?.title = getResString(titleRes)
    }

    companion object
}
