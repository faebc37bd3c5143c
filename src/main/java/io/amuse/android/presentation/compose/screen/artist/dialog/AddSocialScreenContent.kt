/*
 * Renders a form for editing one social link's URL: an explanatory message, a URL text field and a
 * save button. It keeps no state of its own. Each edit goes out through onSocialUpdate as a copy
 * of social, and the field shows only what the caller passes back in social. The optional
 * validationModel drives the field's error state and supporting text and gates the save button.
 * Saving passes the current social to onApplyClick, from either the button or the keyboard's Done
 * action.
 */
package io.amuse.android.presentation.compose.screen.artist.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import io.amuse.android.presentation.compose.screen.artist.getSocialHint
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import io.amuse.android.R
import io.amuse.android.core.data.models.ValidationModel
import io.amuse.android.domain.model.artist.Social
import io.amuse.android.presentation.compose.component.button.AmuseButtonM3
import io.amuse.android.presentation.compose.validation.ValidationErrorFormatter

/**
 * Implements the composable function type taking PaddingValues, so an instance can be passed
 * wherever such a content lambda is expected.
 */
class AddSocialScreenContent(
    private val social: Social,
    private val validationModel: ValidationModel?,
    private val errorFormatter: ValidationErrorFormatter,
    private val onApplyClick: (Social) -> Unit,
    private val isLoading: Boolean,
    private val onSocialUpdate: (Social) -> Unit,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(contentPadding: PaddingValues) {
        Column(
            modifier = Modifier.padding(contentPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.artist_add_social_lbl_message),
                modifier =
                    Modifier
                        .padding(16.dp)
                        .fillMaxWidth(),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
            // A social without a URL shows an empty field rather than failing.
            val url = social.url.orEmpty()
            // The change handler is remembered per onSocialUpdate and social pair, so it is
            // rebuilt whenever the caller supplies a new social.
            OutlinedTextField(
                value = url,
                onValueChange =
                    remember(onSocialUpdate, social) {
                        {
                                // Only the URL is replaced in the copy; every other property of
                                // the current social is carried over unchanged.
                                url ->
                            onSocialUpdate(
                                social.copy(url = url),
                            )
                        }
                    },
                modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
                enabled = !isLoading,
                placeholder = { Text(getSocialHint(social)) },
                supportingText = errorFormatter.addSupportingTextOnError(validationModel?.validationErrorList),
                isError = validationModel?.isValid?.not() ?: false,
                keyboardOptions =
                    KeyboardOptions(
                        keyboardType = KeyboardType.Uri,
                        imeAction = ImeAction.Done,
                    ),
                keyboardActions =
                    KeyboardActions(
                        onDone =
                            remember(onApplyClick, social) {
                                {
                                    // Done submits the social as last passed in by the caller, the
                                    // same value the save button sends.
                                    onApplyClick(social)
                                }
                            },
                    ),
                singleLine = false,
            )
            // The weighted spacer takes up the Column's remaining height, pushing the button to
            // the bottom.
            Spacer(modifier = Modifier.weight(1f))
            // The elvis binds tighter than &&, so this reads as (isValid ?: false) && !isLoading.
            // For example, a null validationModel gives false, and a valid model while loading
            // also gives false.
            val enable = validationModel?.isValid ?: false && isLoading.not()
            AmuseButtonM3(
                text = stringResource(R.string.artist_add_social_btn_save),
                enabled = enable,
                isLoading = isLoading,
                onClick =
                    remember(onApplyClick, social) {
                        {
                            // This captures the same social as the Done action, so both ways of
                            // saving submit identical data.
                            onApplyClick(social)
                        }
                    },
                modifier =
                    Modifier
                        .padding(bottom = 24.dp)
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth(),
            )
        }
    }
}
