/*
 * Unchecked exception carrying a message for a user that cannot be found.
 */
package io.amuse.android.exception

class UserNotFoundException(message: String) : RuntimeException(message)
