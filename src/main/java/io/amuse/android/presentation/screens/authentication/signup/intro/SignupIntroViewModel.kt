/*
 * Holds the signup intro screen's invitation state for data binding. setInvitationData takes the
 * raw JSON string and stores it in the SavedStateHandle for navigation. It then parses the string
 * with Gson and sets the bindable message and the isInvitation flag that the layout and fragment
 * read.
 */
package io.amuse.android.presentation.screens.authentication.signup.intro

import android.app.Application
import androidx.databinding.Bindable
import androidx.lifecycle.SavedStateHandle
import com.google.gson.Gson
import io.amuse.android.BR
import io.amuse.android.R
import io.amuse.android.domain.model.account.AccountStateData
import io.amuse.android.presentation.base.BaseViewModel
import io.amuse.android.domain.model.invite.InvitationData
import io.amuse.android.domain.model.invite.InvitesDeeplinkType
import io.amuse.android.util.extensions.getResString

class SignupIntroViewModel(
    application: Application,
    val savedStateHandle: SavedStateHandle
) : BaseViewModel(application) {

    private var invitationData: InvitationData? = null

    @get:Bindable
    var isInvitation = false
        set(value) {
            field = value
            // Each assignment notifies data binding, so the layout refreshes even when the same
            // value is set again.
            notifyPropertyChanged(BR.invitation)
        }

    @get:Bindable
    var message = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.message)
        }

    fun setInvitationData(invitationDataString: String) {
        if (invitationDataString.isBlank()) return
        // The raw string is saved before parsing, so "stateData" holds it even if Gson yields
        // null; malformed JSON makes fromJson throw before invitationData or the flag changes.
        saveInvitationData(invitationDataString)
        invitationData = Gson().fromJson(invitationDataString, InvitationData::class.java)
        invitationData?.let {
            setInvitationMessage(it)
            isInvitation = true
        }
    }

    fun getInvitationData(): InvitationData? {
        return invitationData
    }

    private fun saveInvitationData(data: String) {
        savedStateHandle["stateData"] = AccountStateData(invitationData = data)
    }

    private fun setInvitationMessage(data: InvitationData) {
        // A ROYALTY invite puts data.artistName into the title string, a TEAM invite uses a fixed
        // team title, and NONE clears the message to empty.
        message = when (data.type) {
            InvitesDeeplinkType.ROYALTY -> {
                getResString(R.string.invites_sign_up_start_lbl_title, data.artistName)
            }
            InvitesDeeplinkType.TEAM -> {
                getResString(R.string.invites_sign_up_start_lbl_team_title)
            }
            InvitesDeeplinkType.NONE -> ""
        }
    }
}
