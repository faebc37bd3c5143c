package io.amuse.android.util.extension

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/**
 * The activity behind this context, found through any wrappers around it; null for a context that
 * belongs to no activity, such as the application.
 */
@get:JvmName("activityOf")
val Context.activity: AppCompatActivity?
    get() = when (this) {
        is AppCompatActivity -> this
        is ContextWrapper -> baseContext.activity
        else -> null
    }

fun Context.getActivity(): AppCompatActivity? = activity

fun Context.copyToClipboard(label: String, clipboardText: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(label, clipboardText))
}

/**
 * Opens the share chooser with the link as plain text and the title as its heading.
 */
fun AppCompatActivity.shareLink(title: String, link: String) =
    startActivity(
        Intent.createChooser(
            Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TITLE, title)
                putExtra(Intent.EXTRA_TEXT, link)
            },
            null,
        )
    )
