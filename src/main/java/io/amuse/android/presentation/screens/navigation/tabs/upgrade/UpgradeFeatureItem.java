/*
 * Immutable value holding three Android resource ids for one upgrade feature: an image, a title
 * and a description. Two items are equal exactly when all three ids match.
 */
package io.amuse.android.presentation.screens.navigation.tabs.upgrade;

public final class UpgradeFeatureItem {
  private final int imageResId;

  private final int titleResId;

  private final int descriptionResId;

  public UpgradeFeatureItem(int imageResId, int titleResId, int descriptionResId) {
    this.imageResId = imageResId;
    this.titleResId = titleResId;
    this.descriptionResId = descriptionResId;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    // instanceof is false for null, so equals(null) returns false here.
    if (!(other instanceof UpgradeFeatureItem)) {
      return false;
    }
    UpgradeFeatureItem that = (UpgradeFeatureItem) other;
    if (this.imageResId != that.imageResId) {
      return false;
    }
    if (this.titleResId != that.titleResId) {
      return false;
    }
    if (this.descriptionResId != that.descriptionResId) {
      return false;
    }
    return true;
  }

  public final int getDescriptionResId() {
    return this.descriptionResId;
  }

  public final int getImageResId() {
    return this.imageResId;
  }

  public final int getTitleResId() {
    return this.titleResId;
  }

  @Override
  public int hashCode() {
    // Folds the ids as (image*31 + title)*31 + description; for example ids 1, 2, 3 give
    // (31+2)*31+3 = 1023+3 = 1026. Int overflow wraps around without error, and because equals
    // compares the same three fields, equal items always hash the same.
    return (imageResId * 31 + titleResId) * 31 + descriptionResId;
  }

  @Override
  public String toString() {
    return ("UpgradeFeatureItem(imageResId=" + imageResId + ", titleResId=" + titleResId
        + ", descriptionResId=" + descriptionResId + ")");
  }
}
