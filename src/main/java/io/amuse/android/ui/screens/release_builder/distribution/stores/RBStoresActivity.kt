/*
 * Lets the user pick which distribution stores a release leaves out and returns the excluded store
 * ids to the calling fragment. startForResult passes the disabled and pre-excluded id lists as
 * extras, and setupData hands them to the view model. The view model's stores LiveData fills
 * storesContainer, and its tier LiveData marks which stores are locked. A select-all switch is
 * kept in step with the list, and selecting everything is gated behind a tier check that can
 * launch an upsell flow. Tapping save calls viewModel.save(); when submitResult is filled, the
 * activity sets its result and finishes.
 */
package io.amuse.android.ui.screens.release_builder.distribution.stores

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.ViewModelProvider
import com.sydalio.android.Sydalio
import com.google.android.material.snackbar.Snackbar
import io.amuse.android.R
import io.amuse.android.core.di.component.AppComponent
import io.amuse.android.core.repository.UserRepository
import io.amuse.android.databinding.ActivityRbStoresBinding
import io.amuse.android.misc.addOnPropertyChanged
import io.amuse.android.misc.checkTierPermissions
import io.amuse.android.misc.completedUpgradeFlow
import io.amuse.android.misc.getResString
import io.amuse.android.misc.setupToolbar
import io.amuse.android.ui.base.BaseViewModelBindingActivity
import io.amuse.android.ui.custom.views.StoreSelectRecyclerView
import io.amuse.android.ui.custom.views.StoreSelectedBinder
import io.amuse.android.ui.screens.upsell.UpsellFeature
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_rb_stores.*

class RBStoresActivity : BaseViewModelBindingActivity<ActivityRbStoresBinding, RBStoresViewModel>() {

    // Turns select-all on in the switch, the view model and the list at the same time, so the
    // three stay in step. It is passed to checkTierPermissions and is also run by upsellLauncher
    // after a completed upgrade.
    private val upsellCallback = {
        switchSelectAll.isChecked = true
        viewModel.selectAllStores(true)
        storesContainer.notifyStoreDataChanged()
    }

    @Inject
    lateinit var userRepository: UserRepository

    override fun getBindingVariable(): Int = 4

    override fun getLayoutRes(): Int = R.layout.activity_rb_stores

    override fun getViewModel(viewModelFactory: ViewModelProvider.Factory): RBStoresViewModel =
        ViewModelProviders.of(this, viewModelFactory).get(RBStoresViewModel::class.java)

    override fun inject(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setupUI runs first, so the switch listener is in place before the stores observer can
        // call invalidateSwitchState.
        setupUI()
        setupData()
    }

    private fun setupUI() {
        setupToolbar(toolbar)

        // The isPressed checks mean only real user taps change the selection. Programmatic
        // isChecked changes from invalidateSwitchState, upsellCallback or the revert below pass
        // through without touching the view model.
        switchSelectAll.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                if (buttonView.isPressed) {
                    if (viewModel.isSelectAllAllowed()) {
                        viewModel.selectAllStores(true)
                        storesContainer.notifyStoreDataChanged()
                    } else {
                        // Undoes the visual check because selecting all is not allowed, then
                        // offers the upgrade path.
                        buttonView.isChecked = false
                        checkPermissions()
                    }
                }
            } else {
                if (buttonView.isPressed) {
                    viewModel.selectAllStores(false)
                    storesContainer.notifyStoreDataChanged()
                }
            }
        }
    }

    private fun setupData() {
        // submitResult is filled after save. A null value returns nothing, while a list is sent
        // back under "excluded_store_ids" and the activity closes.
        addOnPropertyChanged(viewModel.submitResult) { excludedStores ->
            excludedStores.get()?.let {
                val resultIntent = Intent()
                resultIntent.putIntegerArrayListExtra("excluded_store_ids", it)
                setResult(RESULT_OK, resultIntent)
                finish()
            }
        }

        // When started through startForResult, the extras carry the "disabled_store_ids" and
        // "excluded_store_ids" lists, each only if it was non-null.
        viewModel.setupExtras(intent.extras)

        // Each tier emission sets the stores' pro flag from whether the tier has ALL_STORES, then
        // redraws the list so the locked state updates.
        viewModel.tier.observe(this, Observer { tier ->
            viewModel.updateStoresUserProFlag(tier.hasFeature(UpsellFeature.ALL_STORES))
            storesContainer.notifyStoreDataChanged()
        })

        // Every non-null emission rebinds all categories with a new listener. The switch is then
        // resynced, because the fresh data may already be fully selected.
        viewModel.stores.observe(this, Observer { storeItems ->
            if (storeItems != null) {
                storesContainer.setCategories(storeItems, object : StoreSelectRecyclerView.Listener {
                    override fun onItemRelationUpdated(relation: StoreSelectedBinder.StoreRelationshipUpdate) {
                        showMessageStoreRelationsChanged(relation)
                    }

                    override fun onItemClicked(storeItem: StoreSelectedBinder.StoreItem, position: Int) {
                        invalidateSwitchState()
                    }

                    override fun onLockedItemClicked(storeItem: StoreSelectedBinder.StoreItem, position: Int) {
                        checkPermissions()
                    }
                })
                invalidateSwitchState()
            }
        })
    }

    // Example: selecting a city that auto-selects its parent country shows the selected message
    // with the country and the city. Deselecting an item whose children were updated lists the
    // children's titles joined with ", ". Any other case leaves the message empty, and no snackbar
    // appears.
    fun showMessageStoreRelationsChanged(relation: StoreSelectedBinder.StoreRelationshipUpdate) {
        val city = relation.item.title
        val cityUp = relation.item.isSelected
        var message: CharSequence = ""

        if (cityUp) {
            if (relation.isParentUpdated) {
                // The !! relies on parent being set whenever isParentUpdated is true.
                val country = relation.parent!!.title
                message = String.format(getResString(R.string.store_selected_dependency_message), country, city)
            } else if (relation.isChildrenUpdated) {
                val children = relation.children.joinToString {
                    it.title
                }
                message = String.format(getResString(R.string.store_selected_dependency_message), children, city)
            }
        } else {
            if (relation.isChildrenUpdated) {
                val children = relation.children.joinToString {
                    it.title
                }
                message = String.format(getResString(R.string.store_deselected_dependency_message), children, city)
            }
        }

        if (!message.isEmpty()) {
            Snackbar.make(scrollView, message, Snackbar.LENGTH_INDEFINITE)
                .apply {
                    // Replaces the indefinite length with a 6000 ms timeout.
                    duration = 6000
                }
                .show()
        }
    }

    // Reads the tier from userRepository, not from viewModel.tier.
    fun checkPermissions() {
        checkTierPermissions(this, UpsellFeature.ALL_STORES, userRepository.userTier, upsellLauncher, upsellCallback)
    }

    fun invalidateSwitchState() {
        val isAllSelected = storesContainer.isAllSelected()
        switchSelectAll.isChecked = isAllSelected
    }

    // Uses Sydalio's inflater, so the save menu titles are localized like the rest of the
    // activity.
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = Sydalio.getMenuInflater(this, menuInflater)

        inflater.inflate(R.menu.save_menu, menu)
        Sydalio.localizeMenu(inflater, R.menu.save_menu, menu)

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.itemId == R.id.save) {
            // The result does not come back here. It arrives later through submitResult in
            // setupData.
            viewModel.save()
        }
        return false
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return super.onSupportNavigateUp()
    }

    override fun attachBaseContext(base: Context?) {
        // Wrapping the base context lets Sydalio supply localized strings for this activity.
        super.attachBaseContext(Sydalio.wrap(base))
    }

    // Registered as a property initializer, so registration happens before the activity starts, as
    // registerForActivityResult requires.
    private val upsellLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (completedUpgradeFlow(result)) {
            upsellCallback()
        }
    }

    companion object {
        /**
         * Null lists are left out of the intent. Non-null lists are copied into ArrayLists so they
         * can go in as serializable extras. The fragment receives the result with request code
         * 1300.
         */
        fun startForResult(
            targetFragment: Fragment,
            disabledStores: List<Int>?,
            preSelectedExcludedStores: List<Int>?
        ) {
            val intent = Intent(targetFragment.context, RBStoresActivity::class.java)
            disabledStores?.let {
                intent.putExtra("disabled_store_ids", ArrayList(it))
            }
            preSelectedExcludedStores?.let {
                intent.putExtra("excluded_store_ids", ArrayList(it))
            }
            targetFragment.startActivityForResult(intent, 1300)
        }
    }
}
