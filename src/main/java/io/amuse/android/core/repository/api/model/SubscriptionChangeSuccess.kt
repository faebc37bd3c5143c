/*
 * An empty event subclass with no fields, used only as a signal on the event bus.
 */
package io.amuse.android.core.repository.api.model

import com.priralio.rxeventbus.Event

class SubscriptionChangeSuccess: Event()
