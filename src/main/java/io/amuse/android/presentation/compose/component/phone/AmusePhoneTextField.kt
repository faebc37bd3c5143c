/*
 * Renders a single-line phone number field whose leading icon is a country picker, and formats the
 * shown digits for the picked country. The typed text and the picked country live in remembered
 * local state. Both text edits and picker selections report the current number together with the
 * picked country's code through onValueChange. The first country is chosen by matching
 * calculateDefaultIsoCode against countryList, and it is chosen again whenever that list changes.
 */
package io.amuse.android.presentation.compose.component.phone

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import io.amuse.android.domain.model.country.Country
import io.amuse.android.presentation.compose.component.textField.AmuseTextField

@Composable
fun AmusePhoneTextField(
    value: String,
    onValueChange: (String, String) -> Unit = { _, _ -> },
    modifier: Modifier = Modifier,
    showCountryCode: Boolean = true,
    label: @Composable (() -> Unit)? = null,
    countryList: List<Country>,
    pickedCountry: (Country) -> Unit,
    options: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
    actions: KeyboardActions = KeyboardActions.Default,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    isError: Boolean = false,
    supportingText: String? = null,
) {
    val context = LocalContext.current
    // Seeded from value only on first composition, because remember has no key here; later changes
    // to value from the caller do not replace the text being edited.
    var text by remember { mutableStateOf(value) }
    // Picks the country whose code equals the default ISO code; null when the list is empty or has
    // no match.
    var innerPickedCountry: Country? by remember {
        mutableStateOf(
            countryList.firstOrNull {
                it.code == calculateDefaultIsoCode(context)
            }
        )
    }
    // Runs again on every new countryList, so a list that starts empty still ends up with a
    // default pick, and the caller learns of it through pickedCountry. When nothing matches, the
    // pick becomes null and no callback fires.
    LaunchedEffect(countryList) {
        innerPickedCountry = countryList.firstOrNull {
            it.code == calculateDefaultIsoCode(context)
        }
        innerPickedCountry?.let(pickedCountry)
    }

    // With no country picked, the transformation receives an empty code and a dial code of 0.
    val code = innerPickedCountry?.code ?: ""
    val dialCode = innerPickedCountry?.dialCode ?: 0
    val transformation = PhoneNumberVisualTransformation(code, dialCode)
    // Keyed on onValueChange, so the same lambda is reused until the caller passes a new callback.
    // innerPickedCountry is read when the lambda runs, so the code it reports is the current one,
    // not the one captured when it was remembered.
    val onTextValueChange = remember(onValueChange) {
        { number: String ->
            text = number
            val countryCode = innerPickedCountry?.code ?: ""
            onValueChange(number, countryCode)
        }
    }

    // supportingText is passed on as the error message, and the field is always single-line.
    AmuseTextField(
        value = text,
        onValueChange = onTextValueChange,
        modifier = modifier,
        label = label,
        visualTransformation = transformation,
        leadingIcon = {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // A selection updates the local pick, notifies the caller, and sends the
                    // existing text again with the new code, so the caller gets a number and
                    // country that match without waiting for a keystroke.
                    CountryCodesDialog(
                        countryList = countryList,
                        enabled = enabled,
                        showDialCode = showCountryCode,
                        pickedCountry = { country ->
                            innerPickedCountry = country
                            pickedCountry(country)
                            onValueChange(text, country.code)
                        },
                    )
                }
            }
        },
        enabled = enabled,
        readOnly = readOnly,
        singleLine = true,
        keyboardOptions = options,
        keyboardActions = actions,
        isError = isError,
        errorMessages = supportingText
    )


}
