/*
 * Lets a host screen pick a device contact and deliver it to a Listener, with a bottom sheet for
 * choosing one phone and one email when the contact has several. The host calls startPickerIntent,
 * then forwards its permission and activity results to the companion's onRequestPermissionsResult
 * and onActivityResult. The READ_CONTACTS permission is requested first when missing, and the
 * picker is opened once it is granted. The shared permissionRequested map links these steps by
 * recording which host is waiting on a permission grant. The sheet keeps its contact across
 * recreation as Gson JSON in the saved state.
 */
package io.amuse.android.ui.custom.fragment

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
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import io.amuse.android.R
import io.amuse.android.ui.custom.views.InputTextUpdated
import io.amuse.android.util.PhoneContact
import io.amuse.android.util.UtilContacts

class ContactPickerFragment : BottomSheetDialogFragment() {
    companion object {
        /**
         * Keyed by the host's toString(). A value of true means a permission request from
         * startPickerIntent is pending, so a later grant should open the picker. It is set to
         * false whenever the picker is launched.
         */
        private val permissionRequested = HashMap<String, Boolean>()

        /**
         * Used both as the permission request code and as the picker's activity request code, so
         * both result callbacks filter on this one value.
         */
        private const val REQUEST_CODE_PICK_CONTACTS = 900

        /**
         * The activity takes precedence when both hosts are given, and passing neither throws.
         * Below API 23 (M) no runtime check is made and the picker opens at once.
         */
        fun startPickerIntent(
                activity: Activity? = null,
                fragment: Fragment? = null
        ) {
            val intent = Intent(
                Intent.ACTION_PICK,
                ContactsContract.Contacts.CONTENT_URI
            )

            var hasPermission = false

            if (activity != null) {
                val key = activity.toString()
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    hasPermission = PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(
                            activity,
                            Manifest.permission.READ_CONTACTS
                    )
                    // Ask for the permission if it is not granted yet
                    if (!hasPermission) {
                        activity.requestPermissions(
                                arrayOf(Manifest.permission.READ_CONTACTS),
                                REQUEST_CODE_PICK_CONTACTS
                        )
                        // Marks this host as waiting, then returns without opening the picker;
                        // onRequestPermissionsResult opens it after the grant.
                        permissionRequested[key] = true
                        return
                    }

                }
                // Reached when the permission is already held or on older platforms, so no
                // relaunch is pending for this host.
                permissionRequested[key] = false
                activity.startActivityForResult(intent, REQUEST_CODE_PICK_CONTACTS)
            } else if (fragment != null) {
                val key = fragment.toString()
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    hasPermission = PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(
                            fragment.requireContext(),
                            Manifest.permission.READ_CONTACTS
                    )
                    // Ask for the permission if it is not granted yet
                    if (!hasPermission) {
                        fragment.requestPermissions(
                                arrayOf(Manifest.permission.READ_CONTACTS),
                                REQUEST_CODE_PICK_CONTACTS
                        )
                        permissionRequested[key] = true
                        return
                    }
                }
                permissionRequested[key] = false
                fragment.startActivityForResult(intent, REQUEST_CODE_PICK_CONTACTS)
            } else {
                throw IllegalStateException("Activity or fragment required")
            }
        }

        /**
         * Does nothing unless the request code matches and an Intent came back. A contact with at
         * most one email and at most one phone is delivered straight away; otherwise the choice
         * sheet is shown.
         */
        fun onActivityResult(
                activity: AppCompatActivity,
                listener: Listener,
                requestCode: Int,
                resultCode: Int,
                data: Intent?
        ) {
            if(requestCode == REQUEST_CODE_PICK_CONTACTS && data != null) {
                try {
                    val contactUri = data.data
                    if (contactUri != null) {
                        val cr = activity.contentResolver
                        val contact = UtilContacts.getPhoneContactFromUri(
                            cr,
                            contactUri
                        )
                        if (contact != null) {
                            // For example, one phone and zero emails passes at once, while two
                            // phones and one email opens the sheet.
                            if(contact.emails.size <= 1 && contact.phones.size <= 1) {
                                listener.onPhoneContactPicked(contact)
                            } else {
                                // contact with multiple emails/numbers so show modal with
                                // option to select
                                ContactPickerFragment().also {
                                    // The contact must be set before show(), because onViewCreated
                                    // reads it to fill the lists.
                                    it.setContact(contact)
                                    it.listener = listener
                                    it.show(activity.supportFragmentManager, "phone_contact_picker")
                                    // Called after show(), so the host gets the sheet instance
                                    // that is already being added.
                                    listener.onShowPhoneContactDetailsPicker(it, contact)
                                }
                            }
                        }
                    }
                } catch (e: IllegalStateException) {
                    // An IllegalStateException from the lookup or from showing the sheet is only
                    // logged, so the pick ends with no callback.
                    e.printStackTrace()
                }
            }
        }

        /**
         * Only the first grant result is checked, since only READ_CONTACTS is requested with this
         * code.
         */
        fun onRequestPermissionsResult(
                activity: Activity? = null,
                fragment: Fragment? = null,
                requestCode: Int,
                permissions: Array<out String>,
                grantResults: IntArray
        ) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && requestCode == REQUEST_CODE_PICK_CONTACTS) {
                val intent = Intent(
                        Intent.ACTION_PICK,
                        ContactsContract.Contacts.CONTENT_URI
                )
                if (activity != null) {
                    val key = activity.toString()
                    // The picker opens only for a host flagged by startPickerIntent, so a repeated
                    // or unrelated grant callback does not launch it.
                    if (permissionRequested[key] == true) {
                        // The flag is cleared before launching, so a second matching callback will
                        // not open the picker again.
                        permissionRequested[key] = false
                        activity.startActivityForResult(intent, REQUEST_CODE_PICK_CONTACTS)
                    }
                } else if (fragment != null) {
                    val key = fragment.toString()
                    if (permissionRequested[key] == true) {
                        permissionRequested[key] = false
                        fragment.startActivityForResult(
                            intent,
                            REQUEST_CODE_PICK_CONTACTS
                        )
                    }
                } else {
                    // This is reached only when a grant arrives with neither host given.
                    throw IllegalStateException("Activity or fragment required")
                }
            }
        }
    }

    /**
     * Assigned in the dialog's show listener, and later used by the confirm button to hide the
     * sheet.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    /**
     * Set through setContact before the sheet is shown, or restored from the "contact" JSON entry
     * after recreation.
     */
    private var contact: PhoneContact? = null
    /**
     * Cleared in onDetach, so a recreated sheet has no listener until the host sets it again.
     */
    public var listener: Listener? = null

    override fun getTheme(): Int {
        return R.style.RoundedBottomSheetDialogThemeOverlay
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is applied before super.onCreate so the dialog is built with the rounded
        // theme.
        setStyle(
                STYLE_NO_TITLE,
                R.style.RoundedBottomSheetDialogThemeOverlay
        )
        super.onCreate(savedInstanceState)
        if(savedInstanceState?.containsKey("contact") == true) {
            contact = savedInstanceState.getString("contact")?.let {
                Gson().fromJson(
                    it, PhoneContact::class.java
                )
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bottomsheet_contact_picker, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // When the dialog appears, its sheet is made to fit its content and is fully expanded
        // rather than left partly collapsed.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { _ ->
            val sheetDialog = dialog as BottomSheetDialog
            val bottomSheet =
                    sheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behaviour: BottomSheetBehavior<View> = BottomSheetBehavior.from(it)
                bottomSheetBehavior = behaviour
                bottomSheetBehavior.isFitToContents = true
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fills the sheet from the contact. A section with no entries is hidden, and each
        // non-empty list preselects its first row, so Confirm returns index 0 unless the user
        // changes it.
        contact?.let { contact ->
            requireView().findViewById<InputTextUpdated>(R.id.txtName).setText(contact.name)

            requireView().findViewById<LinearLayout>(R.id.containerPhones).visibility = if(contact.phones.isNotEmpty()) View.VISIBLE else View.GONE

            requireView().findViewById<LinearLayout>(R.id.containerEmails).visibility = if(contact.emails.isNotEmpty()) View.VISIBLE else View.GONE

            if (contact.phones.isNotEmpty()) {
                val phonesAdapter =
                    ArrayAdapter(requireContext(), android.R.layout.simple_list_item_single_choice, contact.phones)
                requireView().findViewById<WrappedListView>(R.id.listPhones).adapter =
                    phonesAdapter
                requireView().findViewById<WrappedListView>(R.id.listPhones)
                    .setItemChecked(0, true)
            }

            if (contact.emails.isNotEmpty()) {
                val emailsAdapter =
                    ArrayAdapter(requireContext(), android.R.layout.simple_list_item_single_choice, contact.emails)
                requireView().findViewById<WrappedListView>(R.id.listEmails).adapter =
                    emailsAdapter
                requireView().findViewById<WrappedListView>(R.id.listEmails)
                    .setItemChecked(0, true)
            }
        }

        // Copies the checked row of each list into the contact's selected indexes before handing
        // the same contact to the listener. The elvis fallback of 0 applies only when a list view
        // lookup returns null.
        requireView().findViewById<Button>(R.id.btnConfirm).setOnClickListener {
            contact?.let { contact ->
                contact.selectedIndexPhones = requireView().findViewById<WrappedListView>(R.id.listPhones)?.getCheckedItemPosition() ?: 0
                contact.selectedIndexEmails = requireView().findViewById<WrappedListView>(R.id.listEmails)?.getCheckedItemPosition() ?: 0
                listener?.onPhoneContactPicked(contact)
            }
            // The sheet is closed by hiding it through its behavior, not by calling dismiss.
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    /**
     * Must be called before the view is created, because the contact is only read in onViewCreated
     * and in the confirm handler.
     */
    fun setContact(contact: PhoneContact) {
        this.contact = contact
    }

    override fun onDetach() {
        super.onDetach()
        this.listener = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The contact is saved as Gson JSON under "contact". Both onCreate and onActivityCreated read
     * it back from this key.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        contact?.let { contact ->
            outState.putString("contact", if(contact != null)Gson().toJson(contact, PhoneContact::class.java) else null)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Restores the contact a second time from the same saved entry, overwriting the copy
        // restored in onCreate with an equal one.
        if(savedInstanceState?.containsKey("contact") == true) {
            contact = savedInstanceState.getString("contact")?.let {
                Gson().fromJson(
                    it, PhoneContact::class.java
                )
            }
        }
    }

    /**
     * onPhoneContactPicked receives the final contact, either directly or after Confirm with the
     * selected indexes set. onShowPhoneContactDetailsPicker fires when the choice sheet is shown.
     */
    interface Listener {
        fun onPhoneContactPicked(contact: PhoneContact)
        fun onShowPhoneContactDetailsPicker(fragment: ContactPickerFragment, contact: PhoneContact)
    }
}
