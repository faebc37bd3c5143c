/*
 * Declares an empty open class for subclasses to extend; it holds no state.
 */
package io.amuse.android.core.repository.api.model

open class Teammate
