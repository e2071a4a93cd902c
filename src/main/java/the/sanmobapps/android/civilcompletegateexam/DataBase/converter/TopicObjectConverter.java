/*
 * Serialises a list of TopicEntity to JSON text and back, using one Gson instance shared by both
 * static methods.
 */
package the.sanmobapps.android.civilcompletegateexam.DataBase.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.TopicEntity;

/**
 * converter class.
 */
public class TopicObjectConverter {
    private static Gson gson = new Gson();

    /**
     * A null column becomes an immutable empty list rather than null; any other text is parsed as
     * a JSON array of topics.
     */
    public static List<TopicEntity> stringToList(String data) {
        if (data == null) {
            return Collections.emptyList();
        }

        // The TypeToken subclass carries the List of TopicEntity type, so Gson can build typed
        // elements.
        Type listType = new TypeToken<List<TopicEntity>>() {}.getType();
        return gson.fromJson(data, listType);
    }

    public static String ListToString(List<TopicEntity> someObjects) {
        return gson.toJson(someObjects);
    }
}
