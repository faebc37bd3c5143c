/*
 * Shows one of three wallet panels (plain balance, balance-or-advance offer, recoup progress)
 * inside an inflated layout and reports user actions through a Listener. Assigning balance,
 * offerInfo or recoupInfo stores the data, renders its texts and switches the visible panel
 * through setViewType, so the panel shown is always the one whose property was assigned last. On
 * the advance panel, a two-tab TabLayout decides both which title and subtitle
 * invalidateAdvanceTitles renders and which Listener callback the withdraw button fires. Every
 * child view is looked up anew on each access, so nothing touches them before the layout is
 * inflated in init.
 */
package io.amuse.android.ui.custom.views.wallet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.transition.TransitionManager
import com.sydalio.android.Sydalio
import com.google.android.material.tabs.TabLayout
import io.amuse.android.R
import io.amuse.android.misc.getResString
import io.amuse.android.misc.setOnSafeClickListener
import io.amuse.android.ui.screens.wallet.formatAmount
import io.amuse.android.ui.screens.wallet.formatPercentage
import java.io.Serializable

class WalletBalanceView : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Each getter calls findViewById on every access rather than caching, and the !! throws a
     * NullPointerException if the inflated layout lacks the id.
     */
    private val txtBalance: TextView get() = findViewById(R.id.txtBalance)!!
    private val tabLayoutAdvance: TabLayout get() = findViewById(R.id.tabLayoutAdvance)!!
    private val txtRecoupSubtitle: TextView get() = findViewById(R.id.txtRecoupSubtitle)!!
    private val txtToSBalance: View get() = findViewById(R.id.txtToSBalance)!!
    private val txtToSAdvance: View get() = findViewById(R.id.txtToSAdvance)!!
    private val txtToSRecoup: View get() = findViewById(R.id.txtToSRecoup)!!
    private val btnWithdrawBalance: View get() = findViewById(R.id.btnWithdrawBalance)!!
    private val btnWithdrawAdvance: View get() = findViewById(R.id.btnWithdrawAdvance)!!
    private val btnAdvanceQuestion: View get() = findViewById(R.id.btnAdvanceQuestion)!!
    private val viewBalance: View get() = findViewById(R.id.viewBalance)!!
    private val viewAdvance: View get() = findViewById(R.id.viewAdvance)!!
    private val viewRecoup: View get() = findViewById(R.id.viewRecoup)!!
    private val txtAdvanceTitle: TextView get() = findViewById(R.id.txtAdvanceTitle)!!
    private val txtAdvanceSubtitle: TextView get() = findViewById(R.id.txtAdvanceSubtitle)!!
    private val progressBarRecoup: ProgressBar get() = findViewById(R.id.progressBarRecoup)!!
    private val txtLoadingPercentage: TextView get() = findViewById(R.id.txtLoadingPercentage)!!

    interface BalanceData
    data class Balance(val amount: Double = 0.0) : Serializable, BalanceData
    data class RecoupInfo(val recoupAmount: Double = 0.0, val total: Double = 0.0, val percentage: Double = 0.0) : Serializable, BalanceData {
        /**
         * Computed once at construction by truncation toward zero, so 99.9 gives 99 and 100.7
         * gives 100. Copies made through copy() recompute it.
         */
        val recoupPercentage = percentage.toInt()
    }

    data class OfferInfo(val amount: Double = 0.0, val fee: Double = 0.0, val feePercentage: Double = 0.0, val balance: Double = 0.0, val id: String = "") : Serializable, BalanceData {
        /**
         * Fixed at construction. With amount 200.0 and balance 50.0 it is 250.0, which becomes the
         * advance tab's label.
         */
        val advanceAndBalance = amount + balance
    }

    enum class ViewType {
        BALANCE,
        ADVANCE,
        RECOUP
    }

    enum class TabAdvanceSelection {
        BALANCE, ADVANCE
    }

    var listener: Listener? = null

    var balance: Balance = Balance()
        set(value) {
            field = value
            Sydalio.setText(txtBalance, value.amount.formatAmount())
            setViewType(ViewType.BALANCE)
        }

    var offerInfo: OfferInfo = OfferInfo()
        set(value) {
            field = value
            invalidateAdvanceTitles()
            // Tab 0 shows the balance alone and tab 1 shows the advance plus the balance. getTabAt
            // returns null for a missing index, and the ?. then skips the label.
            tabLayoutAdvance.getTabAt(0)?.text = value.balance.formatAmount()
            tabLayoutAdvance.getTabAt(1)?.text = value.advanceAndBalance.formatAmount()
            setViewType(ViewType.ADVANCE)
        }

    var recoupInfo: RecoupInfo = RecoupInfo()
        set(value) {
            field = value
            Sydalio.setText(
                txtRecoupSubtitle,
                String.format(
                    context.getString(R.string.wallet_lbl_recoup_subtitle),
                    value.recoupAmount.formatAmount(),
                    value.total.formatAmount()
                )
            )
            // This throws when the truncated percentage lies outside 0..100. The field and
            // subtitle above are already set by then, and the panel does not switch to RECOUP.
            setRecoupPercentage(value.recoupPercentage)
            setViewType(ViewType.RECOUP)
        }

    private var recoupPercentage: Int = 0

    private lateinit var viewType: ViewType

    /**
     * Read during construction before init runs, because property initializers and init blocks run
     * in declaration order.
     */
    private val tosLink = getResString(R.string.amuse_app_wallet_ffwd_terms_of_use_url)

    var selectedAdvanceTab = TabAdvanceSelection.BALANCE
        get() =  when (tabLayoutAdvance.selectedTabPosition) {
            1 -> TabAdvanceSelection.ADVANCE
            else -> TabAdvanceSelection.BALANCE
        }

    init {
        // Inflation must come first, because the setters below reach child views through the
        // findViewById getters.
        View.inflate(context, R.layout.view_wallet_balance, this)
        // Each setter renders its own panel and switches to it, so assigning balance last leaves
        // the plain balance panel visible after construction.
        recoupInfo = RecoupInfo()
        offerInfo = OfferInfo()
        balance = Balance()
        tabLayoutAdvance.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Re-renders the advance title and subtitle whenever the user switches tabs,
                // because both depend on selectedAdvanceTab.
                invalidateAdvanceTitles()
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        txtToSBalance.setOnClickListener { listener?.onToSLinkClicked(tosLink) }
        txtToSAdvance.setOnClickListener { listener?.onToSLinkClicked(tosLink) }
        txtToSRecoup.setOnClickListener { listener?.onToSLinkClicked(tosLink) }
        btnWithdrawBalance.setOnSafeClickListener { listener?.onBtnBalanceWithdrawClicked(balance.amount) }
        // The result depends on the selected tab. The balance tab reports only offerInfo.balance
        // as a balance withdrawal. The advance tab passes the balance and the advance amount as
        // separate values rather than their sum.
        btnWithdrawAdvance.setOnClickListener {
            when (selectedAdvanceTab) {
                TabAdvanceSelection.BALANCE -> {
                    listener?.onBtnBalanceWithdrawClicked(offerInfo.balance)
                }
                TabAdvanceSelection.ADVANCE -> {
                    listener?.onBtnAdvanceWithdrawClicked(offerInfo.balance, offerInfo.amount)
                }
            }
        }
        btnAdvanceQuestion.setOnClickListener { listener?.onBtnAdvanceQuestionClicked() }

        viewType = ViewType.BALANCE
        selectedAdvanceTab = TabAdvanceSelection.BALANCE
    }

    /**
     * Exactly one of the three panels is VISIBLE and the other two are GONE, so the hidden panels
     * take no layout space.
     */
    private fun setViewType(viewType: ViewType) {
        this.viewType = viewType

        when (viewType) {
            ViewType.BALANCE -> {
                viewBalance.visibility = View.VISIBLE
                viewAdvance.visibility = View.GONE
                viewRecoup.visibility = View.GONE
            }
            ViewType.ADVANCE -> {
                viewBalance.visibility = View.GONE
                viewAdvance.visibility = View.VISIBLE
                viewRecoup.visibility = View.GONE
            }
            ViewType.RECOUP -> {
                viewBalance.visibility = View.GONE
                viewAdvance.visibility = View.GONE
                viewRecoup.visibility = View.VISIBLE
            }
        }
    }

    /**
     * With animate true, the text change is animated as a transition on viewAdvance, which must
     * then be a ViewGroup or the cast throws ClassCastException.
     */
    private fun invalidateAdvanceTitles(animate: Boolean = false) {
        if (animate) TransitionManager.beginDelayedTransition(viewAdvance as ViewGroup)
        when (selectedAdvanceTab) {
            TabAdvanceSelection.BALANCE -> {
                val title = getResString(R.string.available_balance)
                // The balance tab carries no fee, so the subtitle template is filled with the
                // literal "0".
                val subtitle = String.format(
                    context.getString(R.string.wallet_lbl_advance_fee_subtitle),
                    "0"
                )
                Sydalio.setText(txtAdvanceTitle, title)
                Sydalio.setText(txtAdvanceSubtitle, subtitle)
            }
            TabAdvanceSelection.ADVANCE -> {
                val title = getResString(R.string.available_advance)
                val feePercentage = offerInfo.feePercentage.formatPercentage()
                val fee = offerInfo.fee.formatAmount()
                // String.format uses the default locale. The template takes the formatted fee
                // percentage first and the fee amount second.
                val subtitle = String.format(
                    context.getString(R.string.wallet_lbl_advance_subtitle_3),
                    feePercentage,
                    fee
                )
                Sydalio.setText(txtAdvanceTitle, title)
                Sydalio.setText(txtAdvanceSubtitle, subtitle)
            }
        }
    }

    private fun setRecoupPercentage(recoupPercentage: Int) {
        // Guards the progress bar and label against values outside 0..100. For example, a
        // RecoupInfo with percentage 101.0 reaches this check as 101 and is rejected.
        if (recoupPercentage < 0 || recoupPercentage > 100) {
            throw IllegalArgumentException("Size must be in range from 0 to 100")
        }
        this.recoupPercentage = recoupPercentage
        progressBarRecoup.progress = recoupPercentage
        // The label shows the whole-number value with a percent sign, such as "42%", matching the
        // progress bar.
        Sydalio.setText(txtLoadingPercentage, "$recoupPercentage%")
    }

    /**
     * The host implements this to handle the withdraw, question and terms-link taps. Each callback
     * is invoked only while listener is non-null, so taps made before a listener is set are
     * dropped.
     */
    interface Listener {
        fun onBtnBalanceWithdrawClicked(amount: Double)
        fun onBtnAdvanceWithdrawClicked(balance: Double, advanceAmount: Double)
        fun onBtnAdvanceQuestionClicked()
        fun onToSLinkClicked(link: String)
    }
}
