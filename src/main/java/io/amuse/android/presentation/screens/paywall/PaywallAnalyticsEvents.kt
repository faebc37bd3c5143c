/*
 * Maps a paywall Feature to the string tags used for conversion and impression analytics events.
 * Both functions handle the same twelve features. Any other Feature throws NotImplementedError at
 * runtime, so a new feature needs a branch in each function.
 */
package io.amuse.android.presentation.screens.paywall

import io.amuse.android.presentation.screens.paywall.upgrade.Feature

/**
 * For example, Feature.TEAMS gives "addmember" here and "imp_addmember" from the impression
 * function.
 */
fun getPaywallConversionTag(feature: Feature) = when (feature) {
    Feature.COMMISSION_FEE_SPLITS -> "commissionfreesplits"
    Feature.MULTIPLE_ARTISTS -> "createartist"
    Feature.MULTIPLE_RELEASES -> "unlimitedreleases"
    Feature.MULTIPLE_ARTISTS_RELEASES -> "releasefmoreartist"
    Feature.CUSTOM_LABEL -> "customiselabel"
    Feature.CUSTOM_RELEASE_DATE -> "setreleasedate"
    Feature.ALL_STORES -> "morestores"
    Feature.YOUTUBE_MONETIZE -> "ytid"
    Feature.TEAMS -> "addmember"
    Feature.PRE_SAVE -> "presave"
    Feature.ASAP -> "asap"
    Feature.PRO_TAB -> "protab"
    else -> throw NotImplementedError("No tag for specified feature: $feature")
}

fun getPaywallImpressionTag(feature: Feature) = when (feature) {
    // This is the only impression tag whose base differs from its conversion tag, which is
    // "commissionfreesplits".
    Feature.COMMISSION_FEE_SPLITS -> "imp_rbaddsplit"
    Feature.MULTIPLE_ARTISTS -> "imp_createartist"
    Feature.MULTIPLE_RELEASES -> "imp_unlimitedreleases"
    Feature.MULTIPLE_ARTISTS_RELEASES -> "imp_releasefmoreartist"
    Feature.CUSTOM_LABEL -> "imp_customiselabel"
    Feature.CUSTOM_RELEASE_DATE -> "imp_setreleasedate"
    Feature.ALL_STORES -> "imp_morestores"
    Feature.YOUTUBE_MONETIZE -> "imp_ytid"
    Feature.TEAMS -> "imp_addmember"
    Feature.PRE_SAVE -> "imp_presave"
    Feature.ASAP -> "imp_asap"
    // PRO_TAB has no imp_ prefix, so its impression tag and conversion tag are the same string.
    Feature.PRO_TAB -> "protab"
    else -> throw NotImplementedError("No tag for specified feature: $feature")
}
