/*
 * Shows a short legal sentence in which the terms text is clickable and opens the terms screen.
 * invalidateShortLegalText builds the sentence from string resources, finds the terms text inside
 * it, and attaches a click span to that range. The view then takes link-style touch handling so
 * the span receives clicks.
 */
package io.amuse.android.ui.custom.views

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import com.sydalio.android.Sydalio
import io.amuse.android.R
import io.amuse.android.misc.getResString
import io.amuse.android.ui.screens.account.terms.TermsActivity
import java.text.SimpleDateFormat
import java.util.Locale

class TermsTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val dateFormat = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())

    fun invalidateShortLegalText(
        useFixedText: Boolean, @StringRes serverDate: Int = R.string_legacy.paywall_lbl_legal_date
    ) {
        // With useFixedText set, the start-trial label replaces the serverDate resource as the
        // first value in the sentence.
        val simpleDate = if (useFixedText) getResString(R.string_legacy.paywalls_btn_start_trial) else getResString(
            serverDate
        )
        val legalInfo = getResString(R.string_legacy.pro_upsell_lbl_legal_pro_terms_1)
        // The format string takes simpleDate first and legalInfo second.
        val doTText = String.format(getResString(R.string_legacy.pro_upsell_lbl_legal_pro_terms_2), simpleDate, legalInfo)

        val clickableText = SpannableStringBuilder()
        clickableText.append(doTText)
        // indexOf finds the first occurrence, so the format string must contain legalInfo, or
        // startIndex is -1 and setSpan throws. If legalInfo is 12 characters starting at 20, the
        // span covers 20 to 32.
        val startIndex = clickableText.indexOf(legalInfo)
        val endIndex = startIndex + legalInfo.length
        clickableText.setSpan(ClickableSpan {
            redirectToLegal()
        }, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        Sydalio.setText(this, clickableText, TextView.BufferType.SPANNABLE)
        // Without LinkMovementMethod, touches would not reach the ClickableSpan.
        movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Opens TermsActivity and passes it the terms-of-service string.
     */
    private fun redirectToLegal() {
        TermsActivity.start(
            context, getResString(R.string_legacy.amuse_terms_of_service)
        )
    }
}
