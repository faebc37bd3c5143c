/*
 * Turns each Hyperwallet payee field-validation request into a matching result action. validate
 * matches the incoming action's type, runs one Validator check on that field, and dispatches the
 * Validated counterpart through DispatchWrapper. The class holds no state of its own, so calls may
 * arrive in any order and each one is handled on its own.
 */
package io.amuse.android.domain.redux.validation

import io.amuse.android.domain.redux.base.DispatchWrapper
import io.amuse.android.domain.redux.hyperwalletPayee.HyperwalletPayeeAction

class HyperwalletPayeeValidation(
    private val validator: Validator,
    private val dispatchWrapper: DispatchWrapper,
) {
    /**
     * Accepts any action so a caller can forward every action from a shared stream. Only the nine
     * Validate types below lead to a dispatch, and each leads to exactly one.
     */
    suspend fun validate(action: Any) {
        // Names use the Hyperwallet-specific text-only check. Zip code, city, address and state
        // only need to be non-empty. American state code, Swedish SSN and birthday each have their
        // own check. Any other action reaches the empty else branch and is ignored.
        when (action) {
            is HyperwalletPayeeAction.ValidateFirstName -> dispatchWrapper.dispatch(
                HyperwalletPayeeAction.ValidatedFirstName(
                    validator.isTextOnlyHyperwallet(action.firstName)
                )
            )

            is HyperwalletPayeeAction.ValidateLastName -> dispatchWrapper.dispatch(
                HyperwalletPayeeAction.ValidatedLastName(
                    validator.isTextOnlyHyperwallet(action.lastName)
                )
            )

            is HyperwalletPayeeAction.ValidateZipCode -> dispatchWrapper.dispatch(
                HyperwalletPayeeAction.ValidatedZipCode(
                    validator.isNotEmpty(action.zipCode)
                )
            )

            is HyperwalletPayeeAction.ValidateCity -> dispatchWrapper.dispatch(
                HyperwalletPayeeAction.ValidatedCity(
                    validator.isNotEmpty(action.city)
                )
            )

            is HyperwalletPayeeAction.ValidateAddress -> dispatchWrapper.dispatch(
                HyperwalletPayeeAction.ValidatedAddress(
                    validator.isNotEmpty(action.address)
                )
            )

            is HyperwalletPayeeAction.ValidateState -> dispatchWrapper.dispatch(
                HyperwalletPayeeAction.ValidatedState(
                    validator.isNotEmpty(action.state)
                )
            )

            is HyperwalletPayeeAction.ValidateAmericanState -> dispatchWrapper.dispatch(
                HyperwalletPayeeAction.ValidatedAmericanState(
                    validator.isValidAmericanState(action.code)
                )
            )

            is HyperwalletPayeeAction.ValidateSwedishSSN -> dispatchWrapper.dispatch(
                HyperwalletPayeeAction.ValidatedSwedishSSN(
                    validator.isValidSwedishSSN(action.sssn)
                )
            )

            is HyperwalletPayeeAction.ValidateBirthday -> dispatchWrapper.dispatch(
                HyperwalletPayeeAction.ValidatedBirthday(
                    validator.isValidBirthDate(action.birthday)
                )
            )

            else -> {}
        }
    }
}
