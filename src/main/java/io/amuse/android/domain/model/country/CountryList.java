/*
 * Loads countries from a raw JSON resource, where each entry holds an iso2 code, a name, a dial
 * code and an optional continent. getCountryList builds Country objects, and getCountryIsoCodes
 * collects only the upper-cased codes. Both read the resource the same way and log failures
 * instead of throwing. asExpandableCategories then groups a loaded list by continent for the
 * expandable list views.
 */
package io.amuse.android.domain.model.country;

import android.content.Context;

import com.sydalio.android.Sydalio;

import io.amuse.android.R;
import io.amuse.android.presentation.custom.views.ExpandableCategory;
import io.amuse.android.presentation.custom.views.list_category.CategoryChild;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Countries stay in the order they were added, which is the resource order when the list comes
 * from getCountryList.
 */
public class CountryList extends ArrayList<Country> {

    // region #### Methods

    public static CountryList getCountryList(Context context) {

        // If reading or parsing fails, whatever was added before the failure is returned, which
        // may be an empty list.
        CountryList countryList = new CountryList();

        try {

            //read contents of the raw countries list resource
            InputStream is = context.getResources().openRawResource(R.raw.phone_countries_list);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            String countriesJson = new String(buffer, StandardCharsets.UTF_8);

            //parse JSON string into an array
            JSONArray jsonArray = new JSONArray(countriesJson);

            //deserialize array entries into countries
            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject objectInArray = jsonArray.getJSONObject(i);
                // iso2 is upper-cased. iso2, name and dialCode are required, and a missing one
                // throws JSONException, which stops the loop. A missing continent becomes "".
                Country country = new Country(
                        objectInArray.getString("iso2").toUpperCase(),
                        objectInArray.getString("name"),
                        objectInArray.getInt("dialCode"),
                        objectInArray.optString("continent", ""));

                countryList.add(country);
            }

        } catch (IOException | JSONException e) {
            // The error is only logged, and the caller still receives the partial list.
            Timber.e(e, e.getMessage());
        }

        return countryList;
    }

    /**
     * Returns the upper-cased iso2 codes in file order, keeping duplicates. A failure part way
     * through returns only the codes collected so far.
     */
    public static List<String> getCountryIsoCodes(Context context) {

        List<String> countryList = new ArrayList<>();

        try {

            //read contents of the raw countries list resource
            InputStream is = context.getResources().openRawResource(R.raw.phone_countries_list);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            String countriesJson = new String(buffer, StandardCharsets.UTF_8);

            //parse JSON string into an array
            JSONArray jsonArray = new JSONArray(countriesJson);

            //collect the ISO codes of the array entries
            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject objectInArray = jsonArray.getJSONObject(i);

                countryList.add(objectInArray.getString("iso2").toUpperCase());
            }

        } catch (IOException | JSONException e) {
            Timber.e(e, e.getMessage());
        }

        return countryList;
    }
    // endregion

    // region #### ExpandableCategory

    /**
     * Groups the countries into one category per continent, in the order the continents first appear in this list.
     * When highlighting, each category starts with a header item.
     *
     * @return List of expandable categories containing continents as the categories' titles.
     */
    public List<ExpandableCategory> asExpandableCategories(boolean highlight, Context context) {

        List<ExpandableCategory> expandableGroupedCountryList = new ArrayList<>();

        // Each country does a linear search over the groups made so far, so grouping costs about
        // countries times continents.
        for (Country country : this) {

            ExpandableCategory expandableGroup = null;

            for (ExpandableCategory g : expandableGroupedCountryList) {

                // Continents are matched by exact string equality, so countries with an empty
                // continent share one group with an empty title.
                if (g.getTitle().equals(country.getContinent())) {
                    expandableGroup = g;
                    break;
                }
            }

            if (expandableGroup == null) {

                expandableGroup = new ExpandableCategory(
                        R.drawable.ic_chevron_down_grey_24dp,
                        country.getContinent(),
                        new ArrayList<>(),
                        highlight);
                expandableGroupedCountryList.add(expandableGroup);
            }

            // In highlight mode the first child of each new group is a header with a null iso code
            // and a localized title. For example, Europe with SE and DE gives [header, SE, DE].
            if (highlight && expandableGroup.getItems().isEmpty()) {

                expandableGroup.getItems().add(new CategoryChild(null, Sydalio.getStringNoDefaultValue(context.getResources(), R.string.list_continent_highlight_most_common_title)));
                expandableGroup.getItems().add(new CategoryChild(country.getIsoCode(), country.getName()));

            } else {

                expandableGroup.getItems().add(new CategoryChild(country.getIsoCode(), country.getName()));
            }
        }

        for (ExpandableCategory group : expandableGroupedCountryList) {
            // Groups are notified only after every country has been added, so each sees its final
            // item list.
            group.notifyListUpdated();
        }

        return expandableGroupedCountryList;
    }
    // endregion
}
