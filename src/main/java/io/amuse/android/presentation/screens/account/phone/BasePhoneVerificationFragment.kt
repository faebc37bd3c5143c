/*
 * Base screen for entering an SMS verification code. On creation it starts the Play Services SMS
 * Retriever, observes the view model's local events and subscribes to the global SMS-received bus
 * event, whose code it hands to the view model. Once the view exists it wires the resend, next and
 * wrong-number buttons. Local events either call the subclass's navigateNext, show a generic
 * error, or focus the code field with the keyboard.
 */
package io.amuse.android.presentation.screens.account.phone

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.google.android.gms.tasks.Task
import io.amuse.android.R
import io.amuse.android.databinding.PhoneVerificationFragmentBinding
import io.amuse.android.domain.redux.base.DispatchWrapper
import io.amuse.android.presentation.base.BaseViewModelBindingFragment
import io.amuse.android.presentation.screens.authentication.signup.phoneverification.PhoneVerificationGlobalEvent
import io.amuse.android.presentation.screens.authentication.signup.phoneverification.PhoneVerificationLocalEvent
import io.amuse.android.presentation.screens.authentication.signup.phoneverification.SignupPhoneVerificationViewModel
import io.amuse.android.util.extension.setOnSafeClickListener
import io.amuse.android.util.extensions.showKeyboard
import com.priralio.rxeventbus.RxEventBus
import javax.inject.Inject
import timber.log.Timber

abstract class BasePhoneVerificationFragment :
    BaseViewModelBindingFragment<PhoneVerificationFragmentBinding, BasePhoneVerificationViewModel>() {
    /**
     * Scoped to this fragment and exposed through the viewModel override, so the base class and
     * this class share one instance.
     */
    private val phoneViewModel: BasePhoneVerificationViewModel by viewModels()

    /**
     * Must be injected before a resend click, because the analytics call reads it; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var dispatchWrapper: DispatchWrapper

    override val layoutRes: Int get() = R.layout.phone_verification_fragment
    override val viewModel: BasePhoneVerificationViewModel get() = phoneViewModel

    /**
     * The observers are registered here rather than in onViewCreated, so they are added once per
     * fragment instance, not once per view recreation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startSmsRetriever()
        setupLocalEventsListener()
        setupGlobalEventListener()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    /**
     * Subclasses choose the destination; both verified-success events end here.
     */
    abstract fun navigateNext()

    private fun setupListeners() {
        dataBinding.btnResendCode.setOnSafeClickListener {
            viewModel.requestSmsFor2FAVerification()
            // Each resend is tagged with the analytics event name "2FA Resend".
            analyticsWrapper.tagAnalyticsEvent(dispatchWrapper, "2FA Resend")
        }
        dataBinding.btnNext.setOnSafeClickListener {
            viewModel.verifyCodeHandleUser()
        }
        dataBinding.wrongNumber.setOnSafeClickListener {
            goBack()
        }
    }

    private fun setupGlobalEventListener() {
        // The subscription is keyed on this fragment; only the code field of each SMS event
        // reaches the view model.
        RxEventBus.addSubscriber(this, PhoneVerificationGlobalEvent.SmsReceivedEvent::class.java) {
            viewModel.onSmsCodeReceived(it.code)
        }
    }

    private fun goBack() = findNavController().popBackStack()

    private fun setupLocalEventsListener() {
        viewModel.phoneVerificationLocalEventHandler.observe(this) {
            // The !! throws if the handler ever emits null.
            handleLocalEvent(it!!)
        }
    }

    // Without a context no retriever is started; only the missing task is logged.
    private fun startSmsRetriever() {
        // A null context gives a null client and then a null task, so neither listener is
        // attached.
        val client: SmsRetrieverClient? = context?.let { SmsRetriever.getClient(it) }
        val task: Task<Void>? = client?.startSmsRetriever()
        task?.addOnSuccessListener {
            Timber.d("Sms Retriever successfully initialized")
        }
        task?.addOnFailureListener {
            Timber.e(it)
        }
        // The Elvis operator logs only when the task is null.
        task ?: Timber.e("Unable to start sms retriever API because task is null")
    }

    private fun handleLocalEvent(event: PhoneVerificationLocalEvent) {
        when (event) {
            is PhoneVerificationLocalEvent.PhoneVerifiedSuccess -> {
                navigateNext()
            }
            is PhoneVerificationLocalEvent.PhoneVerifiedSuccessInvitation -> {
                navigateNext()
            }
            is PhoneVerificationLocalEvent.PhoneVerifiedFailure -> {
                handleGenericError(event.error)
            }
            is PhoneVerificationLocalEvent.RequestComplete -> {
                requestInputFieldFocus()
            }
        }
    }

    private fun requestInputFieldFocus() {
        // Focus comes first so that showKeyboard targets the code field.
        dataBinding.verificationCodeEt.requestFocus()
        showKeyboard(dataBinding.verificationCodeEt, 300L)
    }
}
