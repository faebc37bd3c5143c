/*
 * Shows the first signup page, where the user picks Google, Facebook or email signup and can open
 * legal documents linked from the terms text. Each button stores its method on the shared
 * SignupViewModel; email advances at once, while Google and Facebook start a sign-in whose
 * activity result is forwarded to the view model's helpers. A successful social result appears in
 * resultLoginMethod, which is observed to advance the page through the listener.
 */
package io.amuse.android.ui.screens.authentication.signup

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.sydalio.android.Sydalio
import io.amuse.android.R
import io.amuse.android.core.di.component.AppComponent
import io.amuse.android.databinding.SignupPickerActivityBinding
import io.amuse.android.misc.addOnPropertyChanged
import io.amuse.android.misc.analytics
import io.amuse.android.misc.autoDispose
import io.amuse.android.misc.parent
import io.amuse.android.misc.setOnSafeClickListener
import io.amuse.android.ui.custom.views.LinkSpannable
import io.amuse.android.ui.screens.authentication.TermsActivity
import io.amuse.android.ui.screens.authentication.login.AuthenticationMethod

class SignupPickerFragment : BaseSignupFragment<SignupPickerActivityBinding>() {

    override val bindingVariable: Int = 4

    override val layoutRes: Int = R.layout.signup_picker_activity

    override fun onNextClicked() {
    }

    /**
     * Scoped to parent rather than this fragment, so pages using the same owner share one
     * SignupViewModel and its stored signup method.
     */
    override fun getViewModel(viewModelFactory: ViewModelProvider.Factory): SignupViewModel {
        val vm =
            ViewModelProviders.of(parent, viewModelFactory).get(SignupViewModel::class.java)
        return vm
    }

    override fun inject(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupData()
    }

    private fun setupUI() {
        setupTerms()
        // Each handler stores the signup method before starting a flow, so it is already set when
        // the result returns; activity!! throws if the fragment is detached.
        requireView().findViewById<Button>(R.id.btnGoogle).setOnSafeClickListener {
            analytics.trackSignupMethod("Goog")
            viewModel.setSignupMethod(AuthenticationMethod.GOOGLE)
            viewModel.googleLoginHelper.startGoogleSignIn(activity!!, fragment = this)
        }
        requireView().findViewById<Button>(R.id.btnFacebook).setOnSafeClickListener {
            analytics.trackSignupMethod("FB")
            viewModel.setSignupMethod(AuthenticationMethod.FACEBOOK)
            viewModel.facebookLoginHelper.startLogin(fragment = this)
        }
        requireView().findViewById<Button>(R.id.btnEmail).setOnSafeClickListener {
            analytics.trackSignupMethod("Email")
            viewModel.setSignupMethod(AuthenticationMethod.EMAIL)
            gotoNext()
        }
    }

    private fun setupData() {
        // A successful social login moves straight on to the next page
        viewModel.resultLoginMethod.addOnPropertyChanged {
            // Only the two success values advance; any other value, including null, matches no
            // branch and leaves the user on this page.
            when (it.get()) {
                SignupViewModel.ResultLoginMethod.FACEBOOK_OK -> gotoNext()
                SignupViewModel.ResultLoginMethod.GOOGLE_OK -> gotoNext()
            }
        }.autoDispose(this)
    }

    private fun setupTerms() {
        val text =
            getString(R.string_legacy.registration_lbl_terms_and_privacy)
        val termsStart = text.indexOf("Terms")
        val termsEnd = text.indexOf("Conditions") + "Conditions".count()

        val link1 = getString(R.string.link_legal_terms_and_conditions)
        val privacyStart = text.indexOf("Privacy")
        // The end uses lastIndexOf, so this span runs from the first "Privacy" to the end of the
        // last "Policy"; the distribution span is built the same way.
        val privacyEnd = text.lastIndexOf("Policy") + "Policy".count()

        val link2 = getString(R.string.link_legal_privacy_policy)
        val distStart = text.indexOf("Distribution")
        val distEnd = text.lastIndexOf("Agreement") + "Agreement".count()

        val link3 = getString(R.string.link_legal_music_distribution)

        val spannablestring = SpannableStringBuilder(text)
        spannablestring.setSpan(object : LinkSpannable() {
            override fun onClick(v: View) {
                TermsActivity.start(activity!!, link1)
            }
        }, termsStart, termsEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        spannablestring.setSpan(object : LinkSpannable() {
            override fun onClick(v: View) {
                TermsActivity.start(activity!!, link2)
            }
        }, privacyStart, privacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        spannablestring.setSpan(object : LinkSpannable() {
            override fun onClick(v: View) {
                TermsActivity.start(activity!!, link3)
            }
        }, distStart, distEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        Sydalio.setText(
            requireView().findViewById<TextView>(R.id.txtTerms),
            spannablestring,
            TextView.BufferType.SPANNABLE
        );
        // Without LinkMovementMethod the TextView does not pass touches to clickable spans, so the
        // links would not respond.
        requireView().findViewById<TextView>(R.id.txtTerms).movementMethod =
            LinkMovementMethod.getInstance()
    }

    private fun gotoNext() {
        // Used by the email button and by both social success results.
        listener.onPageComplete(this@SignupPickerFragment)
    }

    /**
     * Every result goes to both helpers, and requestCode is not checked here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.googleLoginHelper.onActivityResult(requestCode, resultCode, data)
        viewModel.facebookLoginHelper.onActivityResult(requestCode, resultCode, data)

    }

    companion object {
        /**
         * The arguments bundle is empty, and this fragment reads nothing from it.
         */
        fun newInstance(): SignupPickerFragment {
            val args = Bundle()
            val fragment = SignupPickerFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
