/*
 * Loads country records from a bundled JSON raw resource and groups them by continent into
 * expandable categories. getCountryList builds the list first, and asExpandableCategories then
 * walks it in order. It creates one category for each distinct continent the first time that
 * continent appears, and adds each country as a child keyed by its ISO code.
 */
package io.amuse.android.util.country;

import android.content.Context;

import com.sydalio.android.Sydalio;

import io.amuse.android.R;
import io.amuse.android.presentation.custom.views.ExpandableCategory;
import io.amuse.android.presentation.custom.views.listCategory.CategoryChild;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class CountryList extends ArrayList<Country> {

    public static CountryList getCountryList(Context context) {

        CountryList countryList = new CountryList();

        try {
            // Reads the whole raw resource into one buffer sized by available() before parsing it.
            InputStream is = context.getResources().openRawResource(R.raw.dialercodes);
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();

            JSONArray array = new JSONArray(new String(buffer, "UTF-8"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                // The ISO code is upper-cased with Locale.ROOT so the result does not depend on
                // the device locale; a missing continent becomes an empty string, so such
                // countries share one empty-titled category.
                countryList.add(new Country(o.getString("iso2").toUpperCase(java.util.Locale.ROOT), o.getString("name"), o.getInt("dialCode"), o.optString("continent", "")));
            }


        } catch (IOException e) {
            // A read or parse failure is only logged, and the list keeps whatever countries were
            // added before it.
            Timber.e(e, e.getMessage());
        } catch (JSONException e) {
            Timber.e(e, e.getMessage());
        }

        return countryList;
    }


    public List<ExpandableCategory> asExpandableCategories(boolean countryIsCodeSelectable, Context context) {

        List<ExpandableCategory> categories = new ArrayList<>();


        for (Country country : this) {

            // get continent category
            ExpandableCategory continentCategory = null;
            Iterator<ExpandableCategory> iterator = categories.iterator();
            // A linear search that stops at the first category whose title equals the continent.
            while (iterator.hasNext() && continentCategory == null) {
                ExpandableCategory c = iterator.next();
                if (c.getTitle().equals(country.getContinent())) {
                    continentCategory = c;
                }
            }

            boolean addInfoCategoryIfNotExists = false;
            if (continentCategory == null) {
                continentCategory = new ExpandableCategory(R.drawable.ic_category_default, country.getContinent(), new ArrayList<>(), countryIsCodeSelectable);
                categories.add(continentCategory);
                addInfoCategoryIfNotExists = true;
            }

            // In a selectable list, each new category gets a request-option child with a null code
            // ahead of its first country.
            if (addInfoCategoryIfNotExists && countryIsCodeSelectable) {
                continentCategory.getItems().add(new CategoryChild(null, Sydalio.getStringNoDefaultValue(context.getResources(), R.string.general_option_request_key)));
                continentCategory.getItems().add(new CategoryChild(country.getIsoCode(), country.getName()));
            } else {
                continentCategory.getItems().add(new CategoryChild(country.getIsoCode(), country.getName()));
            }
        }

        // Each category is notified once, after all its children are added.
        for (ExpandableCategory e : categories) {
            e.notifyListUpdated();
        }

        return categories;
    }
}
