/*
 * Data-binding observable holding one date-time string fixed at construction; because it never
 * changes, no property-change notification is ever raised.
 */
package io.amuse.android.presentation.screens.wallet.view.items;

import androidx.databinding.BaseObservable;

public final class LastUpdateItem extends BaseObservable {
  private final String dateTime;

  /**
   * The value is stored exactly as given, with no null or format check.
   */
  public LastUpdateItem(String dateTime) {
    this.dateTime = dateTime;
  }

  public final String getDateTime() {
    return this.dateTime;
  }
}
