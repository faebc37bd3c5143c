/*
 * Maps each wallet list item to a layout by its type, with one layout for locked-payee items and
 * one for missing-details items; removeAll empties the list returned by getItems and redraws every
 * row.
 */
package io.amuse.android.presentation.screens.wallet.view;

import io.amuse.android.R;
import io.amuse.android.presentation.screens.wallet.view.items.PayeeLockedItem;
import io.amuse.android.presentation.screens.wallet.view.items.PayeeMissingDetailsItem;
import io.amuse.android.util.databinding.MultiTypeDataBoundAdapter;

import kotlin.NotImplementedError;

public final class WalletAdapter extends MultiTypeDataBoundAdapter {
	public void removeAll() {
		getItems().clear();
		notifyDataSetChanged();
	}

	@Override
	public int getItemLayoutId(int position) {
		Object item = getItem(position);

		if (item instanceof PayeeLockedItem) {
			return R.layout.wallet_payee_locked_item;
		}

		if (item instanceof PayeeMissingDetailsItem) {
			return R.layout.wallet_payee_missing_details_item;
		}

		// Any other item type fails here with an error, so a new item class also needs its own
		// branch above.
		throw new NotImplementedError("Item " + item + " not implemented");
	}
}
