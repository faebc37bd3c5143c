/*
 * Defines the closed set of actions for a Hyperwallet payee form. Update actions carry a new field
 * value. Validate actions carry raw input to be checked. Validated actions carry the
 * ValidationModel result for the same field. Because the class is sealed, a `when` over it can be
 * exhaustive, with the abstract ValidatedCountry matched by one `is` branch.
 */
package io.amuse.android.domain.redux.hyperwalletPayee

import io.amuse.android.core.data.models.ValidationModel
import io.amuse.android.data.network.requestBody.wallet.hyperwallet.HyperwalletUserBody
import io.amuse.android.domain.BaseAction
import io.amuse.android.domain.PrintableAction
import io.amuse.android.domain.model.americanState.AmericanState
import kotlinx.datetime.Instant

sealed class HyperwalletPayeeAction : BaseAction, PrintableAction {
    /**
     * Carries the birthdate as unparsed text, whereas UpdateBirthday already carries a parsed
     * Instant.
     */
    data class FormatUpdateAndValidateBirthdayIfPossible(val birthdate: String) : HyperwalletPayeeAction()

    data class UpdateZipCode(val zipCode: String) : HyperwalletPayeeAction()

    data class UpdateAddress(val address: String) : HyperwalletPayeeAction()

    /**
     * Has the same payload shape as UpdateAddress and is told apart from it only by its class.
     */
    data class UpdateAddress2(val address: String) : HyperwalletPayeeAction()

    data class UpdateBirthday(val instant: Instant) : HyperwalletPayeeAction()

    data class UpdateCity(val city: String) : HyperwalletPayeeAction()

    data class UpdateAmericanState(val state: AmericanState) : HyperwalletPayeeAction()

    data class UpdateMiddleName(val middleName: String) : HyperwalletPayeeAction()

    data class UpdateSwedishSSN(val sssn: String) : HyperwalletPayeeAction()

    /**
     * Takes free text for the state, while UpdateAmericanState takes an AmericanState model and
     * UpdateAmericanStateText takes the typed text.
     */
    data class UpdateState(val state: String) : HyperwalletPayeeAction()

    data class UpdateAmericanStateText(val text: String) : HyperwalletPayeeAction()

    data class ValidateFirstName(val firstName: String) : HyperwalletPayeeAction()

    data class ValidatedFirstName(val validationModel: ValidationModel) : HyperwalletPayeeAction()

    data class ValidateLastName(val lastName: String) : HyperwalletPayeeAction()

    /**
     * The code is nullable, unlike every other Validate payload, so a handler must cover a missing
     * code.
     */
    data class ValidateAmericanState(val code: String?) : HyperwalletPayeeAction()

    data class ValidatedLastName(val validationModel: ValidationModel) : HyperwalletPayeeAction()

    /**
     * One action both opens and closes the picker, depending on the flag.
     */
    data class ShowDatePickerDialog(val visible: Boolean) : HyperwalletPayeeAction()

    data class ValidateAddress(val address: String) : HyperwalletPayeeAction()

    data class ValidatedAddress(val validationModel: ValidationModel) : HyperwalletPayeeAction()

    data class ValidateCity(val city: String) : HyperwalletPayeeAction()

    data class ValidateSwedishSSN(val sssn: String) : HyperwalletPayeeAction()

    data class ValidateState(val state: String) : HyperwalletPayeeAction()

    data class ValidatedState(val validationModel: ValidationModel) : HyperwalletPayeeAction()

    data class ValidatedAmericanState(val validationModel: ValidationModel) : HyperwalletPayeeAction()

    /**
     * Is abstract rather than a data class, so it has no generated equality, and each subclass
     * must supply its own validationModel.
     */
    abstract class ValidatedCountry : HyperwalletPayeeAction() {
        abstract val validationModel: ValidationModel
    }

    /**
     * As a data object it has a single instance with a readable toString.
     */
    data object Reset : HyperwalletPayeeAction()

    data class CreateUserPayee(val hyperwalletUserBody: HyperwalletUserBody) : HyperwalletPayeeAction()

    /**
     * Is kept separate from CreateUserPayee, so the loading flag can be switched on and off
     * independently of the request.
     */
    data class CreateUserLoaderState(val createUserLoading: Boolean) : HyperwalletPayeeAction()

    data class ValidatedZipCode(val validationModel: ValidationModel) : HyperwalletPayeeAction()

    data class ValidateZipCode(val zipCode: String) : HyperwalletPayeeAction()

    data class ValidatedCity(val validationModel: ValidationModel) : HyperwalletPayeeAction()

    data class ValidateBirthday(val birthday: String) : HyperwalletPayeeAction()

    data class ValidatedBirthday(val validationModel: ValidationModel) : HyperwalletPayeeAction()

    data class ValidatedSwedishSSN(val validationModel: ValidationModel) : HyperwalletPayeeAction()
}
