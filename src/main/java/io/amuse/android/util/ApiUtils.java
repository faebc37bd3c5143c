package io.amuse.android.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

public class ApiUtils {
    /**
     * Reads the response body and collects the error messages it contains.
     *
     * @return List of cleaned error messages from {@param body}
     */
    public static List<String> parseErrorMessages(ResponseBody body, Boolean includePrefix) {
        try {
            // body.string() consumes the body, so it can be read only once. A read failure yields
            // null rather than an empty list.
            return ApiUtils.parseErrorMessages(body.string(), includePrefix);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Decodes a json object and turns each of its values into bulleted error messages.
     *
     * @return List of cleaned error messages from {@param json}
     */
    public static List<String> parseErrorMessages(String json, Boolean includePrefix) {
        // Null or empty input skips parsing and returns null.
        if (!TextUtils.isEmpty(json)) {
            try {
                // Decode the error response into catch-all json dictionary
                Gson gson = new Gson();
                // Every top-level value must be a list or a scalar. A non-object root throws
                // JsonSyntaxException, which is caught below, and the method returns null.
                HashMap<String, Object> errorResponse = gson.fromJson(json, HashMap.class);
                if (errorResponse != null && errorResponse.size() > 0) {
                    List<String> errorMessages = new ArrayList<String>();
                    for (String key : errorResponse.keySet()) {
                        // A list value gives one bullet per entry. Any other value gives a single
                        // bullet using its string form, so a number like 3 prints as "3.0" through
                        // Gson.
                        if (errorResponse.get(key) instanceof List) {
                            // One message per list entry, optionally followed by the key
                            List<String> errors = (List<String>) errorResponse.get(key);
                            for (String error : errors) {
                                if (includePrefix)
                                    errorMessages.add(String.format("\u2022 %1$s (%2$s)\n", error, key));
                                else
                                    errorMessages.add(String.format("\u2022 %1$s", error));
                            }
                        } else {
                            // With includePrefix, the key follows in parentheses. For example,
                            // {"email":["taken"]} gives "• taken (email)\n". In this scalar branch
                            // there is no space before the parenthesis. A null includePrefix
                            // throws on unboxing.
                            if (includePrefix)
                                errorMessages.add(String.format("\u2022 %1$s(%2$s)\n", errorResponse.get(key), key));
                            else
                                errorMessages.add(String.format("\u2022 %1$s", errorResponse.get(key)));
                        }
                    }

                    // Only return a list when at least one message was found
                    if (errorMessages.size() > 0) {
                        return errorMessages;
                    }
                }
            } catch (ClassCastException | JsonSyntaxException e) {
                e.printStackTrace();
            }
        }

        // Null, not an empty list, signals that there are no usable messages. Callers must check
        // for null.
        return null;
    }

    /**
     * Parses a team error response, which is a plain json list of strings.
     */
    public static List<String> parseTeamErrorMessages(ResponseBody body) {
        try {
            Gson gson = new Gson();
            Type listType = new TypeToken<List<String>>() {
            }.getType();

            // Expects a JSON array of strings at the root. Any other shape or a read error returns
            // null. The body is consumed by this call.
            return gson.fromJson(body.string(), listType);
        } catch (ClassCastException | JsonSyntaxException | IOException e) {
            e.printStackTrace();
        }

        return null;
    }
}
