/*
 * A country picker that preselects the entry whose code matches the device's SIM or locale country
 * and reports it through pickedCountry, then shows its flag, dial code or name as a clickable row.
 * Tapping the row while enabled opens AmusePickerDialog over the same list. A picked index is
 * mapped back into countryList, reported, stored as the selection, and the dialog closes.
 * calculateDefaultIsoCode supplies the default code, trying the SIM first and the locale second.
 */
package io.amuse.android.presentation.compose.component.phone

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import io.amuse.android.domain.model.country.Country
import io.amuse.android.presentation.compose.appTypography
import io.amuse.android.util.getSimCountryCode
import java.util.Locale

@Composable
fun CountryCodesDialog(
    modifier: Modifier = Modifier,
    padding: Dp = 15.dp,
    countryList: List<Country>,
    enabled: Boolean = true,
    showDialCode: Boolean = true,
    pickedCountry: (Country) -> Unit,
    showFlag: Boolean = true,
    showName: Boolean = false
) {
    // Despite its name, this holds the Context, used only to work out the default ISO code.
    val defaultCountry = LocalContext.current
    var selectedCountry by remember {
        mutableStateOf<Country?>(null)
    }

    // Keyed on countryList, so a new list resets the selection to the default and calls
    // pickedCountry again, replacing any earlier user choice. If no code matches, the selection
    // becomes null and nothing is reported. The match is exact, so Country.code must be upper
    // case, for example "SE".
    LaunchedEffect(countryList) {
        selectedCountry = countryList.find { it.code == calculateDefaultIsoCode(defaultCountry) }

        selectedCountry?.let { pickedCountry(it) }
    }

    var isOpenDialog by remember { mutableStateOf(false) }
    // A dedicated interaction source with indication = null keeps the row clickable but shows no
    // ripple.
    val interactionSource = remember { MutableInteractionSource() }

    Column(
        modifier = modifier
            .padding(padding)
            .clickable(
                interactionSource = interactionSource,
                indication = null
            ) { if (enabled) isOpenDialog = true },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (showFlag) {
                Text(
                    selectedCountry?.countryEmoji ?: ""
                )
            }
            if (showDialCode) {
                // The dial code and its arrow render only once a country is selected, and if
                // showName is also true, two arrows appear.
                selectedCountry?.let { country ->
                    Text(
                        "+${country.dialCode}",
                        modifier = Modifier.padding(start = 6.dp),
                        color = MaterialTheme.colors.onSurface,
                        style = appTypography().body1
                    )
                    Icon(Icons.Default.ArrowDropDown, contentDescription = null)
                }
            }
            if (showName) {
                Text(
                    selectedCountry?.name ?: "",
                    modifier = Modifier.padding(start = 6.dp),
                    color = MaterialTheme.colors.onSurface,
                    style = appTypography().body1
                )
                Icon(Icons.Default.ArrowDropDown, contentDescription = null)
            }
        }
        if (isOpenDialog) {
            // onSelected gets an index into items, which are built from countryList in order, so
            // countryList[it] is the tapped country. keepSearch is always true here, since this
            // branch runs only while the dialog is open.
            AmusePickerDialog(
                title = "Country",
                description = "Select your country",
                items = countryList.map { AmusePickerDialogModel(title = it.name, leadingIcon = it.countryEmoji) },
                onDismissRequest = { isOpenDialog = false },
                onSelected = {
                    pickedCountry(countryList[it])
                    selectedCountry = countryList[it]
                    isOpenDialog = false
                },
                keepSearch = isOpenDialog
            )
        }
    }
}

/** Upper-case ISO country code from the SIM, falling back to the default locale's country. */
fun calculateDefaultIsoCode(context: Context): String {
    var simCountryCode = getSimCountryCode(context)
    // A blank SIM value, such as when no SIM is present, falls back to the default locale's
    // country.
    if (simCountryCode.isBlank()) {
        simCountryCode = Locale.getDefault().country
    }
    // Locale.ROOT keeps the casing independent of the user's locale rules, so "se" becomes "SE"
    // everywhere.
    return simCountryCode.uppercase(Locale.ROOT)
}
