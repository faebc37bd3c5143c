/*
 * Lists argument keys whose string value equals each constant's own name, read through getValue,
 * and getEntries hands out a Kotlin EnumEntries list that is built once from values() when the
 * class loads and shared by every call.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RBArgs {
   TRACK_ID("TRACK_ID"),
   TRACK_INDEX("TRACK_INDEX"),
   ARTIST_INDEX("ARTIST_INDEX"),
   CONTRIBUTOR_INDEX("CONTRIBUTOR_INDEX"),
   DIALOG_MESSAGE("DIALOG_MESSAGE"),
   DIALOG_HEADER("DIALOG_HEADER"),
   RELEASE_ID("RELEASE_ID"),
   TRACK_VERSION_NAME("TRACK_VERSION_NAME");

   private static final EnumEntries<RBArgs> $ENTRIES = EnumEntriesKt.enumEntries(values());
   private final String value;

   private RBArgs(final String value) {
      this.value = value;
   }

   public final String getValue() {
      return this.value;
   }

   public static EnumEntries<RBArgs> getEntries() {
      return $ENTRIES;
   }
}
