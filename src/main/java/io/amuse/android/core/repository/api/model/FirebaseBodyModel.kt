/*
 * Carries one Firebase token string under the property name firebase_token.
 */
package io.amuse.android.core.repository.api.model

class FirebaseBodyModel(val firebase_token: String)
