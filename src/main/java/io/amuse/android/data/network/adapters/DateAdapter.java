/*
 * Gson adapter that reads and writes Date values as yyyy-MM-dd strings in UTC. Both directions
 * share one static SimpleDateFormat, which is not thread-safe, so the two parse helpers are static
 * synchronized. Each helper sets the time zone again before use.
 */
package io.amuse.android.data.network.adapters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import timber.log.Timber;

public class DateAdapter implements JsonDeserializer<Date>, JsonSerializer<Date> {

    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {

        String date = json.getAsJsonPrimitive().getAsString();
        return parse(date);
    }

    @Override
    public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(parse(src));
    }

    // Date -> String
    private static synchronized String parse(Date date) {
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return dateFormat.format(date);
    }

    // String -> Date
    private static synchronized Date parse(String date) {
        try {
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            return dateFormat.parse(date);
        } catch (ParseException e) {
            Timber.d(e, e.getMessage());
        }
        // An unparseable string is logged and yields a null Date instead of a JsonParseException,
        // so callers must allow for null date fields.
        return null;
    }
}
