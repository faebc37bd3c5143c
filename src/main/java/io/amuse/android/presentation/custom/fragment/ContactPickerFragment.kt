/*
 * Lets the user pick a device contact and, when it has several phones or emails, choose one of
 * each in a bottom sheet. The caller invokes startPickerIntent first. It either launches the
 * system contact picker or asks for READ_CONTACTS and records that request in permissionRequested.
 * The caller must then forward permission results to onRequestPermissionsResult, which launches
 * the picker after a grant. It must also forward activity results to onActivityResult, which loads
 * the contact through UtilContacts. That method either passes the contact straight to the Listener
 * or opens this sheet, whose confirm button writes the chosen indices onto the contact before
 * calling the Listener.
 */
package io.amuse.android.presentation.custom.fragment

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import io.amuse.android.R
import io.amuse.android.databinding.CustomViewPhoneContactBinding
import io.amuse.android.util.PhoneContact
import io.amuse.android.util.UtilContacts

/**
 * Bottom sheet that lists one contact's phones and emails as single-choice lists; it is only
 * created and shown from onActivityResult in the companion.
 */
class ContactPickerFragment : BottomSheetDialogFragment() {

    private lateinit var binding: CustomViewPhoneContactBinding
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>
    /**
     * Assigned only by onActivityResult in the companion and cleared in onDetach; while null,
     * confirming just hides the sheet.
     */
    private var listener: Listener? = null
    /**
     * Set through setContact before showing, or restored from saved state in onCreate; if null,
     * the lists stay empty.
     */
    private var contact: PhoneContact? = null

    /**
     * onPhoneContactPicked gets the contact with selectedIndexPhones and selectedIndexEmails set
     * when it comes from the sheet, but unchanged when no choice was needed;
     * onShowPhoneContactDetailsPicker is called right after the sheet is shown.
     */
    interface Listener {
        fun onPhoneContactPicked(contact: PhoneContact)
        fun onShowPhoneContactDetailsPicker(
            fragment: ContactPickerFragment,
            contact: PhoneContact,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // theme resolves to the getTheme override below.
        setStyle(STYLE_NO_TITLE, theme)
        // Reads back the JSON saved in onSaveInstanceState before onViewCreated fills the lists.
        if (savedInstanceState?.containsKey("contact") == true) {
            contact = savedInstanceState.getString("contact")?.let {
                Gson().fromJson(it, PhoneContact::class.java)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CustomViewPhoneContactBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            setOnShowListener {
                // If the Material sheet container is not found, bottomSheetBehavior stays
                // uninitialised.
                val sheet = findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) ?: return@setOnShowListener
                bottomSheetBehavior = BottomSheetBehavior.from(sheet).apply {
                    // Opens fully expanded and sized to its content, so the whole lists are
                    // visible without dragging.
                    isFitToContents = true
                    state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contact?.also {
            binding.txtName.setText(it.name)
            // Each section is shown only when it has entries.
            binding.containerPhones.visibility = if (it.phones.isNotEmpty()) View.VISIBLE else View.GONE
            binding.containerEmails.visibility = if (it.emails.isNotEmpty()) View.VISIBLE else View.GONE
            if (it.phones.isNotEmpty()) {
                val phones = ArrayAdapter(
                    requireContext(),
                    android.R.layout.simple_list_item_single_choice,
                    it.phones
                )
                binding.listPhones.adapter = phones
                // Preselects the first entry, so confirming without a tap still yields a real
                // index; with phones ["a", "b"] and no tap, selectedIndexPhones becomes 0.
                binding.listPhones.setItemChecked(0, true)
            }
            if (it.emails.isNotEmpty()) {
                val emails = ArrayAdapter(
                    requireContext(),
                    android.R.layout.simple_list_item_single_choice,
                    it.emails
                )
                binding.listEmails.adapter = emails
                binding.listEmails.setItemChecked(0, true)
            }
        }
        binding.btnConfirm.setOnClickListener {
            contact?.also {
                // The indices come from whichever rows are checked, including the preselected
                // first rows.
                it.selectedIndexPhones = binding.listPhones.checkedItemPosition
                it.selectedIndexEmails = binding.listEmails.checkedItemPosition
                listener?.onPhoneContactPicked(it)
            }
            // Closes the sheet through its behavior, which needs onCreateDialog's show listener to
            // have run first.
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    /**
     * Must be called before the view is created, because onViewCreated reads the contact once and
     * a later call does not refresh the lists.
     */
    fun setContact(contact: PhoneContact) {
        this.contact = contact
    }

    /**
     * Drops the listener so the detached sheet no longer holds the caller's object.
     */
    override fun onDetach() {
        super.onDetach()
        this.listener = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        this.contact?.also {
            // Written under the same "contact" key that onCreate reads back with Gson.
            outState.putString("contact", Gson().toJson(it, PhoneContact::class.java))
        }
    }

    companion object {
        /**
         * Used both for the permission request and for the picker launch; the two result handlers
         * ignore any other code.
         */
        private const val RC_PHONE_CONTACT = 900

        /**
         * Shared by all callers and keyed by the activity's or fragment's toString(); true means a
         * permission prompt is pending and a pick should follow the grant.
         */
        private val permissionRequested = HashMap<String, Boolean>()

        /**
         * The activity is used if both are given; if neither is given, it throws
         * IllegalStateException. Below API 23 the permission is not checked, so the picker opens
         * at once.
         */
        fun startPickerIntent(activity: Activity? = null, fragment: Fragment? = null) {
            val pickContactIntent = Intent(
                Intent.ACTION_PICK,
                ContactsContract.Contacts.CONTENT_URI
            )
            val activityName: String
            if (activity != null) {
                activityName = activity.toString()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.READ_CONTACTS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    activity.requestPermissions(
                        arrayOf(Manifest.permission.READ_CONTACTS),
                        RC_PHONE_CONTACT
                    )
                    // The picker is started later by onRequestPermissionsResult, which checks this
                    // flag.
                    permissionRequested[activityName] = true
                    return
                } else {
                    // Resetting the flag means a late permission callback for this caller will not
                    // open a second picker.
                    permissionRequested[activityName] = false
                }
                activity.startActivityForResult(pickContactIntent, RC_PHONE_CONTACT)
            } else if (fragment != null) {
                activityName = fragment.toString()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(
                        fragment.requireContext(),
                        Manifest.permission.READ_CONTACTS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    fragment.requestPermissions(
                        arrayOf(Manifest.permission.READ_CONTACTS),
                        RC_PHONE_CONTACT
                    )
                    permissionRequested[activityName] = true
                    return
                } else {
                    permissionRequested[activityName] = false
                }
                fragment.startActivityForResult(pickContactIntent, RC_PHONE_CONTACT)
            } else {
                throw IllegalStateException("Activity or fragment required")
            }
        }

        fun onActivityResult(
            activity: AppCompatActivity,
            listener: Listener,
            requestCode: Int,
            resultCode: Int,
            data: Intent?
        ) {
            if (requestCode == RC_PHONE_CONTACT
                && data != null
            ) {
                // An IllegalStateException from the lookup or from show() is caught and only
                // printed, so the pick is silently dropped.
                try {
                    data.data?.also {
                        val contentResolver = activity.contentResolver
                        UtilContacts.getPhoneContactFromUri(contentResolver, it)?.apply contact@{
                            // No choice is needed with at most one phone and at most one email,
                            // e.g. 1 phone and 0 emails goes straight to the listener, while 2
                            // phones and 1 email opens the sheet.
                            if (emails.size <= 1 && phones.size <= 1) {
                                listener.onPhoneContactPicked(this)
                            } else {
                                // Contact and listener are set before show() so that onViewCreated
                                // finds them.
                                ContactPickerFragment().apply {
                                    setContact(this@contact)
                                    this.listener = listener
                                    show(activity.supportFragmentManager, "phone_contact_picker")
                                    listener.onShowPhoneContactDetailsPicker(
                                        this,
                                        this@contact
                                    )
                                }
                            }
                        }
                    }
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Looks only at the first grant result; a denial, or another request code, does nothing
         * and cannot reach the throw below.
         */
        fun onRequestPermissionsResult(
            activity: Activity?,
            fragment: Fragment?,
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
        ) {
            if (grantResults.isNotEmpty()
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && requestCode == RC_PHONE_CONTACT
            ) {
                val pickContactIntent = Intent(
                    Intent.ACTION_PICK,
                    ContactsContract.Contacts.CONTENT_URI
                )
                val activityName: String
                if (activity != null) {
                    activityName = activity.toString()
                    // Runs only if startPickerIntent raised the prompt for an object with the same
                    // toString(); clearing the flag first keeps a repeated callback from launching
                    // twice.
                    if (permissionRequested[activityName] == true) {
                        permissionRequested[activityName] = false
                        activity.startActivityForResult(pickContactIntent, RC_PHONE_CONTACT)
                    }
                } else if (fragment != null) {
                    activityName = fragment.toString()
                    if (permissionRequested[activityName] == true) {
                        permissionRequested[activityName] = false
                        fragment.startActivityForResult(pickContactIntent, RC_PHONE_CONTACT)
                    }
                } else {
                    throw IllegalStateException("Activity or fragment required")
                }
            }
        }
    }
}
