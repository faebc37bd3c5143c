/*
 * Holds one country's ISO code, name, dial code and continent, and shows itself by its name when
 * converted to a string.
 */
package io.amuse.android.util.country;

public class Country {

    private String mIsoCode;
    private String mName;
    private int mDialCode;
    private String mContinent;


    public Country(String isoCode, String name, int dialCode, String continent) {
        mIsoCode = isoCode;
        mName = name;
        mDialCode = dialCode;
        mContinent = continent;
    }

    public String getIsoCode() {
        return mIsoCode;
    }

    public String getName() {
        return mName;
    }

    /**
     * Package-private; CountryList matches this value against category titles to group countries.
     */
    String getContinent() {
        return mContinent;
    }


    @Override
    public String toString() {
        return this.getName();
    }
}
