/*
 * Shows a downgrade disclaimer for a subscription plan and, when the user confirms, hands the same
 * plan back to the caller. The companion's start serializes the plan with Gson into the "plan"
 * extra and launches it through the caller's ActivityResultLauncher. onCreate passes the intent
 * extras to DisclaimerViewModel, which parses that key and sets which sections are visible.
 * Pressing the downgrade button serializes the view model's plan into the result intent with
 * RESULT_OK, while Up navigation closes the screen without setting a result.
 */
package io.amuse.android.ui.screens.upgrading.disclaimer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.sydalio.android.Sydalio
import com.google.gson.Gson
import io.amuse.android.R
import io.amuse.android.core.di.component.AppComponent
import io.amuse.android.databinding.ActivitySubscriptionDisclaimerBinding
import io.amuse.android.misc.setOnSafeClickListener
import io.amuse.android.misc.setupToolbar
import io.amuse.android.ui.base.BaseViewModelBindingActivity
import io.amuse.android.ui.screens.upgrading.UpgradingPlanModel
import kotlinx.android.synthetic.main.activity_subscription_disclaimer.*

class DisclaimerActivity : BaseViewModelBindingActivity<ActivitySubscriptionDisclaimerBinding, DisclaimerViewModel>() {

    override fun getLayoutRes(): Int = R.layout.activity_subscription_disclaimer

    override fun getBindingVariable(): Int = 4

    override fun inject(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun getViewModel(viewModelFactory: ViewModelProvider.Factory): DisclaimerViewModel {
        return ViewModelProviders.of(this, viewModelFactory).get(DisclaimerViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupUI()
        setupListeners()
    }

    private fun setupUI() {
        setupToolbar(toolbar as Toolbar)

        // setupExtras throws when the plan extra is absent, so launching this screen without
        // start() crashes here during onCreate.
        viewModel.setupExtras(intent.extras)
    }

    private fun setupListeners() {
        btnDowngrade.setOnSafeClickListener {
            val returnIntent = Intent()

            // If plan were null, planJson is null and the result still carries the key, just with
            // a null value.
            val planJson = viewModel.plan?.let {
                Gson().toJson(it, UpgradingPlanModel::class.java)
            }
            returnIntent.putExtra(EXTRA_SUBSCRIPTION_MODEL, planJson)

            setResult(Activity.RESULT_OK, returnIntent)
            finish()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // No setResult call here, so the launcher receives the default cancelled result.
        finish()
        return false
    }

    // For Sydalio
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(Sydalio.wrap(newBase))
    }

    companion object {

        /**
         * Must equal the key DisclaimerViewModel reads ("plan"), or setupExtras finds nothing and
         * throws.
         */
        private const val EXTRA_SUBSCRIPTION_MODEL = "plan"

        fun start(context: Context, plan: UpgradingPlanModel, disclaimerResult: ActivityResultLauncher<Intent>) {
            val intent = Intent(context, DisclaimerActivity::class.java)
            val planJson = Gson().toJson(plan, UpgradingPlanModel::class.java)
            intent.putExtra(EXTRA_SUBSCRIPTION_MODEL, planJson)
            disclaimerResult.launch(intent)
        }
    }
}
