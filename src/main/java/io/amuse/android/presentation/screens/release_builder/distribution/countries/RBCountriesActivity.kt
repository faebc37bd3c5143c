/*
 * Screen for choosing distribution countries: the caller's extras seed the view model, this screen
 * observes the country list and a warning about excluded countries, and each checkbox change goes
 * back to the view model. Done returns the unselected countries as the result, unless no country
 * is selected.
 */
package io.amuse.android.presentation.screens.release_builder.distribution.countries

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.databinding.ActivityRbReleaseCountriesBinding
import io.amuse.android.presentation.custom.views.MultiCheckCountryAdapter2
import io.amuse.android.presentation.custom.views.ReleaseCountriesRecyclerView
import io.amuse.android.util.extensions.getResString
import io.amuse.android.util.extensions.setupToolbar
import io.amuse.android.util.extensions.toast

@AndroidEntryPoint
class RBCountriesActivity : Hilt_RBCountriesActivity<ActivityRbReleaseCountriesBinding>(),
    MultiCheckCountryAdapter2.Listener {

    /**
     * Scoped to this activity through Hilt's viewModels delegate.
     */
    override val viewModel: RBCountriesViewModel by viewModels()

    override fun getLayoutRes(): Int {
        return R.layout.activity_rb_release_countries
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupUI()
        setupData()
    }

    private fun setupUI() {
        setupToolbar(toolbar = dataBinding.toolbar)
        supportActionBar?.title = getResString(R.string.release_country_lbl_toolbar_title)
    }

    private fun setupData() {

        // Passes on the unselected and disabled country lists that startForResult wrote into the
        // intent.
        viewModel.setupExtras(intent.extras)

        viewModel.listData.observe(this) { countries ->
            countries ?: return@observe
            findViewById<ReleaseCountriesRecyclerView>(R.id.recyclerView).setItems(countries, listener = this)
        }

        viewModel.disabledCountriesWarning.observe(this) { warning ->
            warning ?: return@observe
            // The warning is hidden when no countries are excluded; its text is still formatted
            // with the count and the names.
            dataBinding.txtExcludedCountriesWarning.isVisible = warning.count > 0
            dataBinding.txtExcludedCountriesWarning.text = String.format(getResString(R.string.rb_countries_lbl_excluded_warning), warning.count, warning.countryNames)
        }

    }

    override fun onCountryChecked(country: String, isChecked: Boolean) {
        viewModel.updateCountryState(country, isChecked)
    }

    // Menu
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_action_done, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_done) {
            // Finishing with no country selected is blocked: a toast is shown and the screen stays
            // open.
            if (viewModel.isAllCountriesUnselected()) {
                toast(getResString(R.string.rb_countries_error_no_country_selected))
                return false
            }
            // The result carries the countries left unchecked, under the same key the caller used
            // for its input.
            exitOK(ArrayList(viewModel.getUnselectedCountries()))
        }
        // Returns false for every item, including after Done has finished the screen.
        return false
    }

    override fun onSupportNavigateUp(): Boolean {
        // Leaves without calling setResult, so the caller receives RESULT_CANCELED and keeps its
        // previous selection.
        finish()
        return true
    }

    // Functions
    private fun exitOK(selectedCountries: ArrayList<String>) {
        val intent = Intent()
        intent.putStringArrayListExtra(EXTRA_NON_SELECTED_COUNTRIES, selectedCountries)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    companion object {
        const val EXTRA_NON_SELECTED_COUNTRIES = "non_selected_countries"
        const val EXTRA_DISABLED_COUNTRIES = "disabled_countries"
        private const val RESULT_CODE_COUNTRIES = 1001

        /**
         * Started from a fragment, so the result comes back to that fragment under request code
         * 1001; the lists are copied into ArrayLists so they can go into the intent.
         */
        fun startForResult(fragment: Fragment, unselectedCountries: List<String>, disabledCountries: List<String>) {
            fragment.startActivityForResult(Intent(fragment.context, RBCountriesActivity::class.java).apply {
                putExtra(EXTRA_NON_SELECTED_COUNTRIES, ArrayList(unselectedCountries))
                putExtra(EXTRA_DISABLED_COUNTRIES, ArrayList(disabledCountries))
            }, RESULT_CODE_COUNTRIES)
        }
    }
}
