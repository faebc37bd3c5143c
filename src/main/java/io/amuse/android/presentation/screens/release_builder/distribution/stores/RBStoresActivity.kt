/*
 * Lets the user choose which distribution stores a release goes to, and returns the ids of the
 * excluded stores to the screen that opened it. startForResult puts the disabled and excluded id
 * lists into the intent, and setupData passes those extras to RBStoresViewModel. The activity then
 * observes the tier and the store list, and fills the store list view. Tapping Done calls
 * viewModel.save. When submitResult then gets a list, the activity sets RESULT_OK with that list
 * and finishes. Selecting all stores needs the ALL_STORES feature, and without it the paywall is
 * opened instead.
 */
package io.amuse.android.presentation.screens.release_builder.distribution.stores

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.core.data.repository.UserRepository
import io.amuse.android.databinding.ActivityRbStoresBinding
import io.amuse.android.presentation.custom.views.StoreSelectRecyclerView
import io.amuse.android.presentation.custom.views.StoreSelectedBinder
import io.amuse.android.presentation.screens.paywall.upgrade.Feature
import io.amuse.android.presentation.screens.paywall.upgrade.PaywallActivity
import io.amuse.android.presentation.screens.release_builder.dialogs.RBStoresAggregatorDialog
import io.amuse.android.util.extensions.addOnPropertyChanged
import io.amuse.android.util.extensions.completedUpgradeFlow
import io.amuse.android.util.extensions.getResString
import io.amuse.android.util.extensions.setupToolbar
import javax.inject.Inject

@AndroidEntryPoint
class RBStoresActivity : Hilt_RBStoresActivity() {

    @Inject
    lateinit var userRepository: UserRepository

    override val viewModel: RBStoresViewModel by viewModels()

    override val layoutRes: Int
        get() = R.layout.activity_rb_stores

    /**
     * Selects every store, then sets the switch to checked. Setting isChecked here does not rerun
     * the switch listener's selection logic, because that logic only acts when the switch is
     * pressed.
     */
    private val upsellCallback = {
        dataBinding.switchSelectAll.isChecked = true
        viewModel.selectAllStores(true)
        dataBinding.storesContainer.notifyStoreDataChanged()
    }

    /**
     * Registered as a field initializer, so the launcher exists before the activity starts, which
     * registerForActivityResult requires.
     */
    private val upsellLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Stores are selected only after a completed upgrade, so cancelling the paywall leaves the
        // selection as it was.
        if (completedUpgradeFlow(it)) {
            upsellCallback()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupUI()
        setupData()
    }

    private fun setupUI() {
        setupToolbar(dataBinding.toolbar)

        with (dataBinding.switchSelectAll) {
            // This listener also fires when code sets isChecked, for example from
            // invalidateSwitchState or upsellCallback. The isPressed checks limit the selection
            // changes to real user taps.
            setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    if (buttonView.isPressed) {
                        if (viewModel.isSelectAllAllowed()) {
                            viewModel.selectAllStores(true)
                            dataBinding.storesContainer.notifyStoreDataChanged()
                        } else {
                            // The switch is unchecked first. If the tier already has ALL_STORES,
                            // checkPermissions checks it again through upsellCallback; otherwise
                            // the paywall opens.
                            buttonView.isChecked = false
                            checkPermissions()
                        }
                    }
                } else {
                    if (buttonView.isPressed) {
                        viewModel.selectAllStores(false)
                        dataBinding.storesContainer.notifyStoreDataChanged()
                    }
                }
            }
        }
    }

    private fun setupData() {
        // A null value is ignored. A non-null list goes back under the same "excluded_store_ids"
        // key that startForResult uses for its input.
        viewModel.submitResult.addOnPropertyChanged {
            it.get()?.let { excludedIds ->
                setResult(Activity.RESULT_OK, Intent().apply {
                    putIntegerArrayListExtra("excluded_store_ids", excludedIds)
                })

                finish()
            }
        }

        viewModel.setupExtras(intent.extras)

        // Each tier change updates the stores' pro flag so that locked items match the plan, and
        // then redraws the list.
        viewModel.tier.observe(this) { tier ->
            viewModel.updateStoresUserProFlag(tier.hasFeature(Feature.ALL_STORES))
            dataBinding.storesContainer.notifyStoreDataChanged()
        }

        viewModel.stores.observe(this) { stores ->
            stores?.let {
                // A new listener is attached on every emission of the store list.
                dataBinding.storesContainer.setCategories(it, object : StoreSelectRecyclerView.Listener {
                    override fun onItemRelationUpdated(update: StoreSelectedBinder.StoreRelationshipUpdate) {
                        showMessageStoreRelationsChanged(update)
                    }

                    override fun onItemClicked(item: StoreSelectedBinder.StoreItem, position: Int) {
                        invalidateSwitchState()
                    }

                    override fun onLockedItemClicked(
                        item: StoreSelectedBinder.StoreItem,
                        position: Int
                    ) {
                        checkPermissions()
                    }

                    override fun onAggregatorStoreClicked(item: StoreSelectedBinder.StoreItem) {
                        RBStoresAggregatorDialog.newInstance(item.title, item.includedStores).show(
                            supportFragmentManager, RBStoresAggregatorDialog::class.java.simpleName
                        )
                    }
                })

                // Makes the select-all switch match the list that was just loaded.
                invalidateSwitchState()
            }
        }
    }

    /**
     * Picks a snackbar message for a cascading selection change. For a selected item, a parent
     * update wins over a children update. A deselected item only reports children updates. Any
     * other case gives an empty string and no snackbar. Children with titles "A" and "B" are
     * joined as "A, B" and placed before the item name.
     */
    fun showMessageStoreRelationsChanged(update: StoreSelectedBinder.StoreRelationshipUpdate) {
        val itemName = update.item.title
        val isChecked = update.item.isSelected

        val message = when {
            isChecked -> {
                when {
                    update.isParentUpdated -> {
                        String.format(
                            getResString(R.string.rb_stores_lbl_distribution_update_selected),
                            update.parent!!.title,
                            itemName
                        )
                    }
                    update.isChildrenUpdated -> {
                        val added = update.children.joinToString(", ") { it.title }
                        String.format(
                            getResString(R.string.rb_stores_lbl_distribution_update_selected),
                            added,
                            itemName
                        )
                    }
                    else -> ""
                }
            }
            update.isChildrenUpdated -> {
                val removed = update.children.joinToString(", ") { it.title }
                String.format(
                    getResString(R.string.rb_stores_lbl_distribution_update_unselected),
                    removed,
                    itemName
                )
            }
            else -> ""
        }

        if (message.isNotEmpty())
            // LENGTH_INDEFINITE is replaced by setDuration, so the snackbar shows for 6000 ms.
            Snackbar.make(dataBinding.scrollView, message, Snackbar.LENGTH_INDEFINITE)
                .setDuration(6000)
                .show()
    }

    fun checkPermissions() {
        // A tier that has not loaded yet (null) counts as lacking the feature and opens the
        // paywall.
        if (viewModel.tier.value?.hasFeature(Feature.ALL_STORES) == true) {
            upsellCallback()
        } else {
            PaywallActivity.startForResult(this, Feature.ALL_STORES, upsellLauncher)
        }
    }

    fun invalidateSwitchState() {
        // The switch is set from code, so the pressed-only listener does not change any selection.
        dataBinding.switchSelectAll.isChecked = dataBinding.storesContainer.isAllSelected()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_action_done, menu)
        return true
    }

    /**
     * Done only asks the view model to save. The result comes back through submitResult, and this
     * method returns false even for the handled item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_done -> {
                viewModel.save()
            }
        }

        return false
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return super.onSupportNavigateUp()
    }

    companion object {
        /**
         * Both lists are copied into ArrayLists, the type the extras hold. A null list adds no
         * extra at all.
         */
        fun startForResult(
            fragment: Fragment,
            disabledStoreIds: List<Int>?,
            excludedStoreIds: List<Int>?) {

            val intent = Intent(fragment.context, RBStoresActivity::class.java)
            if (disabledStoreIds != null)
                intent.putExtra("disabled_store_ids", ArrayList(disabledStoreIds))
            if (excludedStoreIds != null)
                intent.putExtra("excluded_store_ids", ArrayList(excludedStoreIds))
            // The calling fragment receives the result under request code 1300, with the excluded
            // ids in "excluded_store_ids".
            fragment.startActivityForResult(intent, 1300)
        }
    }
}
