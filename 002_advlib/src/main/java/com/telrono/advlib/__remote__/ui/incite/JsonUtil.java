/*
 * Converts between JSON text and plain Java objects by reflection over declared fields, with no
 * annotations or schema. Reading goes from fromJsonType or fromJson into fromJsonObject, which
 * recurses for nested objects and hands arrays on fields typed as generic lists to parseList.
 * parseList in turn calls fromJsonObject for each object element. Writing goes from toJson or
 * toJsonList through writeObject and writeList, which call each other for nested objects and
 * lists. toMap and toList only copy raw org.json values into Java collections and swallow their
 * errors, while the reflective readers and writers declare checked exceptions for the caller.
 */
package com.telrono.advlib.__remote__.ui.incite;

import android.text.TextUtils;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.Serializable;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class JsonUtil {

    /**
     * Elements follow writeList's rules; a null dataList throws NullPointerException at size()
     * after the array has been opened.
     */
    public static <T> String toJsonList(List<T> dataList) throws IOException, IllegalAccessException {
        StringWriter stringWriter = new StringWriter();
        JsonWriter jsonWriter = new JsonWriter(stringWriter);
        writeList(jsonWriter, dataList);
        String json = stringWriter.toString();
        return json;
    }

    /**
     * 根据json的数据类型，解析成POJO和POJO对象的集合List
     *
     * @param clazz   数据类型，可以是POJO和POJO的集合List类型
     * @return 返回根据数据类型解析json字符串后的POJO或POJO的集合List
     */
    public static Object fromJsonType(String jsonStr, Type clazz) throws IllegalAccessException, InstantiationException, JSONException {
        Object object = null;
        // For the Type of List<RewardInfo> the raw type is List, so parseList receives
        // RewardInfo.class; any other parameterized type, such as a Map, matches neither branch
        // and null is returned.
        if (clazz instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) clazz;
            if (parameterizedType.getRawType() == List.class) {
                object = parseList(jsonStr, (Class) parameterizedType.getActualTypeArguments()[0]);
            }
        } else {
            object = fromJson(jsonStr, (Class) clazz);
        }
        return object;
    }


    public static <T> T fromJson(String jsonStr, Class<T> clazz) throws IllegalAccessException, InstantiationException, JSONException {
        // Text whose top level is not a JSON object makes this constructor throw JSONException.
        JSONObject jsonObject = new JSONObject(jsonStr);
        return fromJsonObject(jsonObject, clazz);
    }


    /**
     * @param jsonObject 需要解析的json，形如{}
     * @param clazz      POJO实体类
     * @return 使用范型避免强制类型转换, 返回T
     */
    public static <T> T fromJsonObject(JSONObject jsonObject, Class<T> clazz) throws IllegalAccessException, InstantiationException, JSONException {
        Iterator<String> iterator = jsonObject.keys();
        // clazz needs an accessible no-argument constructor; the new instance keeps its
        // constructor defaults for every field that the JSON does not name.
        T t = clazz.newInstance();
        while (iterator.hasNext()) {
            String key = iterator.next();
            Field field = null;
            try {
                // The lookup uses the exact key and only fields declared on clazz itself, so
                // unknown keys and inherited fields are skipped without error.
                field = clazz.getDeclaredField(key);
            } catch (Exception e) {
            }
            if (field != null) {
                field.setAccessible(true);
                Object value = jsonObject.get(key);
                if (value instanceof JSONArray) {

                    // An array is only bound to a field with a generic type such as
                    // List<RewardInfo>; a raw List or an array-typed field leaves the JSON array
                    // unused.
                    if (ParameterizedType.class.isAssignableFrom(field.getGenericType()
                                                                      .getClass())) {
                        ParameterizedType parameterizedType = (ParameterizedType) field.getGenericType();
                        // A List has one type argument, so the field is set once with parseList
                        // for that element class.
                        for (Type type : parameterizedType.getActualTypeArguments()) {

                            field.set(t, parseList(value.toString(), (Class) type));
                        }
                    }
                } else if (value instanceof JSONObject) {
                    // A nested object recurses with the field's declared class, which must itself
                    // have a no-argument constructor.
                    field.set(t, fromJsonObject((JSONObject) value, field.getType()));
                } else {
                    try {
                        // Scalars are stored exactly as org.json returns them (String, Integer,
                        // Long, Double, Boolean or JSONObject.NULL). If that boxed value cannot be
                        // assigned, the exception is printed and the field keeps its default.
                        // Example: 3 arrives as Integer and fits an int or long field, but 3.5
                        // arrives as Double and fails for an int field.
                        field.set(t, value);
                    } catch (Exception es) {
                        es.printStackTrace();
                    }
                }

            }
        }
        return t;
    }


    public static <T> List<T> parseList(String jsonData, Class<T> clazz) throws IllegalAccessException, InstantiationException, JSONException {
        List list = null;
        // Null or empty text, and text whose top value is not an array, give null rather than an
        // empty list; a JSON [] gives an empty list.
        if (!TextUtils.isEmpty(jsonData)) {
            Object object = new JSONTokener(jsonData).nextValue();
            if (object instanceof JSONArray) {
                list = new ArrayList();
                for (int index = 0; index < ((JSONArray) object).length(); index++) {
                    Object element = ((JSONArray) object).get(index);
                    // Object elements become clazz instances and every other element is added
                    // unchanged, so the list can mix types. Example: [{"label":"a"},3] with
                    // RewardInfo.class gives a RewardInfo whose label is a, followed by Integer 3.
                    if (element instanceof JSONObject) {
                        list.add(fromJsonObject((JSONObject) element, clazz));
                    } else {
                        list.add(element);
                    }
                }
            }
        }
        return list;
    }


    private static <T> void writeList(JsonWriter writer, List<T> dataList) throws IOException, IllegalAccessException {
        writer.beginArray();
        for (int index = 0; index < dataList.size(); index++) {
            // Strings, numbers, null and nested lists map directly to JSON values; any other
            // element is written field by field through writeObject.
            Object element = dataList.get(index);
            if (element instanceof String) {
                writer.value((String) element);
            } else if (element instanceof Number) {
                writer.value((Number) element);
            } else if (element == null) {
                writer.nullValue();
            } else if (element instanceof List) {
                writeList(writer, (List) element);
            } else {
                writeObject(writer, element);
            }
        }
        writer.endArray();
    }

    /**
     * Static fields are skipped, and null values are left out rather than written as null. A
     * Character is written as a string. Any value that is not a String, Character, Number, Boolean
     * or List is written as a nested object, so the object graph must not contain cycles.
     */
    private static <T> void writeObject(JsonWriter writer, T t) throws IOException, IllegalAccessException {
        writer.beginObject();
        // getDeclaredFields returns only the runtime class's own fields, so superclass fields are
        // not written, and reflection promises no order, so key order in the output may vary.
        Field[] fields = t.getClass().getDeclaredFields();
        for (Field field : fields) {
            if (!Modifier.isStatic(field.getModifiers())) {
                String key = field.getName();
                // setAccessible lets private fields be read for output.
                field.setAccessible(true);
                Object value = field.get(t);

                if (value instanceof String) {
                    writer.name(key)
                          .value((String) value);
                } else if (value instanceof Number) {
                    writer.name(key)
                          .value((Number) value);
                } else if (value instanceof Boolean) {
                    writer.name(key)
                          .value(((Boolean) value).booleanValue());
                } else if (value instanceof List) {
                    writer.name(key);
                    writeList(writer, (List) value);
                } else if (value instanceof Character) {
                    writer.name(key)
                          .value(String.valueOf(value));
                } else if (value != null) {
                    writer.name(key);
                    writeObject(writer, value);
                }
            }
        }
        writer.endObject();
    }

    /**
     * t must be non-null because writeObject calls getClass on it. Example: new RewardInfo("gold",
     * 5) gives {"label":"gold","amount":5}, with the keys possibly in the other order.
     */
    public static <T> String toJson(T t) throws IOException, IllegalAccessException {
        StringWriter stringWriter = new StringWriter();
        JsonWriter jsonWriter = new JsonWriter(stringWriter);
        writeObject(jsonWriter, t);
        String json = stringWriter.toString();
        return json;
    }

    /**
     * Copies each top-level entry by reference. Any failure, whether bad JSON or a value that the
     * Serializable cast rejects, drops the entries gathered so far and returns null.
     */
    public static Map<String, Serializable> toMap(String vars) {
        HashMap<String, Serializable> params = null;
        try {
            JSONObject _vars = new JSONObject(vars);
            Iterator<String> iterator = _vars.keys();
            params = new HashMap<>();
            while (iterator.hasNext()) {
                String key = iterator.next();
                params.put(key, (Serializable)_vars.get(key));
            }
        } catch (Exception e) {
            e.printStackTrace();
            params = null;
        }
        return params;
    }

    public static <T> List<T> toList(JSONArray jsonArray, Class classType) {
        List<T> list = null;
        // Elements are cast to T unchecked, so a wrong T only fails later where the elements are
        // read. A null or empty array, or any exception, gives Collections.emptyList(), which
        // cannot be modified.
        try {
            if (jsonArray != null && jsonArray.length() > 0) {
                list = new ArrayList<T>();
                for (int i = 0; i < jsonArray.length(); i ++) {
                    list.add((T) jsonArray.get(i));
                }
            } else {
                list = Collections.emptyList();
            }
        } catch (Exception e) {
            e.printStackTrace();
            list = Collections.emptyList();
        }
        return list;
    }

}
