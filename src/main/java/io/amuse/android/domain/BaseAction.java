/*
 * Marker interface with no members, used as a common action type.
 */
package io.amuse.android.domain;

public interface BaseAction {
}
