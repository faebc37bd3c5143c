/*
 * Builds the wallet screen from a Redux store of AppState. WalletScreen copies each wallet and
 * account field it needs into a Compose state, and a store subscription keeps that state current.
 * From these values it works out a warning flag and picks one header card: an offer, an active
 * advance, or the balance card. That card sits above the monthly statement list. Pull-to-refresh
 * and user actions go out as WalletAction dispatches, and a broadcast receiver turns a
 * transfer-method payload from the Hyperwallet library into a CreateTransferMethod dispatch.
 */
package io.amuse.android.presentation.compose.screen.wallet

import android.content.IntentFilter
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.material.shimmer
import com.hyperwallet.android.model.transfermethod.TransferMethod
import io.amuse.android.R
import io.amuse.android.data.network.requestBody.hyperwallet.HyperwalletTRMBody
import io.amuse.android.domain.model.hyperwallet.PayeeData
import io.amuse.android.domain.model.hyperwallet.transferMethod.HyperwalletTRM
import io.amuse.android.domain.model.wallet.ffwd.WalletFastForwardActiveOffer
import io.amuse.android.domain.model.wallet.ffwd.WalletFastForwardOffer
import io.amuse.android.domain.model.wallet.monthlyStatement.WalletMonthlyStatement
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.wallet.WalletAction
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.amuseTypography
import io.amuse.android.presentation.compose.screen.wallet.component.WarningBox
import io.amuse.android.presentation.compose.util.SystemBroadcastReceiver
import io.amuse.android.presentation.screens.wallet.utils.WalletUtils
import kotlin.math.abs
import kotlinx.datetime.Instant
import org.reduxkotlin.compose.rememberDispatcher
import org.reduxkotlin.compose.rememberStore

/**
 * Shows the last-updated label with a divider under it. While isLoading is true, a shimmering
 * placeholder in surface5 colour covers the text. The label is the localized prefix, a space, then
 * lastUpdatedText, so a null value is printed as the word null by string interpolation.
 */
@Composable
fun LastUpdatedComponent(modifier: Modifier, lastUpdatedText: String? = "11:06 on 16 Feb 20024", isLoading: Boolean = true) {
    ConstraintLayout(
        modifier = modifier
    ) {

        // The two references let the divider be chained directly under the text.
        val (text, divider) = createRefs()

        // The text has no constraints of its own, so ConstraintLayout places it at the top start.
        Text(
            modifier = Modifier.constrainAs(text) {

            }.placeholder(
                visible = isLoading,
                color = MixTapeColors.surface5,
                shape = RectangleShape,
                highlight = PlaceholderHighlight.shimmer(),
            ),
            text = "${stringResource(R.string.amuse_app_wallet_last_updated)} ${lastUpdatedText}",
            style = amuseTypography().body2.copy(color = MixTapeColors.onSurfaceMuted2)
        )

        // Linking the divider's top to the text's bottom keeps it right under the label, whatever
        // height the label takes.
        Divider(modifier = Modifier.constrainAs(divider) {
            top.linkTo(text.bottom)
        })
    }
}


/**
 * The pull-refresh API used here is experimental in Material, hence the opt-in. The screen takes
 * no parameters, so every value it shows is read from AppState through the subscriptions below.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun WalletScreen() {
    // Returns the store provided higher in the composition. Every state block below both seeds
    // itself from it and subscribes to it.
    val store = rememberStore<AppState>()

    // Each field follows the same pattern: a MutableState seeded from the store on first
    // composition, then kept current by a subscription. A missing wallet or transaction summary
    // falls back to a balance of 0.0.
    val balanceState: MutableState<Double> = remember { mutableStateOf(store.state.walletState.wallet?.transactionSummary?.balance ?: 0.0) }
    // derivedStateOf only exposes the value read-only here. Composables that read balance
    // recompose when balanceState changes.
    val balance: Double by remember { derivedStateOf { balanceState.value } }
    // The effect is keyed on the current value. Each time the subscriber writes a new balance, the
    // old subscription is disposed and a new one is registered. Leaving the composition also
    // unsubscribes, so the listener stops writing into state the screen no longer uses.
    DisposableEffect(balanceState.value) {
        // The callback runs after every dispatched action, not only ones that change the balance.
        // Writing an equal value causes no recomposition, because mutableStateOf compares values
        // structurally by default.
        val unsubscribe = store.subscribe {
            balanceState.value = store.state.walletState.wallet?.transactionSummary?.balance ?: 0.0
        }
        onDispose { unsubscribe() }
    }

    // abs turns the withdrawal total positive before formatting. For example, a stored -250.0
    // reaches formatAmount as 250.0.
    val withdrawalTotalState: MutableState<String> = remember { mutableStateOf(WalletUtils.formatAmount((abs(store.state.walletState.wallet?.transactionSummary?.withdrawalTotal ?: 0.0)))) }
    val withdrawalTotal: String by remember { derivedStateOf { withdrawalTotalState.value } }
    DisposableEffect(withdrawalTotalState.value) {
        val unsubscribe = store.subscribe {
            withdrawalTotalState.value = WalletUtils.formatAmount((abs(store.state.walletState.wallet?.transactionSummary?.withdrawalTotal ?: 0.0)))
        }
        onDispose { unsubscribe() }
    }

    // Unlike the withdrawal total, the royalty total is formatted without abs, so its sign passes
    // through to formatAmount.
    val royaltyTotalState: MutableState<String> = remember { mutableStateOf(WalletUtils.formatAmount(store.state.walletState.wallet?.transactionSummary?.royaltyTotal ?: 0.0)) }
    val royaltyTotal: String by remember { derivedStateOf { royaltyTotalState.value } }
    DisposableEffect(royaltyTotalState.value) {
        val unsubscribe = store.subscribe {
            royaltyTotalState.value = WalletUtils.formatAmount(store.state.walletState.wallet?.transactionSummary?.royaltyTotal ?: 0.0)
        }
        onDispose { unsubscribe() }
    }

    // This is null when there is no transfer method.
    val trmState: MutableState<String?> = remember { mutableStateOf(store.state.walletState.transferMethod?.externalId) }
    val trm: String? by remember { derivedStateOf { trmState.value } }
    DisposableEffect(trmState.value) {
        val unsubscribe = store.subscribe {
            trmState.value = store.state.walletState.transferMethod?.externalId
        }
        onDispose { unsubscribe() }
    }

    // Passed to MonthlyStatementList as latestMonth.
    val latestMonthWithStatements: MutableState<WalletMonthlyStatement?> = remember { mutableStateOf(store.state.walletState.latestMonthWithStatements) }
    val latest: WalletMonthlyStatement? by remember { derivedStateOf { latestMonthWithStatements.value } }
    DisposableEffect(latestMonthWithStatements.value) {
        val unsubscribe = store.subscribe {
            latestMonthWithStatements.value = store.state.walletState.latestMonthWithStatements
        }
        onDispose { unsubscribe() }
    }


    // May stay null. It is handed to the statement list unchanged, along with latestMonth.
    val monthlyStatementReleases: MutableState<List<WalletMonthlyStatement>?> = remember { mutableStateOf(store.state.walletState.monthlyStatementReleases) }
    val months: List<WalletMonthlyStatement>? by remember { derivedStateOf { monthlyStatementReleases.value } }
    DisposableEffect(monthlyStatementReleases.value) {
        val unsubscribe = store.subscribe {
            monthlyStatementReleases.value = store.state.walletState.monthlyStatementReleases
        }
        onDispose { unsubscribe() }
    }

    // A non-null offer chooses the offer header card, but only for accounts without splits.
    val royaltyAdvanceOffer: MutableState<WalletFastForwardOffer?> = remember { mutableStateOf(store.state.walletState.wallet?.royaltyAdvanceOffer) }
    val offer: WalletFastForwardOffer? by remember { derivedStateOf { royaltyAdvanceOffer.value } }
    DisposableEffect(royaltyAdvanceOffer.value) {
        val unsubscribe = store.subscribe {
            royaltyAdvanceOffer.value = store.state.walletState.wallet?.royaltyAdvanceOffer
        }
        onDispose { unsubscribe() }
    }

    // Drives both the pull-refresh state and the indicator. The flag changes only through the
    // store, so the spinner stops when the store clears isRefreshing.
    val isRefreshingState: MutableState<Boolean> = remember { mutableStateOf(store.state.walletState.isRefreshing) }
    val isRefreshing: Boolean by remember { derivedStateOf { isRefreshingState.value } }
    DisposableEffect(isRefreshingState.value) {
        val unsubscribe = store.subscribe {
            isRefreshingState.value = store.state.walletState.isRefreshing
        }
        onDispose { unsubscribe() }
    }

    // Used only by WarningBox to show payee refresh progress.
    val isPayeeRefreshingState: MutableState<Boolean> = remember { mutableStateOf(store.state.walletState.isPayeeRefreshing) }
    val isPayeeRefreshing: Boolean by remember { derivedStateOf { isPayeeRefreshingState.value } }
    DisposableEffect(isPayeeRefreshingState.value) {
        val unsubscribe = store.subscribe {
            isPayeeRefreshingState.value = store.state.walletState.isPayeeRefreshing
        }
        onDispose { unsubscribe() }
    }

    // This flag, isPayeeDetailsMissing and shouldEnableOtp together make up hasWarning.
    val isPayeeLockedState: MutableState<Boolean> = remember { mutableStateOf(store.state.walletState.isPayeeLocked) }
    val isPayeeLocked: Boolean by remember { derivedStateOf { isPayeeLockedState.value } }
    DisposableEffect(isPayeeLockedState.value) {
        val unsubscribe = store.subscribe {
            isPayeeLockedState.value = store.state.walletState.isPayeeLocked
        }
        onDispose { unsubscribe() }
    }

    val isPayeeDetailsMissingState: MutableState<Boolean> = remember { mutableStateOf(store.state.walletState.isPayeeDetailsMissing) }
    val isPayeeDetailsMissing: Boolean by remember { derivedStateOf { isPayeeDetailsMissingState.value } }
    DisposableEffect(isPayeeDetailsMissingState.value) {
        val unsubscribe = store.subscribe {
            isPayeeDetailsMissingState.value = store.state.walletState.isPayeeDetailsMissing
        }
        onDispose { unsubscribe() }
    }

    // Read from accountState rather than walletState, yet it counts toward the wallet warning.
    val shouldEnableOtpState: MutableState<Boolean> = remember { mutableStateOf(store.state.accountState.shouldEnableOtp) }
    val shouldEnableOtp: Boolean by remember { derivedStateOf { shouldEnableOtpState.value } }
    DisposableEffect(shouldEnableOtpState.value) {
        val unsubscribe = store.subscribe {
            shouldEnableOtpState.value = store.state.accountState.shouldEnableOtp
        }
        onDispose { unsubscribe() }
    }

    val transferMethodState: MutableState<HyperwalletTRM?> = remember { mutableStateOf(store.state.walletState.transferMethod) }
    val transferMethod: HyperwalletTRM? by remember { derivedStateOf { transferMethodState.value } }
    DisposableEffect(transferMethodState.value) {
        val unsubscribe = store.subscribe {
            transferMethodState.value = store.state.walletState.transferMethod
        }
        onDispose { unsubscribe() }
    }

    // The same Instant feeds both the header card and MonthlyTotals.
    val latestUpdatedState: MutableState<Instant> = remember { mutableStateOf(store.state.walletState.latestUpdated) }
    val lastUpdated: Instant by remember { derivedStateOf { latestUpdatedState.value } }
    DisposableEffect(latestUpdatedState.value) {
        val unsubscribe = store.subscribe {
            latestUpdatedState.value = store.state.walletState.latestUpdated
        }
        onDispose { unsubscribe() }
    }

    // Withdrawal depends on the balance as well as the wallet state. The callback reads balance
    // through its delegated derived state at the moment it runs.
    val canWithdrawableState: MutableState<Boolean> = remember { mutableStateOf(store.state.walletState.isWithdrawEnabled(balance)) }
    val canWithdraw: Boolean by remember { derivedStateOf { canWithdrawableState.value } }
    DisposableEffect(canWithdrawableState.value) {
        val unsubscribe = store.subscribe {
            canWithdrawableState.value = store.state.walletState.isWithdrawEnabled(balance)
        }
        onDispose { unsubscribe() }
    }

    val isSetupAccountEnabledState: MutableState<Boolean> = remember { mutableStateOf(store.state.walletState.isSetupAccountEnabled) }
    val canSetupAccount: Boolean by remember { derivedStateOf { isSetupAccountEnabledState.value } }
    DisposableEffect(isSetupAccountEnabledState.value) {
        val unsubscribe = store.subscribe {
            isSetupAccountEnabledState.value = store.state.walletState.isSetupAccountEnabled
        }
        onDispose { unsubscribe() }
    }

    // The header receives visibility and enabled flags separately: showWithdraw with canWithdraw,
    // and showSetupAccount with canSetupAccount.
    val isWithdrawVisibleState: MutableState<Boolean> = remember { mutableStateOf(store.state.walletState.isWithdrawVisible) }
    val isWithdrawVisible: Boolean by remember { derivedStateOf { isWithdrawVisibleState.value } }
    DisposableEffect(isWithdrawVisibleState.value) {
        val unsubscribe = store.subscribe {
            isWithdrawVisibleState.value = store.state.walletState.isWithdrawVisible
        }
        onDispose { unsubscribe() }
    }

    // Passed to both WarningBox and the header card.
    val userCountryHasHyperwalletState: MutableState<Boolean> = remember { mutableStateOf(store.state.walletState.userCountryHasHyperwallet) }
    val userCountryHasHyperwallet: Boolean by remember { derivedStateOf { userCountryHasHyperwalletState.value } }
    DisposableEffect(userCountryHasHyperwalletState.value) {
        val unsubscribe = store.subscribe {
            userCountryHasHyperwalletState.value = store.state.walletState.userCountryHasHyperwallet
        }
        onDispose { unsubscribe() }
    }

    val isSetupAccountVisibleState: MutableState<Boolean> = remember { mutableStateOf(store.state.walletState.isSetupAccountVisible) }
    val isSetupAccountVisible: Boolean by remember { derivedStateOf { isSetupAccountVisibleState.value } }
    DisposableEffect(isSetupAccountVisibleState.value) {
        val unsubscribe = store.subscribe {
            isSetupAccountVisibleState.value = store.state.walletState.isSetupAccountVisible
        }
        onDispose { unsubscribe() }
    }


    // Absent payee data is replaced by a PayeeData holding only the transfer method in the state,
    // so composables below always get a non-null instance.
    val payeeDataState: MutableState<PayeeData> = remember { mutableStateOf(store.state.walletState.payeeData ?: PayeeData(null, listOfNotNull(store.state.walletState.transferMethod))) }
    // The fallback is rebuilt inside the subscriber as well. Thanks to that, payeeData stays
    // non-null after a later action clears payeeData in the store.
    val payeeData: PayeeData by remember { derivedStateOf { payeeDataState.value } }
    DisposableEffect(payeeDataState.value) {
        val unsubscribe = store.subscribe {
            payeeDataState.value = store.state.walletState.payeeData ?: PayeeData(null, listOfNotNull(store.state.walletState.transferMethod))
        }
        onDispose { unsubscribe() }
    }

    // Any count above zero switches the screen to the splits layout.
    val splitsCountState: MutableState<Int> = remember { mutableStateOf(store.state.walletState.splitsCount) }
    val splitsCount: Int by remember { derivedStateOf { splitsCountState.value } }
    DisposableEffect(splitsCountState.value) {
        val unsubscribe = store.subscribe {
            splitsCountState.value = store.state.walletState.splitsCount
        }
        onDispose { unsubscribe() }
    }

    // Only shown when there is no offer and the account has no splits.
    val royaltyAdvanceActiveState: MutableState<WalletFastForwardActiveOffer?> = remember { mutableStateOf(store.state.walletState.wallet?.royaltyAdvanceActive) }
    val royaltyAdvanceActive: WalletFastForwardActiveOffer? by remember { derivedStateOf { royaltyAdvanceActiveState.value } }
    DisposableEffect(royaltyAdvanceActiveState.value) {
        val unsubscribe = store.subscribe {
            royaltyAdvanceActiveState.value = store.state.walletState.wallet?.royaltyAdvanceActive
        }
        onDispose { unsubscribe() }
    }



    // Any one of these three flags shows the WarningBox and moves the list below it.
    val hasWarning = shouldEnableOtp || isPayeeLocked || isPayeeDetailsMissing
    val termsOfService = stringResource(id = R.string.link_legal_terms_of_use)
    // A single dispatcher is shared by the refresh handler, the broadcast handler and every child
    // composable.
    val dispatch = rememberDispatcher()

    // onRefresh only dispatches. The spinner's refreshing value comes back through isRefreshing
    // from the store.
    val pullToRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = { dispatch.invoke(WalletAction.Refresh) }
    )

    // Two actions are registered, but an intent is acted on only when it carries the payload
    // extra. An intent for either action that lacks the extra dispatches nothing.
    val intentFilter = IntentFilter().apply {
        addAction("ACTION_HYPERWALLET_TRANSFER_METHOD_ADDED")
        addAction("HYPERWALLET_AUTHENTICATION_ERROR_ACTION")
    }
    // The received intent is nullable, so the safe-call check skips null intents as well as
    // intents without the payload key.
    SystemBroadcastReceiver(intentFilter) { receivedIntent ->
        // Handle incoming intent here.
        if (receivedIntent?.extras?.containsKey("hyperwallet-local-broadcast-payload") == true) {
            receivedIntent.extras?.let {
                // Build versions above TIRAMISU use the typed getParcelable overload. Older
                // versions use the deprecated untyped call with a safe cast, so a payload of
                // another type becomes null.
                val transferMethod: TransferMethod? = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable(
                        "hyperwallet-local-broadcast-payload",
                        TransferMethod::class.java
                    )
                } else {
                    @Suppress("DEPRECATION") it.getParcelable("hyperwallet-local-broadcast-payload") as? TransferMethod
                }
                // Only the token and type fields are forwarded to the store. A null transferMethod
                // dispatches nothing.
                transferMethod?.let { tm ->
                    dispatch.invoke(
                        WalletAction.CreateTransferMethod(
                            HyperwalletTRMBody(
                                token = tm.getField("token"),
                                type = tm.getField("type")
                            )
                        )
                    )
                }

            }
        }

    }

    // The pullRefresh modifier on the root takes nested scroll from the LazyColumn. Pulling the
    // list down past its top therefore starts a refresh.
    ConstraintLayout(
        Modifier
            .fillMaxSize()
            .pullRefresh(state = pullToRefreshState)
    ) {

        val (indicator, warning, box, list) = createRefs()

        // The warning ref is linked to in two places below, both guarded by this same flag, so it
        // is never referenced when the WarningBox is absent.
        if (hasWarning) {
            WarningBox(
                modifier = Modifier.constrainAs(warning) {

                },
                isOtpDisabled = shouldEnableOtp,
                isPayeeLocked = isPayeeLocked,
                isDetailsMissing = isPayeeDetailsMissing,
                isPayeeRefreshing = isPayeeRefreshing,
                hasHyperwallet = userCountryHasHyperwallet,
                payeeData = payeeData,
                dispatcher = dispatch
            )
        }
        LazyColumn(
            modifier = Modifier.constrainAs(list) {
                // For example, shouldEnableOtp true puts the list right under the WarningBox; with
                // all three flags false, the list starts at the top of the parent.
                if (hasWarning) top.linkTo(warning.bottom) else top.linkTo(parent.top)
            }
        ) {
            // A splitsCount of 0 means a normal account. Any positive count disables both advance
            // cards.
            val splitsAccountType = splitsCount > 0
            // Trace: with an offer present and splitsCount 0, the offer card shows. With an offer
            // and splitsCount 2, the else branch shows the balance header instead.
            if (offer != null && !splitsAccountType) {
                item {
                    WalletOfferedHeaderCard(
                        offer = offer,
                        payeeData = payeeData,
                        hasWarning = hasWarning,
                        dispatch = dispatch
                    )
                }
            } else if (royaltyAdvanceActive != null && !splitsAccountType) {
                // An active advance replaces the default header with its recoup card.
                item {
                    WalletFastForwardActiveCard(
                        royaltyAdvanceActive = royaltyAdvanceActive,
                        dispatch = dispatch
                    )
                }
            }
            else {
                // Also reached for every splits account, whatever the offer and advance values
                // are.
                item {
                    // isVisible is fixed to true here. dashboardType receives the raw splitsCount,
                    // not the boolean derived from it.
                    WalletHeaderCard(
                        balance = balance,
                        royaltyTotal = royaltyTotal,
                        withdrawTotal = withdrawalTotal,
                        payeeData = payeeData,
                        canWithdraw = canWithdraw,
                        canSetupAccount = canSetupAccount,
                        lastUpdated = lastUpdated,
                        isVisible = true,
                        hasWarning = hasWarning,
                        pluralStringResource = R.plurals.amuse_app_wallet_pending_period_plural,
                        dispatch = dispatch,
                        showWithdraw = isWithdrawVisible,
                        showSetupAccount = isSetupAccountVisible,
                        userCountryHasHyperwallet = userCountryHasHyperwallet,
                        dashboardType = splitsCount
                    )
                }
            }
            // Totals and statements share one lazy item, so they scroll as a single block under
            // the header.
            item {
                if (splitsAccountType) {
                    Column(Modifier.padding(horizontal = 12.dp)) {
                        // Only splits accounts get monthly totals; for example, splitsCount 3
                        // shows them above the statements.
                        MonthlyTotals(splitsAccountType = splitsAccountType,
                            stringFormatter = WalletUtils::formatDate,
                            lastUpdated = lastUpdated)
                    }
                }
                // Fixed flags: on this screen the list shows people with access, shows every
                // statement rather than only recent ones, and shows no pending card or date
                // pickers.
                MonthlyStatementList(
                    statements = months,
                    latestMonth = latest,
                    payeeData = payeeData,
                    pendingCardVisible = false,
                    onlyShowMostRecentStatements = false,
                    showPeopleWithAccess = true,
                    showDatePickerDialogs = false,
                    hasWarning = hasWarning,
                    dispatch = dispatch
                )
            }
        }

        // A transparent Box anchored under the warning. Like the list, it is laid out only when
        // the warning exists.
        if (hasWarning) {
            Box(modifier = Modifier
                .constrainAs(box) {
                    top.linkTo(warning.bottom)
                }
                .background(MixTapeColors.transparent))

        }
        // Composed last, so it draws above the list. With no constraints, it sits at the layout's
        // top start.
        PullRefreshIndicator(
            refreshing = isRefreshing,
            state = pullToRefreshState,
            modifier = Modifier.constrainAs(indicator) {

            },
            backgroundColor = MixTapeColors.onBackground,
            contentColor = MixTapeColors.onPrimary
        )
    }
}
