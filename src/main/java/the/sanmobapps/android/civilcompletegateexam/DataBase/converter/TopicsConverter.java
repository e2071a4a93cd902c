/*
 * Converts a list of strings to JSON array text and back, creating a new Gson for each call.
 */
package the.sanmobapps.android.civilcompletegateexam.DataBase.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * converter class.
 */
public class TopicsConverter {

    /**
     * There is no null check here, so null text comes back as null, not as an empty list as in the
     * entity converters.
     */
    public static List<String> fromString(String value) {
        Type listType = new TypeToken<List<String>>() {}.getType();
        return new Gson().fromJson(value, listType);
    }

    public static String fromArrayList(List<String> list) {
        return new Gson().toJson(list);
    }

}
