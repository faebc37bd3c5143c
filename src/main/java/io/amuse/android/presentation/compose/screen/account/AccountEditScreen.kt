/*
 * Renders an account-edit form whose fields read from the Redux store's account state and write
 * back by dispatching AccountAction values, so the screen keeps no local copy of the user. Edits
 * land in accountState.updatedUser, while accountState.user serves as the saved baseline; the save
 * button compares the two and sends updatedUser with UpdateAccount. ProfilePicture maps the
 * store's photo URL, loading flag and validation model onto an ArtComponentState, and
 * UserProfileHeader draws a static title block. The country list is requested once on entry, and
 * the drop-down resolves a chosen index against that list.
 */
package io.amuse.android.presentation.compose.screen.account

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import io.amuse.android.R
import io.amuse.android.core.data.models.ValidationModel
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.account.AccountAction
import io.amuse.android.domain.redux.account.AccountState
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.appTypography
import io.amuse.android.presentation.compose.component.art.ArtComponent
import io.amuse.android.presentation.compose.component.art.ArtComponentState
import io.amuse.android.presentation.compose.component.button.AmuseButton
import io.amuse.android.presentation.compose.component.textField.AmuseCountryDropDown
import io.amuse.android.presentation.compose.component.textField.AmuseTextField
import io.amuse.android.presentation.compose.validation.rememberValidationErrorFormatter
import io.amuse.android.util.extension.getCountryName
import org.reduxkotlin.compose.rememberDispatcher
import org.reduxkotlin.compose.selectState

/**
 * Builds the form and wires each editable input to an AccountAction; it reads and dispatches
 * through rememberDispatcher and selectState, so it needs a redux store provided above it in
 * composition.
 */
@Composable
fun AccountEditScreen() {
    val dispatcher = rememberDispatcher()

    // Selected as a whole only so the save click can send updatedUser; the field values below come
    // from narrower selectors.
    val selectedAccountState by selectState<AppState, AccountState> { accountState }

    // Each field falls back to an empty string or false while updatedUser is null, so the form
    // renders blank before a user is loaded.
    val firstName by selectState<AppState, String> { accountState.updatedUser?.firstName ?: "" }
    val lastName by selectState<AppState, String> { accountState.updatedUser?.lastName ?: "" }
    val email by selectState<AppState, String> { accountState.updatedUser?.email ?: "" }
    val receiveNewsletter by selectState<AppState, Boolean> { accountState.updatedUser?.newsletter ?: false }
    // Enabled only once a saved user is loaded and updatedUser no longer equals it; with user null
    // the button stays disabled even if updatedUser holds data.
    val saveChangesButtonEnabled by selectState<AppState, Boolean> {
        accountState.user != null && accountState.user != accountState.updatedUser
    }
    // The stored country is a code that getCountryName turns into display text; a null country
    // yields an empty string.
    val countryName by selectState<AppState, String> {
        accountState.updatedUser?.country?.let(::getCountryName) ?: ""
    }
    val countriesList by selectState<AppState, _> { configState.countriesList }

    // Keyed on Unit, so countries are refreshed once when the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) { dispatcher(AccountAction.RefreshCountries) }

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp)
            .verticalScroll(rememberScrollState()),
    ) {
        // Each element's top is linked to the bottom of the one before it, forming one vertical
        // stack inside the scrolling layout; moving an element means relinking the top of the
        // element after it.
        val (
            userProfileHeader,
            profilePicture,
            firstNameField,
            lastNameField,
            emailField,
            countryDropDown,
            receiveNewsletterSection,
            saveChangesButton,
        ) = createRefs()

        UserProfileHeader(
            modifier = Modifier.constrainAs(userProfileHeader) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            },
        )

        ProfilePicture(
            modifier = Modifier.constrainAs(profilePicture) {
                top.linkTo(userProfileHeader.bottom)
                start.linkTo(parent.start)
            },
        )

        // Each keystroke dispatches an update, and the shown text comes back through the firstName
        // selector, so the field only changes once the reducer stores the new value.
        AmuseTextField(
            value = firstName,
            onValueChange = { dispatcher(AccountAction.UpdateFirstName(it)) },
            label = { Text(stringResource(id = R.string.amuse_app_account_edit_first_name_lbl)) },
            modifier = Modifier
                .constrainAs(firstNameField) {
                    top.linkTo(profilePicture.bottom)
                    start.linkTo(parent.start)
                },
        )

        AmuseTextField(
            value = lastName,
            onValueChange = { dispatcher(AccountAction.UpdateLastName(it)) },
            label = { Text(stringResource(id = R.string.amuse_app_account_edit_last_name_lbl)) },
            modifier = Modifier
                .constrainAs(lastNameField) {
                    top.linkTo(firstNameField.bottom)
                    start.linkTo(parent.start)
                },
        )

        // Email is display-only here: disabled, read-only and given an empty change handler.
        AmuseTextField(
            value = email,
            onValueChange = {},
            label = { Text(stringResource(R.string.amuse_app_account_edit_email_lbl)) },
            modifier = Modifier
                .constrainAs(emailField) {
                    top.linkTo(lastNameField.bottom)
                    start.linkTo(parent.start)
                },
            enabled = false,
            readOnly = true,
        )

        AmuseCountryDropDown(
            value = countryName,
            onValueChange = { value -> dispatcher(AccountAction.UpdateCountryCode(countriesList[value].code)) },
            label = { Text(stringResource(R.string.amuse_app_account_edit_country_lbl)) },
            placeholder = stringResource(R.string.amuse_app_select_your_country),
            items = countriesList,
            modifier = Modifier
                .constrainAs(countryDropDown) {
                    top.linkTo(emailField.bottom)
                    start.linkTo(parent.start)
                },
        )

        // The whole row is clickable and dispatches the negation of the current value, so tapping
        // anywhere on it toggles the newsletter flag.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .constrainAs(receiveNewsletterSection) {
                    top.linkTo(countryDropDown.bottom)
                    start.linkTo(parent.start)
                }
                .clickable { dispatcher(AccountAction.UpdateReceiveNewsletter(!receiveNewsletter)) }
                .background(MixTapeColors.surface3),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                modifier = Modifier.padding(16.dp),
                text = stringResource(R.string.amuse_app_account_edit_receive_newsletter_lbl),
            )

            // onCheckedChange ignores its argument and also negates receiveNewsletter, so the
            // switch and the row toggle the same way.
            Switch(
                checked = receiveNewsletter,
                modifier = Modifier.padding(16.dp),
                onCheckedChange = { dispatcher(AccountAction.UpdateReceiveNewsletter(!receiveNewsletter)) },
                colors = SwitchDefaults.colors(
                    uncheckedThumbColor = MixTapeColors.onSurfaceDefault,
                ),
            )
        }

        // The click sends updatedUser as read from the selected state at click time.
        AmuseButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .constrainAs(saveChangesButton) {
                    top.linkTo(receiveNewsletterSection.bottom)
                    start.linkTo(parent.start)
                },
            text = stringResource(id = R.string.account_user_profile_edit_save_changes),
            onClick = { dispatcher(AccountAction.UpdateAccount(selectedAccountState.updatedUser)) },
            enabled = saveChangesButtonEnabled,
        )
    }
}

/**
 * Shows the editable profile photo and dispatches uploads; photo state in the store is reset when
 * this leaves composition.
 */
@Composable
fun ProfilePicture(
    modifier: Modifier = Modifier,
) {
    val dispatcher = rememberDispatcher()
    val errorFormatter = rememberValidationErrorFormatter()

    val imageSource by selectState<AppState, String?> { accountState.updatedUser?.profilePhoto }
    val profilePhotoLoading by selectState<AppState, Boolean> { accountState.profilePhotoLoading }
    // The validation model drives the error state below; its first error is formatted into the
    // text shown on the component.
    val validationResult by selectState<AppState, ValidationModel> { accountState.profilePhotoValidationModel }

    val imageValidationErrorMessage = errorFormatter.formatFirstError(validationResult.validationErrorList)

    // remember is keyed on the formatted message, so a new message rebuilds the derived state;
    // derivedStateOf also reads the selected URL, loading flag and validation result, so changes
    // to those recompute it.
    val profileImageState by remember(imageValidationErrorMessage) {
        derivedStateOf {
            // Order matters: failed validation wins and keeps the current URL with the error text;
            // otherwise a blank URL while not loading is Empty, loading is Loading, and a
            // non-blank URL is Selected. For example, a valid URL while loading still gives
            // Loading.
            when {
                !validationResult.isValid -> ArtComponentState.Error(
                    artUrl = imageSource,
                    errorText = imageValidationErrorMessage,
                )
                imageSource.isNullOrBlank() && !profilePhotoLoading -> ArtComponentState.Empty
                profilePhotoLoading -> ArtComponentState.Loading
                // The non-null assertion is backed by the isNullOrBlank check in the same
                // condition.
                !imageSource.isNullOrBlank() && validationResult.isValid -> ArtComponentState.Selected(imageSource!!)
                else -> ArtComponentState.Empty
            }
        }
    }

    // Clicking passes the component's value straight into UploadProfilePicture; the result comes
    // back through profilePhoto and profilePhotoLoading.
    ArtComponent(
        modifier = modifier,
        state = profileImageState,
        onClick = { dispatcher(AccountAction.UploadProfilePicture(it)) },
    )

    // Clears the profile picture state when the screen leaves composition
    DisposableEffect(Unit) {
        onDispose { dispatcher(AccountAction.ResetProfilePicture) }
    }
}

/**
 * Static header with a bold title and a muted caption separated by 4dp; it reads no store state.
 */
@Composable
fun UserProfileHeader(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(id = R.string.account_user_profile_lbl_title),
            fontWeight = FontWeight.Bold,
            style = appTypography().h4,
        )

        Spacer(modifier = Modifier.height(4.dp))

        Text(
            text = stringResource(id = R.string.account_user_profile_lbl_message),
            color = MixTapeColors.onSurfaceMuted2,
            style = appTypography().caption,
        )
    }
}
