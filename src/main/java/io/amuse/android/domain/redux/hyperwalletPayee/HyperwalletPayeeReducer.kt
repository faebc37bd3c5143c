/*
 * Folds payee form actions into a new HyperwalletPayeeState held by a redux-kotlin store. Each
 * handled action copies the current state with exactly one field replaced, so earlier values
 * survive later actions. Entered values and their validation results sit in separate fields, set
 * by separate Update and Validated actions. Reset discards everything by returning a
 * default-constructed state.
 */
package io.amuse.android.domain.redux.hyperwalletPayee

import org.reduxkotlin.Reducer

/**
 * The reducer takes any action type because the store passes every dispatched action to it. It
 * must return a state for each one, never null. Returning the same instance means the store sees
 * no change.
 */
val hyperwalletPayeeReducer: Reducer<HyperwalletPayeeState> =
    { state: HyperwalletPayeeState, action: Any ->

        if (action is HyperwalletPayeeAction) {
            // Update branches never touch validation fields, so a newly typed value keeps its
            // previous validation model until a matching Validated action arrives. For example,
            // UpdateCity followed by nothing else leaves cityValidation as it was. Reset ignores
            // the old state entirely. Unlisted HyperwalletPayeeAction subtypes reach the else
            // branch and leave the state unchanged.
            when (action) {
                is HyperwalletPayeeAction.UpdateAddress -> state.copy(
                    addressLineOne = action.address
                )

                is HyperwalletPayeeAction.UpdateAddress2 -> state.copy(
                    addressLineTwo = action.address
                )

                is HyperwalletPayeeAction.UpdateAmericanState -> state.copy(
                    americanState = action.state
                )

                is HyperwalletPayeeAction.UpdateAmericanStateText -> state.copy(
                    americanStateText = action.text
                )

                is HyperwalletPayeeAction.UpdateBirthday -> state.copy(
                    birthday = action.instant
                )

                is HyperwalletPayeeAction.UpdateCity -> state.copy(
                    city = action.city
                )

                is HyperwalletPayeeAction.UpdateMiddleName -> state.copy(
                    middleName = action.middleName
                )

                is HyperwalletPayeeAction.UpdateSwedishSSN -> state.copy(
                    swedishSSN = action.sssn
                )

                is HyperwalletPayeeAction.UpdateState -> state.copy(
                    state = action.state
                )

                is HyperwalletPayeeAction.UpdateZipCode -> state.copy(
                    zipCode = action.zipCode
                )

                is HyperwalletPayeeAction.ValidatedAddress -> state.copy(
                    addressLineOneValidation = action.validationModel
                )

                is HyperwalletPayeeAction.ValidatedAmericanState -> state.copy(
                    americanStateValidation = action.validationModel
                )

                is HyperwalletPayeeAction.ValidatedBirthday -> state.copy(
                    birthdayValidation = action.validationModel
                )

                is HyperwalletPayeeAction.ValidatedCity -> state.copy(
                    cityValidation = action.validationModel
                )

                is HyperwalletPayeeAction.ValidatedCountry -> state.copy(
                    countryValidation = action.validationModel
                )

                is HyperwalletPayeeAction.ValidatedFirstName -> state.copy(
                    firstNameValidationModel = action.validationModel
                )

                is HyperwalletPayeeAction.ValidatedLastName -> state.copy(
                    lastNameValidationModel = action.validationModel
                )

                is HyperwalletPayeeAction.ValidatedState -> state.copy(
                    stateValidation = action.validationModel
                )

                is HyperwalletPayeeAction.ValidatedSwedishSSN -> state.copy(
                    swedishSSNValidation = action.validationModel
                )

                is HyperwalletPayeeAction.ValidatedZipCode -> state.copy(
                    zipCodeValidation = action.validationModel
                )

                is HyperwalletPayeeAction.CreateUserLoaderState -> state.copy(
                    createUserLoading = action.createUserLoading
                )

                is HyperwalletPayeeAction.ShowDatePickerDialog -> state.copy(
                    showDatepicker = action.visible
                )

                is HyperwalletPayeeAction.Reset -> HyperwalletPayeeState()

                else -> state
            }
        } else {
            // Actions from other features pass through here and get back the identical state
            // object.
            state
        }
    }
