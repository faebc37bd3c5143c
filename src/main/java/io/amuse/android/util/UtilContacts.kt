/*
 * Reads one contact from a content URI, then gets its phone numbers and email addresses by
 * querying the phone and email tables with that contact's ID. Each row of the contact cursor
 * overwrites id and name, while phones and emails keep growing. So a URI that matches several rows
 * yields the last row's identity with every row's numbers and addresses. Any exception is printed,
 * and whatever was gathered before it is still used for the result.
 */
package io.amuse.android.util

import android.content.ContentResolver
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds
import timber.log.Timber

object UtilContacts {

    fun getPhoneContactFromUri(contentResolver: ContentResolver, contactUri: Uri): PhoneContact? {
        val emails = arrayListOf<String>()
        val phones = arrayListOf<String>()
        var id: String? = null
        var name: String? = null
        try {
            val cursorContact = contentResolver.query(contactUri, null, null, null, null)
            cursorContact?.let {
                while (it.moveToNext()) {
                    id = it.getString(it.getColumnIndex(ContactsContract.Contacts._ID))
                    name =
                        it.getString(it.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
                    contentResolver.query(
                        CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        CommonDataKinds.Phone.CONTACT_ID + " = " + id,
                        null,
                        null
                    )?.let { cursorPhone ->
                        while (cursorPhone.moveToNext()) {
                            val phoneNumber =
                                cursorPhone.getString(cursorPhone.getColumnIndex(CommonDataKinds.Phone.NUMBER))
                            // Null or empty numbers are skipped, so a contact can come back with
                            // an empty phones list.
                            if (!phoneNumber.isNullOrEmpty()) {
                                phones.add(phoneNumber)
                            }
                        }
                        cursorPhone.close()
                    }
                    contentResolver.query(
                        CommonDataKinds.Email.CONTENT_URI,
                        null,
                        CommonDataKinds.Email.CONTACT_ID + " = " + id,
                        null,
                        null
                    )?.let { cursorEmail ->
                        while (cursorEmail.moveToNext()) {
                            val email =
                                cursorEmail.getString(cursorEmail.getColumnIndex(CommonDataKinds.Email.DATA))
                            if (!email.isNullOrEmpty()) {
                                emails.add(email)
                            }
                        }
                        cursorEmail.close()
                    }
                }
                it.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        Timber.d("name: $name, emails: $emails, phone: $phones")
        // A contact is returned only when both an ID and a display name were read; phones and
        // emails may still be empty.
        return if (!id.isNullOrEmpty() && !name.isNullOrEmpty()) {
            PhoneContact(id, name, phones, emails)
        } else null
    }
}
