/*
 * Runs a multi-page signup flow whose pages are fragments shown one at a time in a single
 * container, in an order that depends on the signup type. Launch extras (an auth method and an
 * optional invitation serialized as JSON) are copied into SignupViewModel, and the view model's
 * saved state and the visible fragment are restored across recreation. Pages report back through
 * onPageComplete, which advances to the next page or, after the last one, asks the view model to
 * create the user. Loading and result observers then drive the Next button, a progress dialog and
 * the exit to NavigationActivity.
 */
package io.amuse.android.ui.screens.authentication.signup

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.sydalio.android.Sydalio
import com.google.gson.Gson
import io.amuse.android.R
import io.amuse.android.core.di.component.AppComponent
import io.amuse.android.misc.addOnPropertyChanged
import io.amuse.android.misc.getAnalytics
import io.amuse.android.misc.getResString
import io.amuse.android.misc.replaceFragment
import io.amuse.android.misc.setOnSafeClickListener
import io.amuse.android.misc.setupToolbar
import io.amuse.android.misc.toast
import io.amuse.android.ui.base.BaseViewModelActivity
import io.amuse.android.ui.custom.dialogs.DialogUtils
import io.amuse.android.ui.screens.authentication.login.AuthenticationMethod
import io.amuse.android.ui.screens.authentication.signup.SignupViewModel.ResultCreate
import io.amuse.android.ui.screens.invites_deeplink.InvitationData
import io.amuse.android.ui.screens.invites_deeplink.InvitesDeeplinkType
import io.amuse.android.ui.screens.navigation.NavigationActivity
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_signup.*

class SignupActivity : BaseViewModelActivity<SignupViewModel>(), SignupPageListener {
    // Holds the dialog from the latest showProfileCreateProgress call so hideProgress can dismiss
    // it; a new dialog replaces it each time loading turns true.
    private var progressDialog: AlertDialog? = null
    // Subscription to resultCreate, kept so onDestroy can dispose it and stop callbacks into a
    // destroyed activity.
    private var resultCreateCallback: Disposable? = null

    // Ordered signup pages, assigned once in initPages; onPageComplete and invalidateNavigationBtn
    // both read it, so they depend on setupData having run.
    private lateinit var pages: List<BaseSignupFragment<*>>

    override fun getLayoutRes(): Int = R.layout.activity_signup

    override fun getViewModel(viewModelFactory: ViewModelProvider.Factory): SignupViewModel {
        return ViewModelProviders.of(this, viewModelFactory).get(SignupViewModel::class.java)
    }

    override fun inject(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setupUI runs first so the Next click and back-stack listener exist before setupData
        // places the first page.
        setupUI()
        setupData(savedInstanceState)
    }

    private fun setupUI() {
        setupToolbar(this, toolbar, null, R.string.signup)
        btnNext.setOnSafeClickListener {
            notifyOnNextClicked()
        }
        supportFragmentManager.addOnBackStackChangedListener {
            invalidateNavigationBtn()
        }
    }

    private fun setupData(savedInstanceState: Bundle?) {
        // The auth method extra is cast directly to AuthenticationMethod, and the invitation
        // string is parsed back with Gson the way startWithInvitation wrote it; a null string
        // leaves invitationData null.
        intent?.extras?.let { extras ->
            if (extras.containsKey(INTENT_AUTH_METHOD)) {
                viewModel.signupMethod = extras.get(INTENT_AUTH_METHOD) as AuthenticationMethod
            }
            if (extras.containsKey(INTENT_INVITATION_DATA)) {
                val inviteJson = extras.getString(INTENT_INVITATION_DATA)
                viewModel.invitationData = if (inviteJson != null) {
                    Gson().fromJson(inviteJson, InvitationData::class.java)
                } else {
                    null
                }
            }
        }
        // The first page is always placed here; when restoring, the saved fragment then replaces
        // it so the user lands on the page they left.
        initPages(viewModel.signupType)
        if (savedInstanceState != null) {
            viewModel.restoreState()
            //restore Fragment
            val fragment = supportFragmentManager.getFragment(savedInstanceState, INTENT_FRAGMENT)

            fragment?.let { replaceFragment(it, addToBackStack = false, animate = false) }
        } else {
            viewModel.clearState()
        }
        // A null result returns early and does nothing; CREATE_OK leaves the screen, while the two
        // error cases show the result's message in a dialog or a toast.
        resultCreateCallback = viewModel.resultCreate.addOnPropertyChanged {
            when (it.get() ?: return@addOnPropertyChanged) {
                ResultCreate.CREATE_OK -> exitSignupComplete()
                ResultCreate.HTTP_FIELD_ERROR ->
                    DialogUtils.showApiErrorDialog(
                        this,
                        it.get()?.message.orEmpty()
                    )
                ResultCreate.ERROR -> toast(
                    this,
                    String.format(getResString(R.string.unexpected_error_try_again_later), it.get()?.message.orEmpty())
                )
            }

        }
        // Every change dismisses any open dialog first, so a true value shows a fresh progress
        // dialog and false just closes it.
        viewModel.isUserCreateLoading().observe(this) { isLoading ->
            hideProgress()
            if (isLoading) {
                showProfileCreateProgress()
            }
        }
        // The email-check and phone-verify observers both set btnNext.isEnabled, so whichever
        // emitted last decides the button state.
        viewModel.isEmailCheckLoading().observe(this) { isLoading ->
            btnNext.isEnabled = !isLoading
        }
        viewModel.isPhoneVerifyLoading().observe(this) { isLoading ->
            btnNext.isEnabled = !isLoading
        }
    }

    // The toolbar's up arrow behaves like Back, popping to the previous page or closing the screen
    // from the first one.
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // View model state and the fragment in the container are saved together; setupData reads
        // both back under the same key.
        viewModel.saveState()
        val fragment = supportFragmentManager.findFragmentById(R.id.container)
        if (fragment != null) {
            supportFragmentManager.putFragment(outState, INTENT_FRAGMENT, fragment)
        }
    }

    private fun initPages(type: SignupType) {
        pages = when (type) {
            // Invitation signups get four pages ending with Signup2FAFragment, while every other
            // type appends SignupArtistFragment as a fifth.
            SignupType.INVITATION -> listOf(
                SignupPickerFragment.newInstance(),
                SignupEmailFragment.newInstance(),
                SignupProfileFragment.newInstance(),
                Signup2FAFragment.newInstance()
            )
            else -> listOf(
                SignupPickerFragment.newInstance(),
                SignupEmailFragment.newInstance(),
                SignupProfileFragment.newInstance(),
                Signup2FAFragment.newInstance(),
                SignupArtistFragment.newInstance()
            )
        }
        // The first page is not put on the back stack, so Back from it leaves the activity instead
        // of showing an empty container.
        replaceFragment(pages.first(), addToBackStack = false, animate = false)
        invalidateNavigationBtn()
    }

    override fun onPageComplete(fragment: Fragment) {
        // Pages are matched by class simple name rather than by identity, because a restored
        // fragment is a different instance from the one in pages; for example, completing the
        // email page (index 1) shows profile (index 2), and completing the last page gives
        // getOrNull(size) = null, which triggers user creation.
        val index = pages.indexOfFirst { it.javaClass.simpleName == fragment.javaClass.simpleName }
        val nextPage = pages.getOrNull(index + 1)

        if (nextPage != null) replaceFragment(nextPage, addToBackStack = true, true)
        else notifyComplete()

    }

    private fun notifyOnNextClicked() {
        // Each BaseSignupFragment attached to the fragment manager is told about the click, and
        // each page decides whether it is complete.
        supportFragmentManager.fragments.forEach {
            if (it is BaseSignupFragment<*>) {
                it.onNextClicked()
            }
        }
    }

    private fun notifyComplete() {
        viewModel.requestUserCreate()
    }

    // Recomputes the button label after every back-stack change; the button is hidden on the
    // picker page, where the user picks an option instead of pressing Next.
    private fun invalidateNavigationBtn() {
        val currentFragment = supportFragmentManager.findFragmentById(R.id.container)
        if (currentFragment != null) {
            val title = when {
                currentFragment is Signup2FAFragment -> getResString(R.string.signup_create_artist_cta)
                // When the current page is the last in the list, whose completion creates the
                // account, the button reads "save"; earlier pages read "next". The 2FA check comes
                // first, so on that page its own label wins even when it is the last page.
                currentFragment.javaClass.simpleName == pages.last().javaClass.simpleName -> getResString(R.string.signup_save_button)
                else -> getResString(R.string.next)
            }
            Sydalio.setText(btnNext, title)
            btnNext.visibility = if (currentFragment is SignupPickerFragment) View.GONE else View.VISIBLE
        }
    }

    // Signup completion is tracked before routing: a ROYALTY invitation opens the royalty dialog,
    // TEAM opens the pro upsell with that type, and anything else, including no invitation, opens
    // the plain upsell; finish then closes signup.
    private fun exitSignupComplete() {
        getAnalytics(this).trackSignupCompleted()

        when (viewModel.invitationData?.type) {
            InvitesDeeplinkType.ROYALTY -> NavigationActivity.startWithRoyaltyDialog(this, InvitesDeeplinkType.ROYALTY)
            InvitesDeeplinkType.TEAM -> NavigationActivity.startWithProUpsell(
                this,
                InvitesDeeplinkType.TEAM
            )
            else -> NavigationActivity.startWithProUpsell(this)
        }
        finish()
    }

    // Wrapper that fixes the container id for every page swap in this activity.
    private fun replaceFragment(fragment: Fragment, addToBackStack: Boolean, animate: Boolean) {
        replaceFragment(this, R.id.container, fragment, addToBackStack, animate)
    }

    private fun showProfileCreateProgress() {
        progressDialog = DialogUtils.showProgressDialog(this, R.string.signup_profile_title)
        progressDialog?.show()
    }

    private fun hideProgress() {
        progressDialog?.dismiss()
    }

    override fun onDestroy() {
        // Disposed before super.onDestroy so the result callback cannot reach this activity while
        // it is torn down.
        resultCreateCallback?.dispose()
        resultCreateCallback = null
        super.onDestroy()
    }

    override fun attachBaseContext(newBase: Context) {
        // The context is wrapped so Sydalio translations apply to this activity's resources.
        super.attachBaseContext(Sydalio.wrap(newBase))
    }

    companion object {
        private const val INTENT_FRAGMENT = "fragment"
        private const val INTENT_AUTH_METHOD = "auth_method"
        private const val INTENT_INVITATION_DATA = "invitation_data"
        /**
         * With no method, no extra is written and setupData leaves the view model's signupMethod
         * unchanged.
         */
        fun start(context: Context, method: AuthenticationMethod? = null) {
            val intent = Intent(context, SignupActivity::class.java)
            method?.let { intent.putExtra(INTENT_AUTH_METHOD, it) }
            context.startActivity(intent)
        }

        fun startWithInvitation(context: Context, data: InvitationData) {
            val intent = Intent(context, SignupActivity::class.java)
            // The invitation travels as a JSON string, which setupData turns back into
            // InvitationData.
            val inviteJson = Gson().toJson(data, InvitationData::class.java)
            intent.putExtra(INTENT_INVITATION_DATA, inviteJson)
            context.startActivity(intent)
        }
    }
}
