package io.amuse.android.core.data.repository.googleplaybilling

/**
 * Where a subscription refresh stands: nothing asked yet, asked, waiting for the backend, or done.
 */
enum class SubscriptionRefreshHolder {
    INIT,
    REFRESHING,
    WAITING,
    DONE,
}
