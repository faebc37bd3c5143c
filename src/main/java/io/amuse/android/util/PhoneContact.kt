package io.amuse.android.util

/**
 * A phone contact with its phone numbers and emails,
 * and the selected index in each list.
 */
data class PhoneContact(
    private val id: String?,
    val name: String?,
    val phones: List<String>,
    val emails: List<String>,
    var selectedIndexPhones: Int = 0,
    var selectedIndexEmails: Int = 0
)
