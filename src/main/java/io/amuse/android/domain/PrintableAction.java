/*
 * Marker interface with no members that narrows BaseAction to a printable subtype.
 */
package io.amuse.android.domain;

public interface PrintableAction extends BaseAction {
}
