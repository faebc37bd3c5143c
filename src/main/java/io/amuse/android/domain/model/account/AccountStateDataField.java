/*
 * Enumerates the account fields held in account state, from the chosen Spotify artist through
 * name, login, country, phone and consent flags.
 */
package io.amuse.android.domain.model.account;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AccountStateDataField {
    SELECTED_SPOTIFY_ARTIST,
    SELECTED_SPOTIFY_ARTIST_NAME,
    PROFILE_PHOTO,
    FIRST_NAME,
    LAST_NAME,
    EMAIL,
    PASSWORD,
    COUNTRY,
    COUNTRY_ISO_CODE,
    PHONE_COUNTRY_ISO_CODE,
    PHONE_FLAG_EMOJI,
    PHONE_COUNTRY_DIALING_CODE,
    FORMATTED_PHONE_NUMBER,
    DATA_PHONE_NUMBER,
    IS_VALID_PHONE_NUMBER,
    AGE_CONFIRMED,
    NEWS_LETTER_ENABLED,
    UPGRADE_SHOWN;

    /**
     * Built once from values(), so it lists constants in declaration order.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
