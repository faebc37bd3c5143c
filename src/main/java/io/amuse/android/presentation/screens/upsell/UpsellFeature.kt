/*
 * Enumerates fifteen upsell feature keys, from SIGNUP to PRE_SAVE. The constants carry no fields
 * or methods.
 */
package io.amuse.android.presentation.screens.upsell

enum class UpsellFeature {
    SIGNUP,
    SIGNUP_REMINDER,
    PRO_TAB,
    COMMISSION_FEE_SPLITS,
    CREATE_ARTIST,
    MULTIPLE_RELEASES,
    CREATE_RELEASE,
    CUSTOM_LABEL,
    PURPOSED_RELEASE_DATE,
    TIKTOK_START_TIME,
    ALL_STORES,
    YOUTUBE_MONETIZE,
    FAST_LANE,
    TEAMS,
    PRE_SAVE
}
