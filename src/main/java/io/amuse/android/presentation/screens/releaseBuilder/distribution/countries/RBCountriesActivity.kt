/*
 * Lets the user choose which countries a release goes to, opened from a fragment with the current
 * unselected and disabled country lists as extras. The view model reads those extras, publishes
 * the list rows and a disabled-country warning, and gets each checkbox change through the adapter
 * listener. Pressing done returns the unselected list as an OK result, unless every country is
 * unselected, in which case a toast is shown and the screen stays open. Navigating up just
 * finishes the activity.
 */
package io.amuse.android.presentation.screens.releaseBuilder.distribution.countries

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.databinding.ActivityRbReleaseCountriesBinding
import io.amuse.android.presentation.custom.views.MultiCheckCountryAdapter2
import io.amuse.android.presentation.custom.views.ReleaseCountriesRecyclerView
import io.amuse.android.util.getResString
import io.amuse.android.util.extension.setupToolbar
import io.amuse.android.util.extension.toast

@AndroidEntryPoint
class RBCountriesActivity :
    Hilt_RBCountriesActivity<RBCountriesViewModel, ActivityRbReleaseCountriesBinding>(),
    MultiCheckCountryAdapter2.Listener {

    companion object {
        /**
         * Internal visibility, unlike the other keys, lets other code in the same module use this
         * key.
         */
        internal const val EXTRA_DISABLED_COUNTRIES = "disabled_countries"
        private const val EXTRA_NON_SELECTED_COUNTRIES = "non_selected_countries"
        private const val REQUEST_CODE = 1001

        fun startForResult(fragment: Fragment, unselectedCountries: List<String>, disabledCountries: List<String>) {
            val intent = Intent(fragment.context, RBCountriesActivity::class.java).apply {
                // Wrapping in ArrayList gives a Serializable value, so these lists go into the
                // intent through the Serializable extra overload.
                putExtra(EXTRA_NON_SELECTED_COUNTRIES, ArrayList(unselectedCountries))
                putExtra(EXTRA_DISABLED_COUNTRIES, ArrayList(disabledCountries))
            }

            fragment.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    override val layoutRes: Int
        get() = R.layout.activity_rb_release_countries
    override val viewModel: RBCountriesViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupUI()
        setupData()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()

        return true
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_action_done, menu)

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_done) {
            if (viewModel.isAllCountriesUnselected()) {
                toast(getResString(R.string.rb_countries_error_no_country_selected))
            } else {
                // The list is copied so the result carries a snapshot of the view model's current
                // unselected countries.
                exitOK(ArrayList(viewModel.unselectedCountries))
            }
        }

        // Returns false even after handling done, so Android carries on its normal menu processing
        // for the item.
        return false
    }

    override fun onCountryChecked(country: String, checked: Boolean) {
        viewModel.updateCountryState(country, checked)
    }

    private fun exitOK(list: ArrayList<String>) {
        // The result reuses the input key, so the caller reads back an updated version of the list
        // it sent.
        val data = Intent().putStringArrayListExtra(EXTRA_NON_SELECTED_COUNTRIES, list)
        setResult(Activity.RESULT_OK, data)

        finish()
    }

    private fun setupData() {
        viewModel.setupExtras(intent.extras)

        viewModel.listData.observe(this) { list ->
            list?.let {
                // The double-bang throws if the inflated layout has no view with this id.
                findViewById<ReleaseCountriesRecyclerView>(R.id.recyclerView)!!.setItems(it, listener = this)
            }
        }

        viewModel.disabledCountriesWarning.observe(this) { warning ->
            warning?.let {
                dataBinding.txtExcludedCountriesWarning.apply {
                    // A count of 0 hides the label, though its text is still set below.
                    visibility = if (warning.count > 0) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                    // The format string gets the count first and then the country names string,
                    // for example 2 and the two excluded names.
                    text = String.format(getResString(R.string.rb_countries_lbl_excluded_warning), warning.count, warning.countryNames)
                }
            }
        }
    }

    private fun setupUI() {
        setupToolbar(dataBinding.toolbar)
        supportActionBar?.setTitle(getResString(R.string.release_country_lbl_toolbar_title))
    }
}
