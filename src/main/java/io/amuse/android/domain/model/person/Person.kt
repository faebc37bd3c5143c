package io.amuse.android.domain.model.person

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Someone added by hand to a release's splits or contributors: a name and how to reach them.
 */
@Parcelize
data class Person(
    val name: String,
    val email: String? = null,
    val phone: String? = null,
) : Parcelable
