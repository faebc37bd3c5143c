/*
 * Holds a person's required name with optional email and phone.
 */
package io.amuse.android.core.repository.api.model

data class PersonModel(val name: String, val email: String?, val phone: String?)
