/*
 * Picks the row layout for each item of a multi-type data-bound list. Only artist profile list
 * items are supported.
 */
package io.amuse.android.presentation.screens.navigation.tabs.artist.adapter;

import io.amuse.android.R;
import io.amuse.android.presentation.screens.navigation.tabs.artist.items.ArtistProfileListItem;
import io.amuse.android.util.databinding.MultiTypeDataBoundAdapter;

import kotlin.NotImplementedError;

public final class ArtistAdapter extends MultiTypeDataBoundAdapter {
  @Override
  public int getItemLayoutId(int position) {
    Object item = this.getItem(position);
    if (item instanceof ArtistProfileListItem) {
      return R.layout.artist_profile_list_item;
    } else {
      // Any other item, null included, raises Kotlin's NotImplementedError; for example, a null
      // item gives the message "Item null not implemented".
      throw new NotImplementedError("Item " + item + " not implemented");
    }
  }
}
