/*
 * Event type with no payload; its class alone carries the signal.
 */
package io.amuse.android.core.repository.api.model

import com.priralio.rxeventbus.Event

class DataRefreshedOnSubscriptionChanged : Event()
