/*
 * Declares an empty DelaySingleUseCase class with no members.
 */
package io.amuse.android.domain.interactors

class DelaySingleUseCase
