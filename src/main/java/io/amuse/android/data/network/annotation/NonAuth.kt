package io.amuse.android.data.network.annotation

/**
 * Marks a Retrofit method whose 401 responses are handed back as they are: TokenRefreshAuthenticator
 * reads it from the request's Invocation tag and then neither refreshes the cookies nor retries.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class NonAuth
