/*
 * Wraps a track's contributors as one list item that owns its own TrackContributorsAdapter. The
 * constructor keeps the list, creates the adapter with an empty list and the click callback, then
 * loads one TrackContributorItem per contributor into it, so getAdapter returns a filled adapter.
 * hasContributors lets callers decide whether the item has anything to show.
 */
package io.amuse.android.presentation.screens.navigation.tabs.releases.details.track.items.contributors;

import io.amuse.android.domain.model.track.contributor.Contributor;
import io.amuse.android.presentation.screens.navigation.tabs.artist.items.BaseArtistItem;
import io.amuse.android.presentation.screens.navigation.tabs.releases.details.track.TrackDetailsCallback;
import io.amuse.android.presentation.screens.navigation.tabs.releases.details.track.adapter.TrackContributorsAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class TrackContributorsListItem extends BaseArtistItem {
    private final List<? extends Contributor> contributors;
    private final TrackContributorsAdapter adapter;

    public TrackContributorsListItem(List<? extends Contributor> contributors, TrackDetailsCallback callback) {
        this.contributors = contributors;
        // The adapter must exist before loadItems runs, because loading adds straight into it.
        this.adapter = new TrackContributorsAdapter(new ArrayList<>(), callback);
        loadItems();
    }

    private void loadItems() {
        // A null contributor list skips loading entirely and leaves the adapter empty.
        if (contributors != null) {
            List<TrackContributorItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(contributors, 10));
            // Each contributor becomes exactly one item, so three contributors yield three items.
            for (Contributor contributor : contributors) {
                items.add(new TrackContributorItem(contributor));
            }

            // Items are added one at a time in the input order, so the adapter lists contributors
            // in the same order as the given list.
            for (TrackContributorItem item : items) {
                this.adapter.addItem(item);
            }
        }
    }

    public final TrackContributorsAdapter getAdapter() {
        return this.adapter;
    }

    public final boolean hasContributors() {
        // A null list and an empty list both count as having no contributors.
        return !(this.contributors == null || this.contributors.isEmpty());
    }
}
