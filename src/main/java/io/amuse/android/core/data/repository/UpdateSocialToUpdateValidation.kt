package io.amuse.android.core.data.repository

import io.amuse.android.domain.model.artist.Social
import io.amuse.android.domain.redux.artist.ArtistAction

private suspend fun ArtistRepository.updateSocialToUpdateValidation(social: Social?) {
        // A null social, null URL or blank URL clears the validation model instead of recording an
        // invalid result. Only a non-blank URL is checked.
        if (social?.url?.isNotBlank() == true) {
            dispatchWrapper.dispatchOnMain(
                ArtistAction.SetSocialToUpdateValidationModel(
                    validationManager.validator.isSocialUrlValid(social),
                ),
            )
        } else {
            dispatchWrapper.dispatchOnMain(ArtistAction.SetSocialToUpdateValidationModel(null))
        }
    }
