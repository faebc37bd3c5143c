/*
 * Lets the user choose the countries a release is distributed to, and returns the countries left
 * unchecked to the calling fragment. startForResult passes the currently unselected and disabled
 * countries as extras. onCreate hands these to RBCountriesViewModel, whose LiveData then fills the
 * checkable list and the excluded-countries warning. Each checkbox change goes back to the view
 * model. The done menu item either shows an error when nothing is checked or finishes with
 * RESULT_OK and the unselected list.
 */
package io.amuse.android.ui.screens.release_builder.distribution.countries

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.sydalio.android.Sydalio

import io.amuse.android.R
import io.amuse.android.core.di.component.AppComponent
import io.amuse.android.misc.getResString
import io.amuse.android.misc.setupToolbar
import io.amuse.android.misc.toast
import io.amuse.android.ui.base.BaseViewModelActivity
import io.amuse.android.ui.custom.views.MultiCheckCountryAdapter2
import io.amuse.android.ui.custom.views.ReleaseCountriesRecyclerView

class RBCountriesActivity : BaseViewModelActivity<RBCountriesViewModel>(), MultiCheckCountryAdapter2.Listener {

    override fun getLayoutRes(): Int = R.layout.rb_country_picker_activity

    override fun getViewModel(viewModelFactory: ViewModelProvider.Factory): RBCountriesViewModel {
        return ViewModelProviders.of(this, viewModelFactory).get(RBCountriesViewModel::class.java)
    }

    override fun inject(appComponent: AppComponent) {
       appComponent.inject(activity = this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupUI()
        setupData()
    }

    private fun setupUI() {
        val toolbar: Toolbar? = findViewById(R.id.toolbar)
        setupToolbar(appBar = toolbar)
        supportActionBar?.title = getResString(R.string.country_picker_title)
    }

    private fun setupData() {
        // The view model reads the caller's extras here; the observers below render whatever lists
        // and warning it derives from them.
        viewModel.setupExtras(intent.extras)
        viewModel.listData.observe(this, Observer { newList ->
            newList?.let {
                val multiCheckRecyclerView = findViewById<ReleaseCountriesRecyclerView>(R.id.recyclerView)
                multiCheckRecyclerView.setItems(newList, listener = this)
            }
        })
        viewModel.disabledCountriesWarning.observe(this, Observer { warning ->
            warning?.let {
                val textView = findViewById<TextView>(R.id.txtExcludedCountriesWarning)
                // The warning is hidden when no countries are excluded, but its text is still
                // formatted and set either way.
                textView.visibility = if (warning.count > 0) View.VISIBLE else View.GONE
                val localizedText = getResString(R.string.country_picker_excluded_warning)
                // The format arguments are the count first and the names second, in the
                // placeholder order expected by country_picker_excluded_warning.
                val finalText = String.format(localizedText, warning.count, warning.countryNames)
                Sydalio.setText(textView, finalText)
            }
        })
    }

    override fun onCountryChecked(country: String, isChecked: Boolean) {
        viewModel.updateCountryState(country, isChecked)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = Sydalio.getMenuInflater(this, menuInflater)
        inflater.inflate(R.menu.generic_menu_done, menu)
        // localizeMenu runs after inflate, on the menu that now holds the done item.
        Sydalio.localizeMenu(inflater, R.menu.generic_menu_done, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The method returns false in every case, including after the done item is handled.
        if (item != null && item.itemId == R.id.done_menu) {
            //validate if at least one country is picked
            if (viewModel.isAllCountriesUnselected()) toast(
                this@RBCountriesActivity,
                getResString(R.string.country_picker_error_empty)
            )
            else exitOK(ArrayList(viewModel.getUnselectedCountries()))
        }
        return false
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    private fun exitOK(nonSelectedCountries: ArrayList<String>) {
        val intent = Intent()
        // The result reuses the input key non_selected_countries, so the caller reads back the
        // countries left unchecked rather than the chosen ones.
        intent.putStringArrayListExtra("non_selected_countries", nonSelectedCountries)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun attachBaseContext(newBase: Context?) {
        // The base context is wrapped so that Sydalio can replace string resources in this
        // activity.
        super.attachBaseContext(Sydalio.wrap(newBase))
    }

    companion object {
        fun startForResult(
            fragment: Fragment,
            unselectedCountries: List<String>,
            disabledCountries: List<String>,
        ) {
            val countryPickerIntent = Intent(fragment.context, RBCountriesActivity::class.java)
            countryPickerIntent.putExtra(
                "non_selected_countries",
                ArrayList(unselectedCountries)
            )
            countryPickerIntent.putExtra(
                "disabled_countries",
                ArrayList(disabledCountries)
            )
            // The caller must match request code 1001 in its onActivityResult; both lists were
            // copied into ArrayList, which putExtra accepts as Serializable.
            fragment.startActivityForResult(countryPickerIntent, 1001)
        }
    }
}
