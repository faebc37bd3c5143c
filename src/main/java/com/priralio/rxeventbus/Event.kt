/*
 * Declares an empty abstract base type for events, adding no members.
 */
package com.priralio.rxeventbus

abstract class Event
