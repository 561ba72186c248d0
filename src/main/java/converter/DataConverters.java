/*
 * Converts image items, and lists of them, to and from JSON text through one shared Gson instance,
 * returning null for null input in each direction.
 */
package converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import model.DisplayImageItem;

/**
 * Stores image items in text columns as JSON; null stays null both ways.
 */
public final class DataConverters {

    private static final Gson GSON = new Gson();
    /**
     * The captured generic type makes Gson build a List of DisplayImageItem when reading a list,
     * rather than a list of untyped maps.
     */
    private static final Type LIST_TYPE = new TypeToken<List<DisplayImageItem>>() { }.getType();

    private DataConverters() {
    }

    public static String detailToString(DisplayImageItem detail) {
        return detail == null ? null : GSON.toJson(detail);
    }

    public static DisplayImageItem stringToDetail(String value) {
        return value == null ? null : GSON.fromJson(value, DisplayImageItem.class);
    }

    public static String listPageDetailToString(List<DisplayImageItem> list) {
        return list == null ? null : GSON.toJson(list, LIST_TYPE);
    }

    public static List<DisplayImageItem> stringToListPageDetail(String value) {
        return value == null ? null : GSON.fromJson(value, LIST_TYPE);
    }
}
