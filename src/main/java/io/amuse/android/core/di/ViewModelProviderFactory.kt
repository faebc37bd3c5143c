package io.amuse.android.core.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

/**
 * Any failure from a provider, checked or not, reaches the caller as a RuntimeException with the
 * original as its cause.
 */
class ViewModelProviderFactory(private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Use the provider registered for the exact class, otherwise the first one whose class is assignable to it
        val creator = creators[modelClass] ?: creators.entries.firstOrNull {
            modelClass.isAssignableFrom(it.key)
        }?.value

        if (creator != null) {
            try {
                @Suppress("UNCHECKED_CAST")
                return creator.get() as T
            } catch (r: Throwable) {
                throw RuntimeException(r)
            }
        } else {
            // Reached when no registered key equals modelClass or is a subtype of it.
            throw IllegalArgumentException("Unknown model class $modelClass !")
        }
    }
}
