/*
 * Reacts to payee actions arriving on the action bus by calling the wallet API and dispatching the
 * resulting state, analytics and navigation actions. A collector started at construction sends
 * CreateUserPayee to createHyperwalletPayeeUser and FormatUpdateAndValidateBirthdayIfPossible to
 * formatAndUpdateBirthday. Payee creation shows a loader, calls the API, and then takes one of
 * three paths: field errors become invalid validation actions plus a snackbar, a LOCKED payee
 * sends the user back to the wallet, and any other result records the payee and moves on. The
 * loader is hidden once that path returns.
 */
package io.amuse.android.core.data.repository

import arrow.core.Either
import io.amuse.android.R
import io.amuse.android.core.data.models.ValidationError
import io.amuse.android.core.data.models.ValidationModel
import io.amuse.android.data.network.ApiService
import io.amuse.android.data.network.requestBody.wallet.hyperwallet.HyperwalletUserBody
import io.amuse.android.data.network.response.hyperwallet.HyperwalletErrorResponse
import io.amuse.android.domain.model.hyperwallet.HyperwalletError
import io.amuse.android.domain.model.hyperwallet.payee.HyperwalletPayee
import io.amuse.android.domain.model.hyperwallet.payee.HyperwalletPayeeStatus
import io.amuse.android.domain.redux.analytics.AnalyticsAction
import io.amuse.android.domain.redux.base.DispatchWrapper
import io.amuse.android.domain.redux.hyperwalletPayee.HyperwalletPayeeAction
import io.amuse.android.domain.redux.information.InformationAction
import io.amuse.android.domain.redux.middleware.ActionBusMiddleware
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.domain.redux.wallet.WalletAction
import io.amuse.android.firebase.FirebaseVariables
import io.amuse.android.presentation.compose.util.hyperwalletBirthdateFormatter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import org.reduxkotlin.TypedStore

/**
 * The default scope runs on the IO dispatcher with a SupervisorJob, so a failure in one launched
 * coroutine does not cancel the scope itself.
 */
class HyperwalletRepository(
    private val apiService: ApiService,
    private val store: TypedStore<*, *>,
    private val actionBusMiddleware: ActionBusMiddleware,
    private val dispatchWrapper: DispatchWrapper,
    private val firebaseVariables: FirebaseVariables,
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
) {

    /**
     * These strings are compared against each error's fieldName in createPayeeFailed; a field name
     * not listed here gets no form-level error.
     */
    object BackendFields {
        val POSTAL_CODE = "postalCode"
        val STATE = "stateProvince"
        val ADDRESS_LINE_ONE = "addressLine1"
        val GOVERMENT_ID = "governmentId"
        val CITY = "city"
    }

    init {
        scope.launch(Dispatchers.IO) {
            // Actions are handled one at a time inside this collector, and the handlers are
            // suspend calls made inline. A slow API call therefore delays every later action.
            // Actions matching neither branch are ignored.
            actionBusMiddleware.actionStack.collect { action ->
                when (action) {
                    is HyperwalletPayeeAction.CreateUserPayee -> createHyperwalletPayeeUser(action.hyperwalletUserBody)
                    is HyperwalletPayeeAction.FormatUpdateAndValidateBirthdayIfPossible -> formatAndUpdateBirthday(
                        action.birthdate
                    )
                }
            }
        }
    }

    /**
     * Failed analytics is tracked once, then each recognised field error is dispatched as an
     * invalid ValidationModel. For example, errors on city and on an unlisted field produce one
     * ValidatedCity dispatch. A fieldName that repeats is dispatched once per occurrence.
     */
    private fun createPayeeFailed(response: HyperwalletErrorResponse) {
        dispatchWrapper.dispatch(
            AnalyticsAction.TrackEvent(
                "HW Account Submit",
                mapOf("successful" to "false")
            )
        )
        response.errors.forEach { error ->
            val action = when (error.fieldName) {
                BackendFields.STATE -> {
                    HyperwalletPayeeAction.ValidatedState(
                        ValidationModel(
                            isValid = false,
                            validationErrorList = listOf(ValidationError.HyperwalletCreatePayeeFieldValue),
                        )
                    )
                }
                BackendFields.GOVERMENT_ID -> {
                    HyperwalletPayeeAction.ValidatedSwedishSSN(
                        ValidationModel(
                            isValid = false,
                            validationErrorList = listOf(ValidationError.HyperwalletCreatePayeeFieldValue),
                        )
                    )
                }
                BackendFields.POSTAL_CODE -> {
                    HyperwalletPayeeAction.ValidatedZipCode(
                        ValidationModel(
                            isValid = false,
                            validationErrorList = listOf(ValidationError.HyperwalletCreatePayeeFieldValue),
                        )
                    )
                }
                BackendFields.CITY -> {
                    HyperwalletPayeeAction.ValidatedCity(
                        ValidationModel(
                            isValid = false,
                            validationErrorList = listOf(ValidationError.HyperwalletCreatePayeeFieldValue),
                        )
                    )
                }
                BackendFields.ADDRESS_LINE_ONE -> {
                    HyperwalletPayeeAction.ValidatedAddress(
                        ValidationModel(
                            isValid = false,
                            validationErrorList = listOf(ValidationError.HyperwalletCreatePayeeFieldValue),
                        )
                    )
                }
                else -> {
                    // Errors on fields without a form counterpart are skipped
                    return@forEach
                }
            }
            dispatchWrapper.dispatch(action)
        }
        // The snackbar is shown even when no error matched a known field, including an empty error
        // list.
        dispatchWrapper.dispatch(InformationAction.ShowSnackBarWithResourceId(R.string.amuse_app_wallet_hyperwallet_payee_creation_hyperwallet_failed_submissions_field_errors))
    }

    private suspend fun createPayeeSuccessful(payee: HyperwalletPayee?) {
        // The payee status and the missing-transfer-method flag are dispatched on the main
        // dispatcher. When the payee or its status is null, only the flag is set.
        withContext(Dispatchers.Main) {
            payee?.status?.let {
                dispatchWrapper.dispatch(WalletAction.SetPayeeStatus(it))
            }
            dispatchWrapper.dispatch(
                WalletAction.HasPayeeButMissingTransferMethod(
                    true
                )
            )
        }
        dispatchWrapper.dispatch(
            AnalyticsAction.TrackEvent(
                "HW Account Submit",
                mapOf("successful" to "true")
            )
        )
        // Navigation runs only after the state updates above, so the information screen sees the
        // stored status.
        dispatchWrapper.dispatchOnMain(NavigationAction.Navigate("wallet_hyperwallet_information"))
    }

    /**
     * A locked payee only navigates back. It gets no analytics event and no status update.
     */
    private fun createPayeeSuccessfulButLocked() {
        dispatchWrapper.dispatch(NavigationAction.BackTo("wallet"))
    }

    /**
     * Non-digits are stripped before parsing, so "1990-05-17" and "1990/05/17" both become
     * "19900517". That parses as year, month and day, giving midnight UTC of 17 May 1990.
     */
    internal suspend fun formatAndUpdateBirthday(birthdate: String) {
        // runCatching turns any parse failure into null, such as an impossible month or too few
        // digits.
        val birthdateInstant = runCatching {
            LocalDate.parse(
                birthdate.filter(Char::isDigit), LocalDate.Format {
                    year()
                    monthNumber()
                    dayOfMonth()
                }
            ).atStartOfDayIn(TimeZone.UTC)
        }.getOrNull()
        birthdateInstant?.let {
            dispatchWrapper.dispatchOnMain(HyperwalletPayeeAction.UpdateBirthday(birthdateInstant))
        }
        // Validation runs even when parsing failed. In that case it receives an empty string, and
        // the stored birthday is left unchanged.
        dispatchWrapper.dispatch(
            HyperwalletPayeeAction.ValidateBirthday(
                birthdateInstant?.let { it.hyperwalletBirthdateFormatter() } ?: ""
            )
        )
    }

    /**
     * Loader on and loader off bracket the API call, so the UI waits for whichever result path is
     * taken.
     */
    suspend fun createHyperwalletPayeeUser(hyperwalletUserBody: HyperwalletUserBody) {
        dispatchWrapper.dispatch(HyperwalletPayeeAction.CreateUserLoaderState(true))
        try {
            val result = apiService.createHyperwalletUserSuspend(hyperwalletUserBody)
            // A Left with a null reason skips all failure handling, meaning no analytics and no
            // snackbar, and only hides the loader.
            if (result.isLeft()) {
                (result as Either.Left).value.reason?.let {
                    createPayeeFailed(it)
                }
            } else {
                // A Right with null data yields a null payee. That is not LOCKED, so it follows
                // the success path.
                val payee = (result as Either.Right).value.data?.toDomain()
                if (payee?.status == HyperwalletPayeeStatus.LOCKED) {
                    createPayeeSuccessfulButLocked()
                } else {
                    createPayeeSuccessful(payee)
                }
            }
        } catch (exception: CancellationException) {
            // Cancellation is rethrown so the coroutine stops instead of being reported as a
            // connection error. The loader-off dispatch below is then not reached.
            throw exception
        } catch (exception: Exception) {
            // Exceptions are wrapped into a single synthetic error so they reuse the failure path,
            // which tracks analytics and shows the snackbar.
            createPayeeFailed(
                HyperwalletErrorResponse(
                    listOf(
                        HyperwalletError(
                            exception.message, "connection", "0"
                        )
                    )
                )
            )
        }
        dispatchWrapper.dispatch(HyperwalletPayeeAction.CreateUserLoaderState(false))
    }

}
