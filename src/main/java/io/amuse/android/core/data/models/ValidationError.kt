package io.amuse.android.core.data.models

import kotlinx.serialization.Serializable

// Sealed hierarchy of validation errors, each identified by its error key.
@Serializable
sealed class ValidationError(private val errorKey: String) {

}
