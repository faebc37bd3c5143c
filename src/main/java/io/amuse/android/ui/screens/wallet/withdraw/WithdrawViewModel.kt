/*
 * Holds the withdrawal form state and sends withdrawal requests through UserRepository. On
 * creation it loads the stored user to fill the email field and a one-line info text.
 * submitWithInfo validates the email, the postal code and, for ADVANCE, the offer id, then posts
 * one of two bodies; submit checks only the offer id and posts an offer-only body. Both paths
 * share the loading toggle and the response observer. Validation errors go to validation and stop
 * before any request is made.
 */
package io.amuse.android.ui.screens.wallet.withdraw

import android.annotation.SuppressLint
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import io.amuse.android.R
import io.amuse.android.core.repository.UserRepository
import io.amuse.android.core.repository.api.HttpObserver
import io.amuse.android.core.repository.api.model.UserModel
import io.amuse.android.core.repository.api.model.WalletModel
import io.amuse.android.core.repository.api.model.WithdrawBodyNoToken
import io.amuse.android.core.repository.api.model.WithdrawBodyNoTokenOffer
import io.amuse.android.core.repository.api.model.WithdrawBodyOffer
import io.amuse.android.misc.getResString
import io.amuse.android.misc.setUpdate
import io.amuse.android.ui.base.BaseViewModel
import io.amuse.android.ui.custom.views.wallet.WalletBalanceView
import io.amuse.android.util.AuthUtils
import io.amuse.android.util.toFieldErrors
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import java.util.Locale

@SuppressLint("CheckResult")
class WithdrawViewModel(private val userRepository: UserRepository) : BaseViewModel() {

    val txtUserInfo: ObservableField<String> = ObservableField<String>()
    val fieldEmail: ObservableField<String> = ObservableField<String>()
    val fieldPostalCode: ObservableField<String> = ObservableField<String>()
    val validation: ObservableField<Validation> = ObservableField<Validation>()
    val result: ObservableField<Result> = ObservableField<Result>()
    private val isLoading = MutableLiveData(false)
    val offer = MutableLiveData<WalletBalanceView.OfferInfo?>()
    val withdrawType = MutableLiveData<WithdrawActivity.WithdrawType?>()
    /**
     * This is read once at construction, so it reflects hasHyperWalletToken at creation time and
     * not any later change.
     */
    private val isFirstTimeWithdraw = !userRepository.hasHyperWalletToken()

    init {
        // The stored user is loaded on the io scheduler and applied on the main thread, since
        // setupUserInfo writes bound fields.
        userRepository.getLocalCurrentUser()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                setupUserInfo(it)
            }
    }

    fun isLoading(): MutableLiveData<Boolean> = isLoading

    fun isFirstTimeWithdraw(): Boolean = isFirstTimeWithdraw

    private fun setupUserInfo(user: UserModel) {
        fieldEmail.set(user.email)
        // Name, full country name and phone are joined in that order, using the resource separator
        // with one space on each side.
        txtUserInfo.set(
            listOf(
                user.name,
                user.fullCountryName,
                user.phone
            ).joinToString(separator = " ${getResString(R.string_legacy.release_special_dot)} ")
        )
    }

    fun submitWithInfo() {
        val isAdvance = withdrawType.value == WithdrawActivity.WithdrawType.ADVANCE
        // Email is lowercased with the root locale before validation and sending.
        val email = fieldEmail.get().orEmpty().lowercase(Locale.ROOT)
        val postCode = fieldPostalCode.get().orEmpty()
        val offerId = offer.value?.id

        // Checks run in order and the first match wins. An empty email reports FIELD_EMAIL_EMPTY
        // rather than the format error. The offer id is checked only for ADVANCE, where a blank id
        // such as "  " counts as missing.
        when {
            email.isEmpty() -> Validation.FIELD_EMAIL_EMPTY
            !AuthUtils.isEmailFormatValid(email) -> Validation.FIELD_EMAIL_INVALID
            postCode.isEmpty() -> Validation.FIELD_POST_CODE_EMPTY
            isAdvance && (offerId == null || offerId.isBlank()) -> Validation.OFFER_ID_EMPTY

            else -> null
        }.let { result ->
            // Stop on the first validation error, otherwise send the request.
            if (result != null) {
                validation.setUpdate(result)
                return
            } else {
                if (isAdvance) {
                    // The offer id is non-null here because the ADVANCE check above rejected null
                    // and blank ids.
                    userRepository.requestWithdraw(
                        withdrawBodyNoTokenOffer = WithdrawBodyNoTokenOffer(
                            email = email,
                            postalCode = postCode,
                            offerId = offerId!!
                        )
                    )
                } else {
                    userRepository.requestWithdraw(
                        withdrawBodyNoToken = WithdrawBodyNoToken(
                            email = email,
                            postalCode = postCode
                        )
                    )
                }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { isLoading().value = true }
                    .doOnTerminate { isLoading().value = false }
                    .subscribe(createWithdrawResponseObserver().also { addSubscription(it) })
            }
        }
    }

    /**
     * Unlike submitWithInfo, this checks and sends no email or postal code; only the offer id goes
     * into the body.
     */
    fun submit() {
        val isAdvance = withdrawType.value == WithdrawActivity.WithdrawType.ADVANCE
        val offerId = offer.value?.id

        when {
            isAdvance && (offerId == null || offerId.isBlank()) -> Validation.OFFER_ID_EMPTY

            else -> null
        }.let { result ->
            // Stop on a validation error, otherwise send the request.
            if (result != null) {
                validation.setUpdate(result)
                return
            } else {
                userRepository.requestWithdraw(
                    body = WithdrawBodyOffer(offerId!!)
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { isLoading().value = true }
                    .doOnTerminate { isLoading().value = false }
                    .subscribe(createWithdrawResponseObserver().also { addSubscription(it) })
            }
        }
    }

    private fun createWithdrawResponseObserver() = object : HttpObserver<WalletModel.Response>() {
        override fun onSuccess(response: WalletModel.Response) {
            result.setUpdate(Result.SUCCESS)
        }

        override fun onFailure(statusCode: Int, body: ResponseBody?) {
            // Only a 400 response is parsed, and every other status shows this generic text.
            val defaultMessage = getResString(R.string_legacy.paywalls_error_generic)

            val message =
                when (statusCode) {
                    400 -> {
                        val details = body?.toFieldErrors()

                        // Keys are tried in a fixed priority, so a body with both postal_code and
                        // error shows the postal_code text. A matched key with no value falls back
                        // to the default. With no match, the pretty message without field names is
                        // used, or the default when that message is empty or details is null.
                        when {
                            details != null && details.hasField("royalty_advance_offer_id") -> details.getValueForKeySeparated("royalty_advance_offer_id") ?: defaultMessage
                            details != null && details.hasField("postal_code") -> details.getValueForKeySeparated("postal_code") ?: defaultMessage
                            details != null && details.hasField("error") -> details.getValueForKeySeparated("error") ?: defaultMessage
                            details != null && details.hasField("non_field_errors") -> details.getValueForKeySeparated("non_field_errors") ?: defaultMessage
                            else -> {
                                val message = details?.getPrettyMessage(useFieldName = false) ?: ""
                                if (message.isNotEmpty()) message else defaultMessage
                            }
                        }
                    }
                    else -> defaultMessage
                }

            // The message is stored on the single FAILURE enum constant, so it replaces whatever
            // an earlier failure left there before the fragment reads it.
            result.setUpdate(Result.FAILURE.apply { this.message = message })
        }

        override fun onException(reason: HttpObserver.ExceptionReason) {
            // The exception reason carries a string resource, which is resolved here into the
            // failure message.
            result.setUpdate(Result.FAILURE.apply { message = getResString(reason.error) })
        }
    }

    enum class Validation {
        FIELD_EMAIL_EMPTY,
        FIELD_POST_CODE_EMPTY,
        FIELD_EMAIL_INVALID,
        OFFER_ID_EMPTY
    }

    /**
     * Enum constants are singletons, so message is shared state, and only FAILURE is given a
     * message here.
     */
    enum class Result {
        SUCCESS,
        FAILURE;

        var message: String? = null
    }
}
