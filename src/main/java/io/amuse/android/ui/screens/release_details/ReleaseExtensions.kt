/*
 * Shares a text link by wrapping the title and link in a plain-text ACTION_SEND intent shown
 * through the system chooser without a chooser title; the Fragment version does nothing while
 * detached from an activity.
 */
@file:JvmName("ReleaseExtensionsKt")

package io.amuse.android.ui.screens.release_details

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

fun AppCompatActivity.shareLink(title: String, link: String) =
    startActivity(getIntent(title, link))

fun Fragment.shareLink(title: String, link: String) {
    activity?.startActivity(getIntent(title, link))
}

private fun getIntent(title: String, link: String) =
    Intent().apply {
        action = Intent.ACTION_SEND
        type = "text/plain"
        putExtra(Intent.EXTRA_TITLE, title)
        putExtra(Intent.EXTRA_TEXT, link)
    }.run {
        Intent.createChooser(this, null)
    }
