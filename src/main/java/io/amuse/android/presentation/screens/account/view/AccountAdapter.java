package io.amuse.android.presentation.screens.account.view;

import io.amuse.android.presentation.screens.account.view.items.AccountItemKey;
import io.amuse.android.util.databinding.mappedadapter.MappedMultiTypeDataBoundAdapter;

import kotlin.NoWhenBranchMatchedException;

/**
 * List adapter ordered by the account item key comparator.
 */
public final class AccountAdapter extends MappedMultiTypeDataBoundAdapter {
  public AccountAdapter() {
    super((java.util.Comparator) AccountItemKey.Companion.getComparator());
  }

  /**
   * Always throws; no position yields a layout id.
   */
  @Override
  public int getItemLayoutId(int position) {
    // No item type maps to a layout: a present item fails its cast, a missing one matches no branch
    Object item = getItem(position);
    if (item != null) {
      throw new ClassCastException();
    }
    throw new NoWhenBranchMatchedException();
  }
}
