/*
 * Shows the account splits screen with a fee notice whose trailing link opens the subscription
 * upsell. The view model starts loading once per fragment instance in onCreate. Each new view sets
 * the link text, shows the refresh spinner and wires pull-to-refresh to reload splits through the
 * same view model.
 */
package io.amuse.android.presentation.screens.account.splits

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.databinding.AccountSplitsFragmentBinding
import io.amuse.android.domain.redux.subscription.ItemUpsell
import io.amuse.android.domain.redux.subscription.SubscriptionReferenceType
import io.amuse.android.presentation.screens.SingleActivity
import io.amuse.android.util.getResColor

@AndroidEntryPoint
class AccountSplitsFragment : Hilt_AccountSplitsFragment<AccountSplitsFragmentBinding, AccountSplitsViewModel>() {

    override val layoutRes: Int
        get() = R.layout.account_splits_fragment

    override val viewModel: AccountSplitsViewModel by viewModels()

    private fun getFeeAcknowledgementSpannable(): SpannableString {
        val feeAcknowledgementClickableSpan: ClickableSpan = object : ClickableSpan() {
            // Opens SingleActivity's "subscription" destination with an upsell reference and the
            // no-service-fee-on-splits upsell id as arguments.
            override fun onClick(widget: View) {
                SingleActivity.startWithResultOrNormal(
                    requireActivity(),
                    "subscription",
                    mapOf(
                        "referenceType" to SubscriptionReferenceType.Upsell,
                        "upsellId" to ItemUpsell.No_service_fee_on_splits
                    ),
                    null
                )
            }

            // Does not call super, so the link is drawn in the yellow color only, without the
            // default underline and link color.
            override fun updateDrawState(textPaint: TextPaint) {
                textPaint.color = getResColor(R.color.amuse_yellow)
            }
        }

        // The last 8 characters of the text form the clickable link
        val learnMore = SpannableString(getString(R.string.wallet_lbl_fee_acknowledgement))
        // For a 40-character string the span covers indices 32 to 40. INCLUSIVE_INCLUSIVE makes
        // text inserted at either edge join the link.
        learnMore.setSpan(
            feeAcknowledgementClickableSpan, learnMore.length - 8, learnMore.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        return learnMore
    }

    private fun setupListeners() {
        dataBinding.swipeToRefresh.setOnRefreshListener {
            // A pull reloads only the splits through getSplits rather than repeating the full
            // loadData call.
            viewModel.getSplits()
        }
    }

    private fun setupUI() {
        // Without LinkMovementMethod, touches on the text are not routed to the ClickableSpan and
        // onClick never fires.
        dataBinding.txtFeeAcknowledgement.movementMethod = LinkMovementMethod.getInstance()
        dataBinding.txtFeeAcknowledgement.text = getFeeAcknowledgementSpannable()
        // Shows the spinner from the start of each view, matching the load begun in onCreate.
        dataBinding.swipeToRefresh.isRefreshing = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate rather than onViewCreated, so a view recreated from the back stack
        // does not trigger another load.
        viewModel.loadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupListeners()
    }
}
