package io.amuse.android.core.data.repository.googleplaybilling

/**
 * Thrown when acknowledging a purchase fails.
 */
class PurchaseAcknowledgeFailure(message: String) : RuntimeException(message)
