/*
 * A text view for legal text with tappable links. init installs LinkMovementMethod so that click
 * spans in the text receive touches. invalidateFromHtmlString renders an HTML string resource.
 * invalidateShortLegalText formats a template around the terms label and makes that label a span
 * that opens the terms of service in WebActivity.
 */
package io.amuse.android.presentation.custom.views

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import io.amuse.android.R
import io.amuse.android.presentation.screens.WebActivity
import io.amuse.android.util.getResString

class TermsTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        movementMethod = LinkMovementMethod.getInstance()
    }

    private fun redirectToLegal() {
        // Passes the terms-of-service string resource to WebActivity.start.
        WebActivity.start(context, getResString(R.string.amuse_terms_of_service))
    }

    /**
     * Shows the string as HTML; its links open through the movement method set in init.
     */
    fun invalidateFromHtmlString(@StringRes res: Int) {
        text = HtmlCompat.fromHtml(getResString(res), HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    fun invalidateShortLegalText(@StringRes shortTextRes: Int = R.string.pro_upsell_lbl_legal_pro_terms_3) {
        val term = getResString(R.string.pro_upsell_lbl_legal_pro_terms_1)
        val shortText = getResString(shortTextRes)
        // shortTextRes must contain a format placeholder that String.format fills with term.
        val text = String.format(shortText, term)
        val spannable = SpannableStringBuilder().also {
            it.append(text)
        }

        // Finds only the first occurrence, so only that copy of term becomes clickable.
        val startIndexOfLink = spannable.indexOf(term)
        spannable.setSpan(
            ClickableSpan { redirectToLegal() },
            startIndexOfLink, startIndexOfLink + term.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Sets the text through post, which runs after the current call returns; any text set
        // before the posted block runs is overwritten.
        post {
            setText(spannable, TextView.BufferType.SPANNABLE)
        }
    }
}
