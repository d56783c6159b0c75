package com.belnenor.app.widget;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON → bean by reflection: every field of the bean is filled from the key of the same name.
 * Keys that are absent or null leave the field as the bean initialised it (the local check states).
 * - String fields take the value as text;
 * - a List&lt;X&gt; field gets one X per JSON object in the array (other elements are skipped, so a
 *   list of plain strings comes back empty);
 * - any other field is a nested bean, filled from a JSON object.
 * Beans need a public no-arg constructor; nested bean classes must be static.
 */
public class JSONHelper {

    public static <T> T parseObject(JSONObject jo, Class<T> clazz) throws JSONException {
        try {
            // Reflection errors below are rethrown as JSONException, so callers handle one type.
            T bean = clazz.newInstance();
            // Only the class's own fields; superclass fields are not filled.
            for (Field field : clazz.getDeclaredFields()) {
                // isNull is true both for a missing key and for a JSON null.
                if (!jo.isNull(field.getName())) {
                    Object value = getValue(jo, field);
                    // null means the value had the wrong shape, so the field keeps its start
                    // value.
                    if (value != null) {
                        field.setAccessible(true);
                        field.set(bean, value);
                    }
                }
            }
            return bean;
        } catch (InstantiationException | IllegalAccessException e) {
            throw new JSONException(e.toString());
        }
    }

    /**
     * collectionClazz names the wanted collection type (List.class); the answer is an ArrayList.
     */
    public static <T> Collection<T> parseCollection(JSONArray ja, Class<?> collectionClazz, Class<T> genericType) throws JSONException {
        List<T> list = new ArrayList<T>();
        for (int i = 0; i < ja.length(); i++) {
            Object item = ja.get(i);
            if (item instanceof JSONObject) {
                list.add(parseObject((JSONObject) item, genericType));
            }
        }
        return list;
    }

    private static Object getValue(JSONObject jo, Field field) throws JSONException {
        Class<?> type = field.getType();
        if (type == String.class) {
            // getString turns numbers and booleans into text, e.g. 5 → "5".
            return jo.getString(field.getName());
        }
        Object value = jo.get(field.getName());
        if (List.class.isAssignableFrom(type)) {
            // Needs a parameterised List<X> field; a raw List fails this cast.
            Class<?> item = (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
            return value instanceof JSONArray ? parseCollection((JSONArray) value, List.class, item) : null;
        }
        return value instanceof JSONObject ? parseObject((JSONObject) value, type) : null;
    }
}
