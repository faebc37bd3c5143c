/*
 * Runs the email step of signup, plus the password step unless the signup is social, against a
 * SignupViewModel taken from the owner that getParent returns. Tapping next hides the keyboard and
 * calls validateCredentials. The outcome comes back through the resultEmail property, and its
 * listener turns each value into a field error, a toast, a sign-in dialog, or completion reported
 * to the listener. Edits to inputEmail are normalised through AuthUtils.parseEmail, and the cursor
 * is then moved to the end. A LiveData loading flag shows or hides the progress bar.
 */
package io.amuse.android.ui.screens.authentication.signup

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import io.amuse.android.R
import io.amuse.android.core.di.component.AppComponent
import io.amuse.android.databinding.FragmentSignupEmailBinding
import io.amuse.android.misc.addOnPropertyChanged
import io.amuse.android.misc.autoDispose
import io.amuse.android.misc.getAnalytics
import io.amuse.android.misc.getParent
import io.amuse.android.misc.getResString
import io.amuse.android.misc.hideKeyboard
import io.amuse.android.misc.toast
import io.amuse.android.ui.custom.views.InputTextUpdated
import io.amuse.android.ui.screens.authentication.login.AuthenticationMethod
import io.amuse.android.ui.screens.authentication.login.LoginActivity
import io.amuse.android.ui.screens.authentication.signup.SignupViewModel.ResultEmail
import io.amuse.android.util.AuthUtils

class SignupEmailFragment : BaseSignupFragment<FragmentSignupEmailBinding>() {

    override fun getLayoutRes(): Int {
        return R.layout.fragment_signup_email
    }

    /**
     * The view model is fetched through getParent(this), not this fragment, so the inputs and
     * results it holds live with that owner.
     */
    override fun getViewModel(viewModelFactory: ViewModelProvider.Factory): SignupViewModel {
        val viewModel = ViewModelProviders.of(getParent(this), viewModelFactory)
            .get(SignupViewModel::class.java)
        return viewModel
    }

    override fun inject(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupData()
    }

    /**
     * Only non-social signups show the password field, which is where the FIELD_PASSWORD_* results
     * put their errors.
     */
    private fun setupUI() {
        (requireView().findViewById(R.id.inputPassword) as InputTextUpdated).visibility =
            if (!viewModel.isSocialSignup())
                View.VISIBLE
            else
                View.GONE
    }

    private fun setupData() {
        // The inequality check ends the loop: set() fires this listener again, and it stops once
        // parseEmail returns its input unchanged.
        viewModel.inputEmail.addOnPropertyChanged { observable ->
            observable.get()?.let {
                val parsedEmail = AuthUtils.parseEmail(it)
                if (it != parsedEmail) {
                    viewModel.inputEmail.set(parsedEmail)
                    moveCursorLast()
                }
            }
        }.autoDispose(this)

        // Each ResultEmail value maps to one UI reaction, and only EMAIL_OK moves the flow
        // forward; autoDispose ties the listener to this fragment.
        viewModel.resultEmail.addOnPropertyChanged { observable ->
            observable.get()?.let {
                when (it) {
                    // The message carried by the result, or an empty string when it is null, is
                    // formatted into the error_login text.
                    ResultEmail.ERROR ->
                        toast(
                            this,
                            String.format(
                                getResString(R.string.error_login),
                                observable.get()?.message ?: ""
                            )
                        )
                    ResultEmail.EMAIL_OK -> gotoNext()
                    ResultEmail.FIELD_EMAIL_EMPTY ->
                        (requireView().findViewById(R.id.inputEmail) as InputTextUpdated).setError(R.string.err_field_empty)
                    ResultEmail.FIELD_EMAIL_INVALID ->
                        (requireView().findViewById(R.id.inputEmail) as InputTextUpdated).setError(R.string.err_invalid_email)
                    // Besides flagging the field, this offers sign-in using the method carried by
                    // the result; both the email and that method are asserted non-null here.
                    ResultEmail.EMAIL_ALREADY_EXISTS -> {
                        (requireView().findViewById(R.id.inputEmail) as InputTextUpdated).setError(R.string.email_already_exists)
                        showSigninDialog(viewModel.inputEmail.get()!!, observable.get()?.method!!)
                    }
                    ResultEmail.FIELD_PASSWORD_EMPTY ->
                        (requireView().findViewById(R.id.inputPassword) as InputTextUpdated).setError(
                            R.string.err_field_empty
                        )
                    ResultEmail.FIELD_PASSWORD_INVALID ->
                        (requireView().findViewById(R.id.inputPassword) as InputTextUpdated).setError(
                            R.string.invalid_password_criteria
                        )
                }
            }
        }.autoDispose(this)

        // Observing with viewLifecycleOwner stops the updates once the view is destroyed.
        viewModel.isEmailCheckLoading().observe(viewLifecycleOwner, Observer { isLoading ->
            (requireView().findViewById(R.id.progressBar3) as ProgressBar).visibility =
                if (isLoading) View.VISIBLE else View.GONE
        })
    }

    /**
     * Does nothing when detached from an activity; otherwise the dialog can be dismissed, or it
     * can hand off to login.
     */
    private fun showSigninDialog(email: String, method: AuthenticationMethod) {
        if (activity == null) {
            return
        }
        // The entered email is substituted into the account_exists_signin text.
        val msg = String.format("${getString(R.string.account_exists_signin)}", email)
        val builder = AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
        builder.setTitle(R.string.account_exists_title)
        builder.setMessage(msg)
        builder.setCancelable(true)
        // Opens LoginActivity with the method and email, then finishes the host activity.
        builder.setPositiveButton(R.string.signin_option) { _, _ ->
            LoginActivity.startWithLoginRequest(requireActivity(), method, email = email)
            activity?.finish()
        }
        val alert: AlertDialog = builder.create()

        alert.show()
    }

    /**
     * Nothing is read back here; the outcome arrives later through the resultEmail listener.
     */
    override fun onNextClicked() {
        hideKeyboard(this)
        viewModel.validateCredentials()
    }

    /**
     * Analytics is recorded before the listener is told that the page is complete.
     */
    private fun gotoNext() {
        getAnalytics(this).trackSignupAddEmail()
        listener.onPageComplete(this)
    }

    private fun moveCursorLast() {
        // Delayed so the selection is applied after the corrected text has been set
        val handler = Handler()
        // The view is looked up again after 50 ms because it may have been destroyed by then.
        handler.postDelayed({
            val v = view?.findViewById<InputTextUpdated>(R.id.inputEmail)
            if (v != null) {
                val inputTextUpdated = view?.findViewById<InputTextUpdated>(R.id.inputEmail)
                val pos: Int = inputTextUpdated?.text?.length ?: 0
                v.setSelection(pos)
            }
        }, 50)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Returns the fragment with an empty arguments bundle.
         */
        fun newInstance(): SignupEmailFragment {
            val args = Bundle()
            val fragment = SignupEmailFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
