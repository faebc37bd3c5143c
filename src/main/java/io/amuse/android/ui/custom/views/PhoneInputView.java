/*
 * A phone number field with a country dial-code label, built from an inflated layout. At
 * construction it loads a country list from a raw JSON resource and selects the device locale's
 * country, which sets the dial-code label and a sample mobile-number hint. The number field has
 * two text watchers: an inner formatter that rewrites typed input into national format for the
 * selected region, and the view itself, which can hide the error text on edits. Callers read the
 * value back as a parsed number or an E.164 string, and can load values with or without a country
 * code.
 */
package io.amuse.android.ui.custom.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydalio.android.Sydalio;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat;
import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberType;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;

import io.amuse.android.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Simple implementation of a phone number input view
 */
public class PhoneInputView extends RelativeLayout implements TextWatcher
{
    /**
     * Captured once when the class loads, so later changes to the device locale are not picked up
     * here.
     */
    private static final String DEFAULT_ISO = Locale.getDefault().getCountry();

    /**
     * Set just before the formatter writes the field itself, so the change that write triggers is
     * skipped instead of being formatted again.
     */
    private boolean isFormatting;
    private boolean removeErrorOnTextChange;

    PhoneNumberUtil mPhoneUtil = PhoneNumberUtil.getInstance();
    /**
     * Built with the locale region during field initialisation, before init attaches it to the
     * number field.
     */
    PhoneNumberWatcher mPhoneNumberWatcher = new PhoneNumberWatcher(DEFAULT_ISO);

    public TextView mCountryPhoneCode;
    EditText mNumberEditText;
    TextView mErrorTextView;
    public View mInputLine;
    CountryList mCountryList;
    private TextWatcher errorFieldListener;

    TextView inputLabelPhone;

    protected String mLabel;
    protected int labelGravity;
    EditText txtLabel;

    Country mCountrySelected;

    public PhoneInputView(Context context)
    {
        super(context);
        init(context, null, 0);
    }

    public PhoneInputView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs, 0);
    }


    private void init(Context context, AttributeSet attrs, int defStyle) {
        inflate(context, R.layout.view_phone_input, this);

        // Load attributes
        final TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.PhoneInputView, defStyle, 0);
        try {
            removeErrorOnTextChange = a.getBoolean(R.styleable.PhoneInputView_remove_error_on_text_change, false);
        } finally {
            a.recycle();
        }

        inputLabelPhone = (TextView) findViewById(R.id.label_phone);
        mCountryPhoneCode = (TextView) findViewById(R.id.country_phone_code);
        mNumberEditText = (EditText) findViewById(R.id.number);
        mErrorTextView = (TextView) findViewById(R.id.error);
        mInputLine = findViewById(R.id.input_line);
        mNumberEditText.addTextChangedListener(mPhoneNumberWatcher);
        mNumberEditText.addTextChangedListener(this);
        // The list must be loaded before setDefaultCountry, which looks the region up in it.
        mCountryList = readCountryList();
        setDefaultCountry(DEFAULT_ISO);
    }
    public void setCountrySpinnerLeftPadding(int leftPadding){
        mCountryPhoneCode.setPadding(leftPadding, mCountryPhoneCode.getPaddingTop(), mCountryPhoneCode.getPaddingRight(), mCountryPhoneCode.getPaddingBottom());
    }

    public void resetErrorMessage(){
        // Dropping the listener reference as well as hiding the text means a later error has to
        // set up its own listener.
        errorFieldListener = null;
        // GONE rather than INVISIBLE, so the error line takes no space while hidden.
        mErrorTextView.setVisibility(View.GONE);
    }

    // set initial default country
    public void setDefaultCountry(String defaultCountry)
    {
        // A region missing from the list gives index -1, and then nothing changes: the label, hint
        // and selected country keep their old values, or stay unset during init.
        String country = defaultCountry == null ? DEFAULT_ISO : defaultCountry;
        int index = mCountryList.getIsoIndex(country);
        if (index >= 0)
        {
            // For example, "GB" found in the list gives its dial code, and the label shows
            // "(+44)".
            setCountryCode(mCountryList.get(index).getDialCode());
            mCountrySelected = mCountryList.get(index);
            // The hint is libphonenumber's example mobile number for the region, shown in national
            // format.
            PhoneNumber phoneNumber = mPhoneUtil.getExampleNumberForType(mCountrySelected.getIsoCode(),
                    PhoneNumberType.MOBILE);

            Sydalio.setHint(mNumberEditText, mPhoneUtil.format(phoneNumber, PhoneNumberFormat.NATIONAL));
        }
    }

    public String getNumber()
    {
        PhoneNumber phone = getPhoneNumber();
        // Null when the text does not parse, so callers must check before using it.
        if (phone == null) return null;

        return mPhoneUtil.format(phone, PhoneNumberFormat.E164);
    }

    public PhoneNumber getPhoneNumber()
    {
        PhoneNumber phoneNumber = null;
        try
        {
            String regionCode = mCountrySelected != null ? mCountrySelected.getIsoCode() : null;
            // With no country selected the region is null, so only text that starts with + can
            // parse. Any NumberParseException is swallowed and yields null.
            phoneNumber = mPhoneUtil.parse(mNumberEditText.getText().toString(), regionCode);
        }
        catch (NumberParseException e)
        {
        }
        return phoneNumber;
    }

    private CountryList readCountryList()
    {
        CountryList countryList = new CountryList();
        try
        {
            Resources res = getContext().getResources();
            InputStream is = res.openRawResource(R.raw.country_list);
            // The whole raw resource is read into one buffer and decoded as UTF-8 JSON.
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            String json = new String(buffer, "UTF-8");
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); ++i)
            {
                JSONObject countryJsonObject = array.getJSONObject(i);

                // ISO codes are upper-cased with Locale.ROOT to match how getIsoIndex compares
                // codes, whatever the device language.
                Country country = new Country(countryJsonObject.getString("iso2").toUpperCase(Locale.ROOT),
                        countryJsonObject.getString("name"),
                        countryJsonObject.getInt("dialCode"));
                countryList.add(country);
            }
        }
        catch (IOException e)
        {
            // On an I/O or JSON error the failure is logged, and the list keeps whatever countries
            // were added before it failed, which may be none.
            Timber.e(e, e.getMessage());
        }
        catch (JSONException e)
        {
            Timber.e(e, e.getMessage());
        }
        return countryList;
    }

    public void setNumber(String number)
    {
        try
        {
            String regionCode = mCountrySelected != null ? mCountrySelected.getIsoCode() : null;
            // Parses against the selected region, so national input such as a local number without
            // + is accepted.
            PhoneNumber phoneNumber = mPhoneUtil.parse(number, regionCode);

            // Only when no country is selected yet, the country is inferred from the parsed
            // number's country code.
            if (regionCode == null)
            {
                String isoCode = mPhoneUtil.getRegionCodeForCountryCode(phoneNumber.getCountryCode());
                setDefaultCountry(isoCode);
            }
            // Writing the text fires both text watchers, so the formatter and the error-clearing
            // check run here too.
            Sydalio.setText(mNumberEditText, mPhoneUtil.format(phoneNumber, PhoneNumberFormat.NATIONAL));

            // The label follows the parsed number's own country code, which can differ from the
            // selected country when the input carries a different + prefix.
            setCountryCode(phoneNumber.getCountryCode());

        }
        catch (NumberParseException e)
        {
            // On a parse failure the country falls back to the locale default, and the field text
            // is left as it was.
            setDefaultCountry(DEFAULT_ISO);
        }
    }

    public void setNumberWithCountryCode(String number)
    {
        try
        {
            // An empty region means the input must be in international form. For example, "+44…"
            // parses with country code 44, which maps to region "GB". That country is selected
            // before setNumber parses the number again against it.
            PhoneNumber phoneNumber = mPhoneUtil.parse(number, "");
            String isoCode = mPhoneUtil.getRegionCodeForCountryCode(phoneNumber.getCountryCode());
            setDefaultCountry(isoCode);
            setNumber(number);
        }
        catch (NumberParseException e)
        {
            setDefaultCountry(DEFAULT_ISO);
        }
    }

    public void setCountryCode(int code){
        // The int is inserted as decimal text, so 46 shows as "(+46)".
        Sydalio.setText(mCountryPhoneCode,String.format("(+%s)", code));
    }

    public void setLabelGravity(int gravity){
        labelGravity = gravity;
        int gval = Gravity.CENTER_HORIZONTAL;
        // -1 means left, 1 means right, and 0 or any other value means centred horizontally.
        switch(labelGravity){
            case -1:{
                gval = Gravity.LEFT;
                break;
            }
            case 0:{

                break;
            }
            case 1:{
                gval = Gravity.RIGHT;
                break;
            }
        }
        // The gravity is stored either way, but only reaches the screen when a txtLabel view is
        // set.
        if(txtLabel != null){
            txtLabel.setGravity(gval);
        }
    }

    public void setLabel(final String txt)
    {
        mLabel = txt;
        if(txtLabel != null){
            Sydalio.setText(txtLabel,mLabel);
            // Reapplies the stored gravity so the label keeps its alignment after the text
            // changes.
            setLabelGravity(labelGravity);
        }
    }

    /**
     * An entry of the country list: upper-case ISO region code, display name and numeric dial
     * code.
     */
    public static class Country
    {
        private String mIsoCode;
        private String mName;
        private int mDialCode;

        public Country(String isoCode, String name, int dialCode)
        {
            mIsoCode = isoCode;
            mName = name;
            mDialCode = dialCode;
        }

        public String getIsoCode()
        {
            return mIsoCode;
        }

        public int getDialCode()
        {
            return mDialCode;
        }
    }

    public static class CountryList extends ArrayList<Country>
    {
        public CountryList()
        {
            super();
        }

        /**
         * A linear search that upper-cases the input, so "se" and "SE" match the same entry. A
         * null code or no match returns -1, and with duplicate codes the first index wins.
         */
        public int getIsoIndex(String isoCode)
        {
            if (isoCode != null)
            {
                for (int i = 0; i < size(); ++i)
                {
                    if (isoCode.toUpperCase(Locale.ROOT).equals(get(i).getIsoCode()))
                    {
                        return i;
                    }
                }
            }
            return -1;
        }
    }

    /**
     * The base watcher formats as the user types, and this subclass then replaces the whole text
     * with libphonenumber's national format for the selected region.
     */
    private class PhoneNumberWatcher extends PhoneNumberFormattingTextWatcher
    {
        /**
         * The base constructor that takes a country code exists only from API 21.
         */
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public PhoneNumberWatcher(final String countryCode)
        {
            super(countryCode);
        }

        @Override
        public void onTextChanged(final CharSequence s, final int start, final int before, final int count)
        {
            super.onTextChanged(s, start, before, count);
            try
            {
                final String regionCode = mCountrySelected != null ? mCountrySelected.getIsoCode() : null;

                if (!isFormatting)
                {
                    PhoneNumber phoneNumber = mPhoneUtil.parse(s.toString(), regionCode);

                    String formattedNationalNumber = mPhoneUtil.format(phoneNumber, PhoneNumberFormat.NATIONAL);
                    // The flag is set before setText because setText calls onTextChanged again
                    // synchronously. That nested call sees true and only resets it.
                    isFormatting = true;
                    Sydalio.setText(mNumberEditText, formattedNationalNumber);
                    // Moves the cursor to the end, since the reformatted text can differ in length
                    // from what was typed.
                    mNumberEditText.setSelection(formattedNationalNumber.length());
                }
                else
                {
                    isFormatting = false;
                }
            }
            catch (final NumberParseException | IndexOutOfBoundsException ignored)
            {
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Active only when the remove_error_on_text_change attribute is true, and only while an
        // error is showing.
        if (removeErrorOnTextChange && mErrorTextView.getVisibility() == VISIBLE) {
            resetErrorMessage();
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {}
}
