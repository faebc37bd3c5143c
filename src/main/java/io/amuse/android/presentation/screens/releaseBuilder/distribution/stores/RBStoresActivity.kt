/*
 * Lets the user pick which stores a release is distributed to, and returns the excluded store ids
 * to the fragment that opened it. The fragment passes optional disabled and excluded id lists as
 * extras. The view model reads them and publishes the store categories and the user's tier, which
 * the activity feeds into the store list view. Selecting all stores needs the ALL_STORES feature;
 * without it the paywall opens, and a completed upgrade selects everything. Tapping done asks the
 * view model to save, and the activity finishes once submitResult holds a list.
 */
package io.amuse.android.presentation.screens.releaseBuilder.distribution.stores

import android.annotation.SuppressLint
import io.amuse.android.presentation.screens.paywall.upgrade.hasFeature
import io.amuse.android.util.extensions.show
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.core.data.repository.UserRepository
import io.amuse.android.databinding.ActivityRbStoresBinding
import io.amuse.android.presentation.custom.views.StoreSelectRecyclerView
import io.amuse.android.presentation.custom.views.StoreSelectedBinder.StoreItem
import io.amuse.android.presentation.custom.views.StoreSelectedBinder.StoreRelationshipUpdate
import io.amuse.android.presentation.screens.paywall.upgrade.Feature
import io.amuse.android.presentation.screens.paywall.upgrade.PaywallActivity
import io.amuse.android.presentation.screens.releaseBuilder.dialogs.RBStoresAggregatorDialog
import io.amuse.android.util.getResString
import io.amuse.android.util.extension.addOnPropertyChanged
import io.amuse.android.util.extension.completedUpgradeFlow
import io.amuse.android.util.extension.setupToolbar
import javax.inject.Inject

@AndroidEntryPoint
class RBStoresActivity : Hilt_RBStoresActivity<ActivityRbStoresBinding, RBStoresViewModel>() {

    companion object {
        /**
         * The lists are wrapped in ArrayList so they can go into the intent as Serializable
         * extras. A null list leaves its extra out entirely. The result comes back to the fragment
         * with request code 1300.
         */
        fun startForResult(
            fragment: Fragment,
            disabledStoreIds: List<Int>?,
            excludedStoreIds: List<Int>?,
        ) {
            val bundle = Intent(fragment.context, RBStoresActivity::class.java)
            disabledStoreIds?.let {
                bundle.putExtra("disabled_store_ids", ArrayList(it))
            }
            excludedStoreIds?.let {
                bundle.putExtra("excluded_store_ids", ArrayList(it))
            }
            fragment.startActivityForResult(bundle, 1300)
        }
    }

    private val viewModelDelegate by viewModels<RBStoresViewModel>()
    override val viewModel: RBStoresViewModel get() = viewModelDelegate
    override val layoutRes: Int get() = R.layout.activity_rb_stores

    @Inject
    lateinit var userRepository: UserRepository

    /**
     * Both the already-entitled path and a completed upgrade use this: it checks the switch,
     * selects every store, then redraws the list so the rows show the change.
     */
    private val upsellCallback = {
        dataBinding.switchSelectAll.isChecked = true
        viewModel.selectAllStores(true)
        dataBinding.storesContainer.notifyStoreDataChanged()
    }

    /**
     * It is created as a field, because result launchers must be registered before the activity
     * reaches STARTED. A cancelled or unfinished paywall leaves the selection unchanged.
     */
    private val upsellLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.completedUpgradeFlow()) {
            upsellCallback.invoke()
        }
    }

    fun checkPermissions() {
        // A tier that has not loaded yet is null and counts as lacking the feature, so the paywall
        // opens.
        if (viewModel.tier.value?.hasFeature(Feature.ALL_STORES) == true) {
            upsellCallback.invoke()
        } else {
            PaywallActivity.startForResult(this, Feature.ALL_STORES, upsellLauncher)
        }
    }

    fun invalidateSwitchState() {
        // Keeps the switch in step with the list after single-row changes. Because this change is
        // not a user press, the switch listener ignores it.
        dataBinding.switchSelectAll.isChecked = dataBinding.storesContainer.isAllSelected()
    }

    private fun setupData() {
        addOnPropertyChanged(viewModel.submitResult) {
            // A null value means nothing has been submitted yet, so the result is not set. The
            // result uses the same key as the incoming excluded ids extra.
            val result = (it.get() as ArrayList<Int>?) ?: return@addOnPropertyChanged
            with(Intent()) {
                putIntegerArrayListExtra("excluded_store_ids", result)
                setResult(Activity.RESULT_OK, this)
            }

            finish()
        }

        viewModel.setupExtras(intent.extras)

        // Each tier change sets the pro flag on the stores so locked rows lock or unlock, then
        // redraws the list.
        viewModel.tier.observe(this) { tier ->
            viewModel.updateStoresUserProFlag(tier.hasFeature(Feature.ALL_STORES))
            dataBinding.storesContainer.notifyStoreDataChanged()
        }

        viewModel.stores.observe(this) { categories ->
            categories ?: return@observe

            // Every emission of stores replaces the categories and attaches a new listener.
            dataBinding.storesContainer.setCategories(categories, object :
                StoreSelectRecyclerView.Listener {

                override fun onItemClicked(item: StoreItem, position: Int) {
                    invalidateSwitchState()
                }

                override fun onItemRelationUpdated(update: StoreRelationshipUpdate) {
                    showMessageStoreRelationsChanged(update)
                }

                override fun onLockedItemClicked(item: StoreItem, position: Int) {
                    checkPermissions()
                }

                override fun onAggregatorStoreClicked(item: StoreItem) {
                    RBStoresAggregatorDialog
                        .newInstance(item.title, item.includedStores.filterIsInstance<String>())
                        .show(
                            supportFragmentManager,
                            RBStoresAggregatorDialog::class.java.simpleName
                        )
                }
            })

            // Run after the categories are set, so the switch reflects the loaded selection.
            invalidateSwitchState()
        }
    }

    private fun setupUI() {
        setupToolbar(dataBinding.toolbar)

        // Only presses by the user act here; checks set in code (from invalidateSwitchState or
        // upsellCallback) return early, so they cannot loop back into selectAllStores. If
        // selecting all is not allowed, the switch is turned back off and the paywall opens.
        dataBinding.switchSelectAll.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                if (buttonView.isPressed) {
                    if (viewModel.isSelectAllAllowed()) {
                        viewModel.selectAllStores(true)
                    } else {
                        buttonView.isChecked = false
                        checkPermissions()
                        return@setOnCheckedChangeListener
                    }
                } else {
                    return@setOnCheckedChangeListener
                }
            } else {
                if (buttonView.isPressed) {
                    viewModel.selectAllStores(false)
                } else {
                    return@setOnCheckedChangeListener
                }
            }

            // Reached only after a pressed change, once the view model's selection has been
            // updated.
            dataBinding.storesContainer.notifyStoreDataChanged()
        }
    }

    @SuppressLint("StringFormatInvalid")
    fun showMessageStoreRelationsChanged(update: StoreRelationshipUpdate) {
        val parentTitle = update.item.title
        // A selected item names its updated parent or its updated children; an unselected item
        // names only its children. Anything else gives an empty string and no snackbar. Example:
        // selecting X, which pulls in children A and B, fills the selected template with "A, B"
        // and "X".
        val message = if (update.item.isSelected) {
            if (update.isParentUpdated) {
                String.format(
                    getResString(R.string.rb_stores_lbl_distribution_update_selected),
                    update.parent!!.title,
                    parentTitle
                )
            } else if (update.isChildrenUpdated) {
                String.format(
                    getResString(R.string.rb_stores_lbl_distribution_update_selected),
                    update.children.joinToString(", ") { "${it.title}" },
                    parentTitle
                )
            } else ""
        } else {
            if (update.isChildrenUpdated) {
                String.format(
                    getResString(R.string.rb_stores_lbl_distribution_update_unselected),
                    update.children.joinToString(", ") { "${it.title}" },
                    parentTitle
                )
            } else ""
        }

        if (message.isNotEmpty()) {
            // Made indefinite, then given a 6000 ms duration, so it stays visible for six seconds.
            Snackbar
                .make(dataBinding.scrollView, message, Snackbar.LENGTH_INDEFINITE)
                .setDuration(6000)
                .show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupUI()
        setupData()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_action_done, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_done -> {
                // This only asks the view model to save; the activity finishes later, when
                // submitResult changes.
                viewModel.save()
            }
        }

        return false
    }

    override fun onSupportNavigateUp(): Boolean {
        // Finishes without setting a result, so the caller gets a cancelled result.
        finish()
        return super.onSupportNavigateUp()
    }
}
