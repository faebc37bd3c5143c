/*
 * Shows the user's split entries in a pull-to-refresh list, plus a fee notice whose tail opens the
 * upsell screen for users whose tier lacks commission-fee splits. onCreate builds the toolbar and
 * the notice, wires the refresh gesture, and then observes the view model's tier, loading flag and
 * split list, so the screen only shows what those LiveData values push. The spinner has two
 * inputs: the refresh gesture and setupUI turn it on, and the isLoading observer mirrors the view
 * model's flag.
 */
package io.amuse.android.ui.screens.account.splits

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.sydalio.android.Sydalio
import io.amuse.android.R
import io.amuse.android.core.di.component.AppComponent
import io.amuse.android.databinding.ActivitySplitsBinding
import io.amuse.android.misc.getResColor
import io.amuse.android.misc.setupToolbar
import io.amuse.android.misc.showUpsell
import io.amuse.android.ui.base.BaseViewModelBindingActivity
import io.amuse.android.ui.screens.upsell.UpsellFeature
import kotlinx.android.synthetic.main.activity_splits.*

class AccountSplitsActivity : BaseViewModelBindingActivity<ActivitySplitsBinding, AccountSplitsViewModel>() {

    override val layoutRes: Int
        get() = R.layout.activity_splits
    override val bindingVariable: Int
        get() = 4

    companion object {

        /**
         * Opens the screen with no extras, since everything it shows is fetched by the view model.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, AccountSplitsActivity::class.java))
        }
    }

    override fun inject(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun getViewModel(viewModelFactory: ViewModelProvider.Factory): AccountSplitsViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(AccountSplitsViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupUI()
        setupListeners()
        setupData()
    }

    private fun setupUI() {
        setupToolbar(toolbar)
        // LinkMovementMethod makes the ClickableSpan in the notice respond to taps; without it the
        // text is drawn but taps do nothing.
        txtFeeAcknowledgement.movementMethod = LinkMovementMethod.getInstance()
        Sydalio.setText(txtFeeAcknowledgement, getFeeAcknowledgementSpannable())

        // The spinner starts on because the view model starts its first load when it is created;
        // the isLoading observer switches it off when that load ends.
        swipeToRefresh.isRefreshing = true
    }

    private fun setupListeners() {
        swipeToRefresh.setOnRefreshListener {
            swipeToRefresh.isRefreshing = true
            // A pull passes true as isForceRefresh, unlike the false used for the first load.
            viewModel.getSplits(true)
        }
    }

    private fun setupData() {
        viewModel.tier.observe(this, Observer {
            // The notice is hidden only when hasFeature returns true. With a null tier the safe
            // call yields null, and null != true, so the notice stays VISIBLE.
            txtFeeAcknowledgement.visibility = if (it?.hasFeature(UpsellFeature.COMMISSION_FEE_SPLITS) != true) View.VISIBLE else View.GONE
        })

        viewModel.isLoading.observe(this, Observer {
            swipeToRefresh.isRefreshing = it
        })

        viewModel.splits.observe(this, Observer {
            rvSplits.setItems(it)
        })
    }

    // Builds the notice from the translated string and makes its tail tappable. The tail opens the
    // commission-fee-splits upsell and is drawn in amuse_purple_medium_blue. Because
    // updateDrawState is overridden without calling super, the default link styling is replaced.
    private fun getFeeAcknowledgementSpannable(): SpannableString {
        val termsClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                showUpsell(UpsellFeature.COMMISSION_FEE_SPLITS)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = getResColor(R.color.amuse_purple_medium_blue)
            }
        }

        // The clickable part runs from offset 181 to the end of the text
        return SpannableString(Sydalio.getStringNoDefaultValue(this, R.string.info_rev_sharing)).apply {
            // The span starts at offset 181 of the translated string; a translation shorter than
            // that gets no link instead of making setSpan throw.
            setSpan(termsClickableSpan, minOf(181, length), length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
    }

    // Closes this screen when the toolbar's up arrow is tapped.
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return false
    }

    // Wrapping the base context lets Sydalio supply translated strings to this screen.
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(Sydalio.wrap(newBase))
    }
}
