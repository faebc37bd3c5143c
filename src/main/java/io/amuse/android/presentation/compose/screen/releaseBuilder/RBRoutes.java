package io.amuse.android.presentation.compose.screen.releaseBuilder;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RBRoutes {
   RB_SPLASH("RB_SPLASH"),
   RB_SUBMITTED("RB_SUBMITTED"),
   RB_DRAFT_DIALOG("RB_DRAFT_DIALOG"),
   RB_DETAILS("RB_DETAILS"),
   RB_DETAILS_LANGUAGE("RB_DETAILS_LANGUAGE"),
   RB_DETAILS_GENRE("RB_DETAILS_GENRE"),
   /**
    * Several paths differ from their constant names, for example RB_TRACK maps to
    * RB_DETAILS_TRACK. Navigation must use getPath(), not name().
    */
   RB_TRACK("RB_DETAILS_TRACK"),
   RB_TRACK_LANGUAGE("RB_DETAILS_TRACK_LANGUAGE"),
   RB_TRACK_VERSION("RB_DETAILS_TRACK_VERSION"),
   RB_TRACK_LYRICS_LANGUAGE("RB_TRACK_LYRICS_LANGUAGE"),
   RB_TRACK_RECORDING_YEAR("RB_DETAILS_TRACK_RECORDING_YEAR"),
   /**
    * This path has no DETAILS segment, unlike its sibling RB_TRACK_RECORDING_YEAR.
    */
   RB_TRACK_REMASTERING_YEAR("RB_TRACK_REMASTERING_YEAR"),
   RB_TRACK_ISRC("RB_DETAILS_TRACK_ISRC"),
   RB_TRACK_TIKTOK("RB_DETAILS_TRACK_TIKTOK"),
   RB_TRACK_ADD_ARTIST("RB_DETAILS_TRACK_ADD_ARTIST"),
   RB_TRACK_ADD_WRITER("RB_DETAILS_TRACK_WRITER"),
   RB_TRACK_ADD_CONTRIBUTOR("RB_DETAILS_TRACK_ADD_CONTRIBUTOR"),
   SPOTIFY_ARTIST_PICKER("SPOTIFY_ARTIST_PICKER"),
   RB_SPLITS("RB_SPLITS"),
   RB_SPLITS_ADD_SPLIT_ARTIST("RB_SPLITS_ADD_SPLIT_ARTIST"),
   RB_DISTRIBUTION("RB_DISTRIBUTION"),
   RELEASE_TIMING("RELEASE_TIMING"),
   RB_DISTRIBUTION_STORES("RB_DISTRIBUTION_STORES"),
   RB_DISTRIBUTION_COUNTRIES("RB_DISTRIBUTION_COUNTRIES"),
   RB_DISTRIBUTION_DATE_PICKER("RB_DISTRIBUTION_DATE_PICKER"),
   RB_DISTRIBUTION_ORIGINAL_DATE_PICKER("RB_DISTRIBUTION_ORIGINAL_DATE_PICKER"),
   RB_DIALOG_MESSAGE("RB_DIALOG_MESSAGE"),
   RB_DIALOG_MESSAGE_HEADER("RB_DIALOG_MESSAGE_HEADER"),
   SUMMARY_SCREEN("SUMMARY_SCREEN"),
   TERMINAL_DIALOG("TERMINAL_DIALOG"),
   TERMINAL_DIALOG_M3("TERMINAL_DIALOG_M3");

   private static final EnumEntries<RBRoutes> $ENTRIES = EnumEntriesKt.enumEntries(values());
   /**
    * Paths must stay unique across constants, or two routes would resolve to the same destination.
    */
   private final String path;

   private RBRoutes(final String path) {
      this.path = path;
   }

   public final String getPath() {
      return this.path;
   }

   public static EnumEntries<RBRoutes> getEntries() {
      return $ENTRIES;
   }
}
