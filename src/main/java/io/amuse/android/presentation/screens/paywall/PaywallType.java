/*
 * Lists three paywall kinds. getEntries returns a list of the constants in declaration order,
 * built once from values() in the static initializer.
 */
package io.amuse.android.presentation.screens.paywall;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PaywallType {
  SIGNUP,
  ACCOUNT,
  NONE;

  private static final EnumEntries<PaywallType> $ENTRIES;

  public static EnumEntries<PaywallType> getEntries() {
    return $ENTRIES;
  }

  static {
    PaywallType[] allValues = values();
    $ENTRIES = EnumEntriesKt.enumEntries(allValues);
  }
}
