package io.amuse.android.util.rx

/**
 * Base of the app's events on RxEventBus: the bus delivers by type (ofType), so a subscriber to
 * BaseRxBusEvent receives every app event and a subscriber to a subclass only that kind.
 */
abstract class BaseRxBusEvent
