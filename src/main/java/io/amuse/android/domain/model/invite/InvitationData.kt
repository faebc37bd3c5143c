/*
 * Carries an invite token with its deeplink type and an optional artist name.
 */
package io.amuse.android.domain.model.invite

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Only artistName has a default, so token and type must always be given.
 */
@Serializable
@Parcelize
data class InvitationData(
    var token: String,
    var artistName: String? = null,
    var type: InvitesDeeplinkType,
) : Parcelable
