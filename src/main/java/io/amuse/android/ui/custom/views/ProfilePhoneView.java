/*
 * A profile row that shows a phone number as "(+country code) " followed by the national format.
 * It parses the input with the device locale's country as the default region, and the label and
 * layout come from the parent row.
 */
package io.amuse.android.ui.custom.views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;

import java.util.Locale;

/**
 * TextView component that shows both text and label simultaneously.
 */
public class ProfilePhoneView extends ProfileTextView {

    private PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();


    public ProfilePhoneView(Context context) {
        super(context);
    }

    public ProfilePhoneView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProfilePhoneView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPhone(final String phone) {

        try {
            // The locale region is only used for input without a leading +. Input with + keeps its
            // own country code, for example "(+44) " followed by the national digits.
            final PhoneNumber phoneNumber = phoneUtil.parse(phone, Locale.getDefault().getCountry());
            final String formattedNationalNumber = phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
            String numberWithCountryCode = "(+" + phoneNumber.getCountryCode() + ") " + formattedNationalNumber;
            setText(numberWithCountryCode);
        } catch (NumberParseException e) {
            // If parsing fails, the trace is printed and the shown text is left unchanged.
            e.printStackTrace();
        }
    }


}
