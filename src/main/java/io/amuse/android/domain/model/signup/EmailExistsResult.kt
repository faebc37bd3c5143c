package io.amuse.android.domain.model.signup

/**
 * Whether an email address already belongs to an account.
 */
enum class EmailExistsResult {
    EMAIL_EXISTS,
    EMAIL_UNIQUE,
}
