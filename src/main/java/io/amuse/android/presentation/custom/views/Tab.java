/*
 * Lists five tabs, each pairing a fragment class's simple name with a menu item resource id.
 * getEntries returns the constants as one list in declaration order.
 */
package io.amuse.android.presentation.custom.views;

import io.amuse.android.R;
import io.amuse.android.presentation.screens.navigation.tabs.artisless.ArtistNotCreatedFragment;
import io.amuse.android.presentation.screens.navigation.tabs.artist.ArtistFragment;
import io.amuse.android.presentation.screens.navigation.tabs.insight.InsightsFragment;
import io.amuse.android.presentation.screens.navigation.tabs.releases.ReleasesFragment;
import io.amuse.android.presentation.screens.navigation.tabs.upgrade.UpgradeFragment;

import java.util.Objects;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Tab {
  /**
   * Names are read with getSimpleName when the enum loads; for example, RELEASES holds
   * "ReleasesFragment" with R.id.navigation_music. requireNonNull throws with its message only if
   * a name is null.
   */
  ARTISTLESS(Objects.requireNonNull(ArtistNotCreatedFragment.class.getSimpleName(), "getSimpleName(...) must not be null"), R.id.navigation_artistless),
  RELEASES(Objects.requireNonNull(ReleasesFragment.class.getSimpleName(), "getSimpleName(...) must not be null"), R.id.navigation_music),
  INSIGHTS(Objects.requireNonNull(InsightsFragment.class.getSimpleName(), "getSimpleName(...) must not be null"), R.id.navigation_streams),
  UPGRADE(Objects.requireNonNull(UpgradeFragment.class.getSimpleName(), "getSimpleName(...) must not be null"), R.id.navigation_upgrade),
  ARTIST(Objects.requireNonNull(ArtistFragment.class.getSimpleName(), "getSimpleName(...) must not be null"), R.id.navigation_artist);

  /**
   * Built once from values() in declaration order, so ARTISTLESS is index 0 and ARTIST index 4.
   * getEntries returns this same list each time, unlike values(), which returns a new array on
   * each call.
   */
  private static final EnumEntries<Tab> $ENTRIES = EnumEntriesKt.enumEntries(values());
  @org.jetbrains.annotations.NotNull()
  private final java.lang.String fragmentClassName;
  /**
   * Menu resource id for the tab. INSIGHTS uses R.id.navigation_streams and RELEASES uses
   * R.id.navigation_music.
   */
  private final int menuItemId;
  
  Tab(@org.jetbrains.annotations.NotNull()
  java.lang.String fragmentClassName, int menuItemId) {
    this.fragmentClassName = fragmentClassName;
    this.menuItemId = menuItemId;
  }
  
  @org.jetbrains.annotations.NotNull()
  public static EnumEntries<Tab> getEntries() {
    return $ENTRIES;
  }
  
  public final int getMenuItemId() {
    return menuItemId;
  }
  
  public final java.lang.String getFragmentClassName() {
    return fragmentClassName;
  }
}
