/*
 * Serialises a list of QuestionEntity to JSON text and back, using one Gson instance shared by
 * both static methods.
 */
package the.sanmobapps.android.civilcompletegateexam.DataBase.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.QuestionEntity;

/**
 * converter class.
 */
public class QuestionObjectConverter {

    private static Gson gson = new Gson();

    /**
     * A null column becomes an immutable empty list rather than null; any other text is parsed as
     * a JSON array of questions.
     */
    public static List<QuestionEntity> stringToList(String data) {
        if (data == null) {
            return Collections.emptyList();
        }

        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // QuestionEntity objects rather than generic maps.
        Type listType = new TypeToken<List<QuestionEntity>>() {}.getType();
        return gson.fromJson(data, listType);
    }

    public static String ListToString(List<QuestionEntity> someObjects) {
        return gson.toJson(someObjects);
    }
}
