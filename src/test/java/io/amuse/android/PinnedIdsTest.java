package io.amuse.android;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The decompiled code held resource ids as number literals; res/values/public.xml gives these
 * resources exactly those values, so R keeps them: one id per resource type that running code
 * reads.
 */
public class PinnedIdsTest {

    @Test
    public void pinnedIdsHaveTheValuesTheCodeUses() {
        // presentation/custom/views/StreamCountriesView inflated 2131558506
        assertEquals(2131558506, R.layout.merge_card_stream_countries_view);
        // ActivityTrackStreamsBindingImpl looked up the toolbar as 2131363139
        assertEquals(2131363139, R.id.toolbar);
        // presentation/custom/views/CountryItemBinder formatted the upward change with 2131952380
        assertEquals(2131952380, R.string.arrow_percentage_change_up);
        // presentation/screens/upsell/UpsellPromoSubscriptionViewHolder tinted with 2131099687
        assertEquals(2131099687, R.color.amuse_yellow);
        // the stream lists' dividers: margin 2131165489, drawable 2131231164
        assertEquals(2131165489, R.dimen.list_small);
        assertEquals(2131231164, R.drawable.divider);
    }
}
