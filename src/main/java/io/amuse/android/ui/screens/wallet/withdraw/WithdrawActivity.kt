/*
 * Hosts the withdraw flow chosen by a WithdrawType passed in the launching intent. start checks
 * the type and launches the activity for a result. setupUI copies the type and its offer into the
 * view model and puts in the first fragment, either the advance preview or the plain withdraw
 * screen. Back presses go first to the fragments, then pop the back stack, then finish, while a
 * back-stack listener swaps the toolbar icon. exitSuccess sets an OK result before finishing, and
 * showWithdrawProgress keeps at most one loading dialog open.
 */
package io.amuse.android.ui.screens.wallet.withdraw

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.sydalio.android.Sydalio
import io.amuse.android.R
import io.amuse.android.core.di.component.AppComponent
import io.amuse.android.misc.onFragmentBackPressed
import io.amuse.android.misc.replaceFragment
import io.amuse.android.misc.setResultOK
import io.amuse.android.misc.setupToolbar
import io.amuse.android.ui.base.BaseViewModelActivity
import io.amuse.android.ui.custom.dialogs.DialogUtils
import io.amuse.android.ui.custom.views.wallet.WalletBalanceView

class WithdrawActivity : BaseViewModelActivity<WithdrawViewModel>() {

    private var progressDialog: ProgressDialog? = null

    override val layoutRes: Int
        get() = R.layout.activity_withdraw

    override fun getViewModel(viewModelFactory: ViewModelProvider.Factory): WithdrawViewModel {
        return ViewModelProviders.of(this, viewModelFactory).get(WithdrawViewModel::class.java)
    }

    override fun inject(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupUI()
        setupData()
    }

    private fun setupUI() {
        setupToolbar(findViewById<Toolbar>(R.id.toolbar))
        setupNavigationIconUpdates()

        // Enum constants serialize by name, so the offer read below comes from the same in-process
        // NORMAL or ADVANCE constant that was set before start, not from the intent.
        val type = intent.extras?.getSerializable("type") as? WithdrawType

        if (type != null) {
            viewModel.withdrawType.value = type
            viewModel.offer.value = type.offer

            // The fragment is put in only when no fragment stack was restored.
            if (supportFragmentManager.fragments.isEmpty()) {
                when (type) {
                    WithdrawType.ADVANCE -> {
                        replaceFragment(fragment = WithdrawAdvancePreviewFragment.newInstance())
                    }
                    else -> {
                        replaceFragment(fragment = WithdrawFragment.newInstance())
                    }
                }
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return false
    }

    override fun onBackPressed() {
        val fragmentManager = supportFragmentManager

        // If the fragment handler returns true, handling ends here; otherwise the back stack is
        // popped, and when the stack is empty the activity closes.
        if (onFragmentBackPressed(this)) {
            return
        } else if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStackImmediate()
        } else {
            finish()
        }
    }

    fun exitSuccess() {
        setResultOK(this)
        finish()
    }

    fun showWithdrawProgress(show: Boolean) {
        // Any open dialog is dismissed first. Calling with false only closes it, and calling with
        // true twice never leaves two dialogs showing.
        progressDialog?.dismiss()
        if (show) {
            progressDialog = DialogUtils.buildMessageProgressDialog(this, R.string.dialog_text_loading)
            progressDialog?.show()
        }
    }

    override fun onDestroy() {
        progressDialog?.dismiss()
        super.onDestroy()
    }

    private fun setupNavigationIconUpdates() {
        supportFragmentManager.addOnBackStackChangedListener(object : FragmentManager.OnBackStackChangedListener {
            override fun onBackStackChanged() {
                val fm = supportFragmentManager
                // At the root the clear icon shows, because back there closes the activity unless
                // a fragment takes it; deeper in the stack the back arrow shows.
                if (fm.backStackEntryCount == 0) {
                    findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_icon_clear_title_blue)
                } else {
                    findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_arrow_back_black_blue_ab)
                }
            }
        })
    }

    private fun setupData() {}

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(Sydalio.wrap(newBase))
    }

    /**
     * The properties are vars on singleton constants, so a value set on a constant is seen by
     * every later use of that constant in the process.
     */
    enum class WithdrawType(var offer: WalletBalanceView.OfferInfo? = null, var isFirstTimeWithdraw: Boolean = true) {
        NORMAL,
        ADVANCE
    }

    companion object {

        fun start(fragment: Fragment, type: WithdrawType) {
            // ADVANCE without an offer is refused before any intent is built.
            if (type == WithdrawType.ADVANCE && type.offer == null) {
                throw IllegalArgumentException("Missing advance (fast forward) offer")
            }

            val intent = Intent(fragment.context, WithdrawActivity::class.java)
            intent.putExtra("type", type)

            // The calling fragment receives the result from exitSuccess under request code 400.
            fragment.startActivityForResult(intent, 400)
        }
    }
}
