/*
 * Maps ItemUpsell constants to analytics tag strings, one for conversions and one for impressions.
 * A table in WhenMappings turns an enum ordinal into a case number from 1 to 10, and both tag
 * methods switch on that same number. A null argument, or a constant missing from the table, gives
 * "protab".
 */
package io.amuse.android.domain.utils;

import io.amuse.android.domain.redux.subscription.ItemUpsell;

public abstract class SubscritpionAnalyticsEventsKt {

    /**
     * Initialised the first time a non-null ItemUpsell is looked up; after that each lookup is one
     * array read.
     */
    public abstract static class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            // Sized to the number of ItemUpsell constants, so every ordinal is a valid index;
            // slots never assigned stay 0, which no case label matches.
            int[] ordinalToCase = new int[ItemUpsell.values().length];
            // Each assignment has its own try, so if the ItemUpsell loaded at run time lacks that
            // constant, NoSuchFieldError skips only that entry and the rest of the table still
            // fills.
            try {
                ordinalToCase[ItemUpsell.Unlimited_Releases.ordinal()] = 1;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                ordinalToCase[ItemUpsell.Add_Multiple_Artists.ordinal()] = 2;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                ordinalToCase[ItemUpsell.Set_up_your_own_label.ordinal()] = 3;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                ordinalToCase[ItemUpsell.Pick_your_release_date.ordinal()] = 4;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                ordinalToCase[ItemUpsell.Your_music_in_more_places.ordinal()] = 5;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                ordinalToCase[ItemUpsell.Monetize_on_Content_ID.ordinal()] = 6;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                ordinalToCase[ItemUpsell.Invite_your_whole_team.ordinal()] = 7;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                ordinalToCase[ItemUpsell.PRE_SAVE.ordinal()] = 8;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                ordinalToCase[ItemUpsell.ASAP.ordinal()] = 9;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                ordinalToCase[ItemUpsell.No_service_fee_on_splits.ordinal()] = 10;
            } catch (NoSuchFieldError ignored) {
            }
            $EnumSwitchMapping$0 = ordinalToCase;
        }
    }

    /**
     * Example: Monetize_on_Content_ID has table value 6, so this returns "ytid"; a constant left
     * at 0 returns "protab".
     */
    public static final String getUpsellConversionTag(ItemUpsell itemUpsell) {
        // Null becomes -1 before any ordinal is read, which lands in default.
        switch (itemUpsell == null ? -1 : WhenMappings.$EnumSwitchMapping$0[itemUpsell.ordinal()]) {
            case 1:
                return "unlimitedreleases";
            case 2:
                return "createartist";
            case 3:
                return "customiselabel";
            case 4:
                return "setreleasedate";
            case 5:
                return "morestores";
            case 6:
                return "ytid";
            case 7:
                return "addmember";
            case 8:
                return "presave";
            case 9:
                return "asap";
            case 10:
                return "commissionfreesplits";
            default:
                return "protab";
        }
    }

    /**
     * Uses the same case numbers; PRE_SAVE maps to 8 and returns "imp_presave", while null still
     * gives unprefixed "protab".
     */
    public static final String getUpsellImpressionTag(ItemUpsell itemUpsell) {
        switch (itemUpsell == null ? -1 : WhenMappings.$EnumSwitchMapping$0[itemUpsell.ordinal()]) {
            case 1:
                return "imp_unlimitedreleases";
            case 2:
                return "imp_createartist";
            case 3:
                return "imp_customiselabel";
            case 4:
                return "imp_setreleasedate";
            case 5:
                return "imp_morestores";
            case 6:
                return "imp_ytid";
            case 7:
                return "imp_addmember";
            case 8:
                return "imp_presave";
            case 9:
                return "imp_asap";
            case 10:
                return "imp_rbaddsplit";
            default:
                return "protab";
        }
    }
}
