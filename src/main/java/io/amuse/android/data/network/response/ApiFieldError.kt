/*
 * Maps API field-error keys to enum constants so that a server error can be tied to a form field.
 */
package io.amuse.android.data.network.response

enum class ApiFieldError(var key: String) {
    FIRST_NAME("first_name"),
    LAST_NAME("last_name"),
    EMAIL("email"),
    COUNTRY("country"),
    PHONE("phone"),
    SMS_CODE("sms_code"),
    ARTIST_SPOTIFY_ID_EXISTS("spotify_id"),
    DETAIL("details"),
    PASSWORD("password"),
    GOVERNMENT_ID("governmentId"),
    MIDDLE_NAME("middleName"),
    DATE_OF_BIRTH("dateOfBirth"),
    POSTAL_CODE("postalCode"),
    ROYALTY_ADVANCE_OFFER("royalty_advance_offer_id"),
    STATE_PROVINCE("state_province"),
    CITY("city");

    companion object {
        /**
         * The match is exact and case-sensitive, so "first_name" finds FIRST_NAME but "firstName"
         * does not. first throws NoSuchElementException when no key matches. DETAIL answers to
         * "details".
         */
        fun getByField(field: String): ApiFieldError =
            values().first { it.key == field }
    }
}
