package com.belnenor.app.widget;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON → bean by reflection: every instance field of the bean is filled from the key of the same
 * name. Keys that are absent or null leave the field as the bean initialised it.
 * - String/int/long/double/float/boolean fields take the value (numbers and text are converted);
 * - a List&lt;X&gt; field gets one X per JSON object in the array (other elements are skipped, so a
 *   list of plain strings comes back empty);
 * - any other field type is a nested bean, filled from a JSON object.
 * Beans need a no-arg constructor; nested bean classes must be static.
 */
public class JSONHelper {

    public static <T> T parseObject(JSONObject jo, Class<T> clazz) throws JSONException {
        T bean = newInstance(clazz);
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isFinal(mod) || field.isSynthetic()) {
                    continue;
                }
                String name = field.getName();
                if (jo.isNull(name)) {
                    continue;
                }
                Object value = getValue(jo, name, field);
                if (value != null) {
                    try {
                        field.setAccessible(true);
                        field.set(bean, value);
                    } catch (IllegalAccessException e) {
                        throw new JSONException(e.toString());
                    }
                }
            }
        }
        return bean;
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

    private static Object getValue(JSONObject jo, String name, Field field) throws JSONException {
        Class<?> type = field.getType();
        if (type == String.class) {
            return jo.getString(name);
        } else if (type == int.class || type == Integer.class) {
            return jo.getInt(name);
        } else if (type == long.class || type == Long.class) {
            return jo.getLong(name);
        } else if (type == double.class || type == Double.class) {
            return jo.getDouble(name);
        } else if (type == float.class || type == Float.class) {
            return (float) jo.getDouble(name);
        } else if (type == boolean.class || type == Boolean.class) {
            return jo.getBoolean(name);
        }
        Object value = jo.get(name);
        if (List.class.isAssignableFrom(type)) {
            Type generic = field.getGenericType();
            if (!(value instanceof JSONArray) || !(generic instanceof ParameterizedType)) {
                return null;
            }
            Type item = ((ParameterizedType) generic).getActualTypeArguments()[0];
            if (!(item instanceof Class)) {
                return null;
            }
            return parseCollection((JSONArray) value, List.class, (Class<?>) item);
        }
        if (value instanceof JSONObject) {
            return parseObject((JSONObject) value, type);
        }
        return null;
    }

    private static <T> T newInstance(Class<T> clazz) throws JSONException {
        try {
            Constructor<T> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (Exception e) {
            throw new JSONException(e.toString());
        }
    }
}
