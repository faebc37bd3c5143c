/*
 * Rebuilds a TextFieldValue from the stored phone number on each invoke and writes it to a Compose
 * MutableState, so a store listener can refresh the phone field.
 */
package io.amuse.android.presentation.compose.screen.signup

import android.telephony.PhoneNumberUtils
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore
import io.amuse.android.domain.redux.signup.SignupState

internal class SelectPhoneNumber(
    private val result: MutableState<TextFieldValue>,
    private val store: TypedStore<AppState, Any>,
    private val signupStateDelegate: State<SignupState>
) : (() -> Unit) {
    override fun invoke() {
        result.value = store.state
            .let {
                // Keeps only the characters that PhoneNumberUtils.isNonSeparator accepts, so "+46
                // 70-12" becomes "+467012"; the selection range comes from the stored
                // selectionStart and selectionEnd.
                TextFieldValue(signupStateDelegate.value.phoneNumber.text.filter { c -> PhoneNumberUtils.isNonSeparator(c) }.toString(), TextRange(signupStateDelegate.value.phoneNumber.selectionStart, signupStateDelegate.value.phoneNumber.selectionEnd))
            }
    }
}
