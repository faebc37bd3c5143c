/*
 * Renders the wallet screen from the Redux AppState store. Each derivedSelectState selector turns
 * a slice of wallet or account state into a Compose state value, and the layout recomposes when
 * those values change. The first composition dispatches WalletAction.Refresh, pull-to-refresh
 * dispatches the same action, and the store's isRefreshing flag drives the indicator. A broadcast
 * receiver turns an intent carrying a transfer-method payload into a CreateTransferMethod action.
 * When OTP must be enabled or the payee is locked, a warning box is pinned to the bottom and the
 * list ends above it.
 */
package io.amuse.android.presentation.compose.screen.wallet

import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.pullToRefresh
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import io.amuse.android.R
import io.amuse.android.data.network.requestBody.hyperwallet.HyperwalletTRMBody
import io.amuse.android.domain.model.hyperwallet.payee.HyperwalletPayeeStatus
import io.amuse.android.domain.model.wallet.ffwd.WalletFastForwardOfferType
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.util.derivedSelectState
import io.amuse.android.domain.redux.wallet.WalletAction
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.screen.wallet.component.WarningBox
import io.amuse.android.presentation.compose.screen.wallet.utils.WalletUtils
import io.amuse.android.presentation.compose.util.SystemBroadcastReceiver
import com.hyperwallet.android.model.transfermethod.TransferMethod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.abs
import org.reduxkotlin.Dispatcher
import org.reduxkotlin.compose.rememberDispatcher
import org.reduxkotlin.compose.rememberStore

@Composable
fun WalletScreenM3() {
    val store = rememberStore<AppState>()

    val balance by store.derivedSelectState { walletState.balance }

    val withdrawalTotal by store.derivedSelectState {
        // abs makes the withdrawal total non-negative before formatting, so a summary total of
        // -120 is passed to formatAmount as 120.
        WalletUtils.formatAmount(abs(walletState.transactionSummaryWithdrawalTotal))
    }

    val royaltyTotal by store.derivedSelectState {
        WalletUtils.formatAmount(walletState.transactionSummaryRoyaltyTotal)
    }

    val totalBalance by store.derivedSelectState { walletState.balance + walletState.totalOfferUserAmount }

    val transferMethodExternalId by store.derivedSelectState { walletState.transferMethod?.externalId }

    val latestMonthWithStatements by store.derivedSelectState { walletState.latestMonthWithStatements }

    val monthlyStatements by store.derivedSelectState { walletState.monthlyStatements }

    val isRefreshing by store.derivedSelectState { walletState.isRefreshing }

    val isPayeeRefreshing by store.derivedSelectState { walletState.isPayeeRefreshing }

    // Only the LOCKED status yields true; any other payee status, including none, yields false.
    val isPayeeLocked by store.derivedSelectState { walletState.payeeStatus == HyperwalletPayeeStatus.LOCKED }

    val shouldEnableOtp by store.derivedSelectState { accountState.shouldEnableOtp }

    val transferMethod by store.derivedSelectState { walletState.transferMethod }
    val latestUpdated by store.derivedSelectState { walletState.latestUpdated.toEpochMilliseconds() }

    // A missing offer type falls back to NONE, so readers of offerType never see null.
    val offerType by store.derivedSelectState { walletState.offerType ?: WalletFastForwardOfferType.NONE }

    // The balance value read from the store above is passed into isWithdrawEnabled inside this
    // selector.
    val withdrawEnabled by store.derivedSelectState { walletState.isWithdrawEnabled(balance) }

    val setupAccountEnabled by store.derivedSelectState { walletState.isSetupAccountEnabled }

    val userCountryHasHyperwallet by store.derivedSelectState { walletState.userCountryHasHyperwallet }

    val hasPayeeButMissingTransferMethod by store.derivedSelectState { walletState.hasPayeeButMissingTransferMethod }

    val hasTransferMethod by store.derivedSelectState { walletState.hasTransferMethod }

    val splitsCount by store.derivedSelectState { walletState.splitsCount }

    val activeOfferRecoupPercentage by store.derivedSelectState { walletState.activeOfferRecoupPercentage }
    val activeOfferTotal by store.derivedSelectState { walletState.activeOfferTotal }
    val activeOfferRecoupAmount by store.derivedSelectState { walletState.activeOfferRecoupAmount }

    // Either condition alone shows the warning box, reroutes the list's bottom edge and blocks
    // canClick.
    val hasWarnings = shouldEnableOtp || isPayeeLocked
    val termsOfUseUrl = stringResource(id = R.string.link_legal_terms_of_use)
    val dispatcher = rememberDispatcher()

    val pullToRefreshState = rememberPullToRefreshState()

    // Keying on Unit runs the initial refresh once each time the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        launch(Dispatchers.IO) {
            dispatcher(WalletAction.Refresh)
        }
    }

    // Set up broadcast receiver
    val filter = IntentFilter().apply {
        // These action strings must match exactly what the senders broadcast, or the receiver
        // never fires.
        addAction("ACTION_HYPERWALLET_TRANSFER_METHOD_ADDED")
        addAction("HYPERWALLET_AUTHENTICATION_ERROR_ACTION")
    }
    SystemBroadcastReceiver(systemAction = filter) { intent ->
        handleTransferMethodBroadcast(dispatcher, intent)
    }

    // && binds tighter than ||, so this reads (has method and withdraw enabled) or (no method and
    // setup enabled), and any warning then forces false. For example, hasTransferMethod = true
    // with withdrawEnabled = false gives false even when setup is enabled.
    val canClick = (hasTransferMethod && withdrawEnabled || (!hasTransferMethod && setupAccountEnabled)) && !hasWarnings

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .pullToRefresh(
                isRefreshing = isRefreshing,
                state = pullToRefreshState,
                onRefresh = {
                    dispatcher(WalletAction.Refresh)
                }
            )
    ) {
        val (indicator, warnings, terms, list) = createRefs()

        // Because WarningBox is composed only here, the warnings reference is constrained only
        // when hasWarnings is true.
        if (hasWarnings) {
            WarningBox(
                modifier = Modifier.constrainAs(warnings) {
                    bottom.linkTo(parent.bottom)
                },
                isOtpDisabled = shouldEnableOtp,
                isPayeeLocked = isPayeeLocked,
                dispatcher = dispatcher
            )
        }

        LazyColumn(modifier = Modifier.constrainAs(list) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // This condition must match the one guarding WarningBox, so the list is never anchored
            // to an uncomposed reference.
            if (hasWarnings) {
                bottom.linkTo(warnings.top)
            } else {
                bottom.linkTo(parent.bottom)
            }
            // fillToConstraints stretches the list to the full height between the top of the
            // parent and the chosen bottom anchor.
            height = Dimension.fillToConstraints
        }) {
        }

        // The terms box shares the list's bottom anchor and sits directly above the warning box.
        if (hasWarnings) {
            Box(modifier = Modifier
                .constrainAs(terms) {
                    bottom.linkTo(warnings.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .background(MixTapeColors.transparent))
        }

        // The indicator is declared last so it draws over the list at the top edge.
        PullToRefreshDefaults.Indicator(
            state = pullToRefreshState,
            isRefreshing = isRefreshing,
            modifier = Modifier
                .constrainAs(indicator) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
        )
    }
}

/**
 * Turns a transfer-method broadcast into a store action; intents without the payload key are
 * ignored.
 */
private fun handleTransferMethodBroadcast(dispatcher: Dispatcher, intent: Intent?) {
    // Comparing with true treats a null intent or null extras as false, so they are skipped.
    if (intent?.extras?.containsKey("hyperwallet-local-broadcast-payload") == true) {
        intent.extras?.let { bundle ->
            val payload = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(
                    "hyperwallet-local-broadcast-payload",
                    TransferMethod::class.java
                )
            } else {
                // as? yields null when the stored parcelable is not a TransferMethod, and then
                // nothing is dispatched.
                @Suppress("DEPRECATION") bundle.getParcelable("hyperwallet-local-broadcast-payload") as? TransferMethod
            }
            payload?.let { transferMethod ->
                val transferMethodToken = transferMethod.getField("token")
                val transferMethodType = transferMethod.getField("type")
                val hwTrmBody = HyperwalletTRMBody(
                    token = transferMethodToken, type = transferMethodType
                )
                // The store handles creating the transfer method from this body.
                dispatcher(WalletAction.CreateTransferMethod(body = hwTrmBody))
            }
        }
    }
}
