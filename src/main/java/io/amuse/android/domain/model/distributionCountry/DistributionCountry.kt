/*
 * One country with its codes, name and whether it is picked; Parcelize and Serializable let
 * Android bundles and kotlinx.serialization carry it.
 */
package io.amuse.android.domain.model.distributionCountry

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class DistributionCountry(
    val code: String,
    val name: String,
    val regionCode: String,
    val dialCode: Int,
    val isPicked: Boolean,
) : Parcelable
