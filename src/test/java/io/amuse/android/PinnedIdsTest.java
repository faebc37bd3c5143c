package io.amuse.android;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Code that uses resource ids as number literals relies on res/values/public.xml giving these
 * resources exactly those values: one id per resource type that running code reads.
 */
public class PinnedIdsTest {

    @Test
    public void pinnedIdsHaveTheValuesTheCodeUses() {
        // presentation/custom/views/StreamCountriesView inflates 2131558506
        assertEquals(2131558506, R.layout.merge_card_stream_countries_view);
        // ActivityTrackStreamsBindingImpl looks up the toolbar as 2131363139
        assertEquals(2131363139, R.id.toolbar);
        // presentation/custom/views/CountryItemBinder formats the upward change with 2131952380
        assertEquals(2131952380, R.string.arrow_percentage_change_up);
        // presentation/screens/upsell/UpsellPromoSubscriptionViewHolder tints with 2131099687
        assertEquals(2131099687, R.color.amuse_yellow);
        // the stream lists' dividers: margin 2131165489, drawable 2131231164
        assertEquals(2131165489, R.dimen.list_small);
        assertEquals(2131231164, R.drawable.divider);
    }
}
