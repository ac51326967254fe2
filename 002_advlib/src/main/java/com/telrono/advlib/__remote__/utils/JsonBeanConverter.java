/*
 * Converts between org.json trees and plain Java objects by reflection. toObject creates an
 * instance, looks up a field for each JSON key and dispatches on the kind of JSON value: arrays go
 * through setFieldFromJsonArray, objects through setFieldFromJsonObject and scalars through
 * setFieldValue. convertValue and the typed map and list helpers recurse back into toObject for
 * nested beans. toJsonObject walks the other way over public instance fields, using
 * mapToJsonObject and arrayToJsonArray for containers. Field lookup, ignored fields and key
 * aliases come from FieldMaps, and many reflection and JSON errors go to ignoreError, which
 * discards them, so a bad field is skipped without failing the whole conversion.
 */
package com.telrono.advlib.__remote__.utils;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonBeanConverter {

    /**
     * Assigns only when the value fits the field type. A double field also takes Integer or Float,
     * a long field takes Integer, and a float field takes Integer or Double. Any other mismatch
     * leaves the field unchanged.
     */
    private static void setFieldValue(Object result, Field field, Object value) {
        try {
            final Class<?> fType = field.getType();
            if (fType.isInstance(value) //里氏代换原则
                    || (fType == boolean.class && value instanceof Boolean) //基本类型
                    || (fType == int.class && value instanceof Integer) //基本类型
                    || (fType == double.class
                    && (value instanceof Double //基本类型
                    || value instanceof Integer //自动类型提升
                    || value instanceof Float)) //自动类型提升
                    || (fType == long.class && (value instanceof Long || value instanceof Integer)) //基本类型
                    || (fType == float.class && (value instanceof Float || value instanceof Integer || value instanceof Double)) //基本类型
            ) {
                // Field.set unboxes the wrapper and widens where needed, so an Integer 3 stored in
                // a double field becomes 3.0. A Double for a float field is narrowed first.
                field.set(result, fType == float.class ? ((Number) value).floatValue() : value);
            }
        } catch (IllegalAccessException e) {
            // Raised when the field isn't accessible to reflection; the field then keeps its
            // current value.
            ignoreError(e);
        }

    }

    /**
     * Reads elements through java.lang.reflect.Array, so primitive arrays such as int[] work as
     * well as object arrays. Null elements are skipped, so [a, null, b] gives a two-element
     * JSONArray. Map elements go straight to the JSONObject(Map) constructor, while lists, nested
     * arrays and beans recurse.
     */
    private static JSONArray arrayToJsonArray(Object value) {
        final int len = Array.getLength(value);
        JSONArray ja = new JSONArray();
        for (int i = 0; i < len; i++) {
            final Object arrayItem = Array.get(value, i);
            if (arrayItem != null) {
                Object jsonObj;
                if (arrayItem instanceof Map) {
                    jsonObj = new JSONObject((Map<?, ?>) arrayItem);
                } else if (arrayItem instanceof List) {
                    jsonObj = arrayToJsonArray(((List) arrayItem).toArray());
                } else if (arrayItem.getClass().isArray()) {
                    jsonObj = arrayToJsonArray(arrayItem);
                } else if (!isSimpleValue(arrayItem)) {
                    jsonObj = toJsonObject(arrayItem);
                } else {
                    jsonObj = arrayItem;
                }
                ja.put(jsonObj);
            }
        }

        return ja;
    }

    /**
     * The loop variable takes the keys as String. Null values are skipped, and a JSONException on
     * one entry drops only that entry.
     */
    private static JSONObject mapToJsonObject(Map value) {
        final Set<String> keys = value.keySet();
        Object jsonObj;
        JSONObject vJson = new JSONObject();
        for (String key : keys) {
            final Object v = value.get(key);
            if (v != null) {
                try {
                    if (v instanceof Map) {
                        jsonObj = mapToJsonObject((Map) v);
                    } else if (v instanceof List) {
                        jsonObj = arrayToJsonArray(((List) v).toArray());
                    } else if (v.getClass().isArray()) {
                        jsonObj = arrayToJsonArray(v);
                    } else if (!isSimpleValue(v)) {
                        jsonObj = toJsonObject(v);
                    } else {
                        jsonObj = v;
                    }
                    vJson.put(key, jsonObj);
                } catch (JSONException ignore) {
                }
            }

        }

        return vJson;
    }

    private static void setFieldFromJsonObject(Object result, Field field, JSONObject value) throws JSONException {
        try {
            final Class<?> fieldType = field.getType();
            // Map fields need the declared generic type so jsonObjectToTypedMap can convert values
            // to the map's value type; any other field is built as a nested bean of the field's
            // declared class.
            if (Map.class.isAssignableFrom(fieldType)) {
                final Type gt = field.getGenericType();
                field.set(result, jsonObjectToTypedMap(value, (ParameterizedType) gt));
            } else {
                field.set(result, toObject(value, fieldType));
            }
        } catch (IllegalAccessException e) {
            ignoreError(e);
        }
    }

    /**
     * Converts one JSON element to the target compType. A JSONObject becomes an untyped map when
     * compType is a Map and otherwise a bean of compType; if that throws, the raw JSONObject is
     * returned. A JSONArray is converted only for List or array targets. Every other value,
     * strings and numbers included, is returned unchanged.
     */
    private static Object convertValue(Object v, Class<?> compType) throws JSONException {
        Object c = v;
        if (v instanceof JSONObject) {
            try {
                if (Map.class.isAssignableFrom(compType)) {
                    c = jsonObjectToTypedMap((JSONObject) v, null);
                } else {
                    c = toObject((JSONObject) v, compType);
                }
            } catch (Throwable ignore) {
                ignoreError(ignore);
            }
        } else if (v instanceof JSONArray) {
            final JSONArray ja = (JSONArray) v;
            if (List.class.isAssignableFrom(compType)) {
                c = jsonArrayToList(compType, ja);
            } else if (compType.isArray()) {
                c = jsonArrayToArray(compType, ja);
            }
        }
        return c;
    }

    /**
     * compType is both the array's element class and each element's conversion target; for an
     * int[] field it is int, and Array.set unboxes each Integer. An element that can't be stored
     * throws IllegalArgumentException, which neither this method nor setFieldFromJsonArray
     * catches, so toObject skips the whole field.
     */
    private static Object jsonArrayToArray(Class<?> compType, JSONArray v) throws JSONException {
        Object arr = Array.newInstance(compType, v.length());
        //item type
        for (int i = 0; i < v.length(); i++) {
            final Object iv = v.get(i);
            if (iv != null) {
                Array.set(arr, i, convertValue(iv, compType));
            }
        }
        return arr;
    }

    /**
     * Builds a mutable ArrayList, converting each element to compType through convertValue.
     */
    private static List jsonArrayToList(Class<?> compType, JSONArray v) throws JSONException {
        final ArrayList<Object> arr = new ArrayList();
        for (int i = 0; i < v.length(); i++) {
            final Object iv = v.get(i);
            if (iv != null) {
                final Object cv = convertValue(iv, compType);
                arr.add(cv);
            }
        }
        return arr;
    }

    /**
     * For List<Foo> the element target is Foo. For a parameterized element such as Map<String,
     * Bar> only the raw Map is kept, so those elements become maps whose values stay raw JSON. Any
     * other Type, such as a wildcard or type variable, gives null, and setFieldFromJsonArray then
     * leaves the field unset.
     */
    private static List jsonArrayToTypedList(Type compType, JSONArray value) throws JSONException {
        if (compType instanceof Class) { //实际类型  List<String>
            return jsonArrayToList((Class<?>) compType, value);
        } else if (compType instanceof ParameterizedType) { //泛型  List<Map>
            final ParameterizedType gt = (ParameterizedType) compType;
            return jsonArrayToTypedList(gt.getRawType(), value);
        } else {
            return null;
        }
    }

    /**
     * Turns nested JSON into plain Java collections recursively: objects become HashMaps and
     * arrays become lists, while scalars pass through.
     */
    private static Object unwrapJson(Object in) throws JSONException {
        Object v = in;
        if (v instanceof JSONObject) {
            v = jsonObjectToMap((JSONObject) v);
        } else if (v instanceof JSONArray) {
            v = jsonArrayToObjectList((JSONArray) v);
        }
        return v;
    }

    private static List<Object> jsonArrayToObjectList(JSONArray value) throws JSONException {
        final Object[] items = new Object[value.length()];
        for (int i = 0; i < value.length(); i++) {
            items[i] = unwrapJson(value.get(i));
        }
        // Arrays.asList gives a fixed-size list backed by items, so callers can't add or remove
        // elements.
        return Arrays.asList(items);
    }

    private static Map<String, Object> jsonObjectToMap(JSONObject value) throws JSONException {
        final Iterator<String> keys = value.keys();
        final HashMap<String, Object> result = new HashMap<>();
        while (keys.hasNext()) {
            final String key = keys.next();
            final Object v = value.get(key);
            result.put(key, unwrapJson(v));
        }
        return result;
    }

    /**
     * Copies each non-empty key with its value, converting the value by the map's second type
     * argument when fieldType is given. For Map<String, Foo>, JSONObject values become Foo beans,
     * and a value keeps its JSONObject if that fails. For Map<String, Map<...>> nested objects
     * recurse, and for Map<String, List<Foo>> arrays become lists of Foo. With fieldType null, as
     * convertValue passes it, values are stored as raw JSON.
     */
    private static Map jsonObjectToTypedMap(JSONObject value, ParameterizedType fieldType) throws JSONException {
        HashMap result = new HashMap();
        final Iterator<String> keys = value.keys();
        while (keys.hasNext()) {
            final String key = keys.next();
            Object v = value.get(key);
            //try to convert value
            if (!TextUtils.isEmpty(key) && v != null) {
                if (fieldType != null) {
                    final Type[] typeArguments = fieldType.getActualTypeArguments();
                    final int len = typeArguments.length;
                    if (len > 1) {
                        final Type valType = typeArguments[1];
                        if (valType instanceof ParameterizedType && ((ParameterizedType) valType).getRawType() instanceof Class<?>) {
                            if (Map.class.isAssignableFrom((Class<?>) ((ParameterizedType) valType).getRawType())
                                    && v instanceof JSONObject) {
                                v = jsonObjectToTypedMap((JSONObject) v, (ParameterizedType) valType);
                            } else if (List.class.isAssignableFrom((Class<?>) ((ParameterizedType) valType).getRawType()) &&
                                    v instanceof JSONArray) {
                                // The list's own type argument is the element type.
                                v = jsonArrayToTypedList(((ParameterizedType) valType).getActualTypeArguments()[0], (JSONArray) v);
                            }
                        } else if (valType instanceof Class<?>) {
                            if (v instanceof JSONObject) {
                                try {
                                    v = toObject((JSONObject) v, (Class<?>) valType);
                                } catch (Throwable ignore) {
                                    ignoreError(ignore);
                                }
                            }
                        }
                    }
                }
                result.put(key, v);
            }
        }

        return result;
    }

    /**
     * Array fields use their component type and List fields their first type argument; a JSONArray
     * for any other field type is ignored.
     */
    private static void setFieldFromJsonArray(Object result, Field field, JSONArray value) throws JSONException {
        try {
            Class<?> compType = field.getType().getComponentType();
            if (compType != null) {
                field.set(result, jsonArrayToArray(compType, value));
            } else if (List.class.isAssignableFrom(field.getType())) {
                final Type gt = field.getGenericType();
                final ParameterizedType pt = (ParameterizedType) gt;
                final Type[] typeArguments = pt.getActualTypeArguments();
                if (typeArguments.length > 0) {
                    final List list = jsonArrayToTypedList(typeArguments[0], value);
                    if (list != null) {
                        field.set(result, list);
                    }
                }
            }
        } catch (IllegalAccessException e) {
            ignoreError(e);
        }
    }

    private static void exitProcess() {
        System.exit(1);
    }

    /**
     * Both construction attempts need a no-argument constructor: Class.newInstance takes only an
     * accessible one, and the second attempt opens a private or package-private one with
     * setAccessible. If both fail, result stays null.
     */
    public static <T> T toObject(@NonNull JSONObject jsonObject, Class<T> clz) throws JSONException {
        final Iterator<String> keys = jsonObject.keys();
        T result = null;
        try {
            result = clz.newInstance();
        } catch (Throwable e) {
            ignoreError(new Throwable("newInstance Err by default Constructor not found in " + clz.getName()));
        }
        if (result == null) {
            try {
                Constructor<T> defaultConstructor = clz.getDeclaredConstructor();
                defaultConstructor.setAccessible(true);
                result = defaultConstructor.newInstance();
            } catch (Throwable e) {
                ignoreError(new Throwable("repeat call default Constructor not found in " + clz.getName()));
            }
        }
        if (result == null) {
            ignoreError(new Throwable("NoSuchConstructorException : " + clz.getName()));
        }

        // JSON keys with no matching field are ignored, so extra keys in the input change nothing.
        while (keys.hasNext()) {
            final String key = keys.next();
            Object value = jsonObject.get(key);
            if (TextUtils.isEmpty(key) || value == null) {
                continue;
            }

            try {
                final Map<String, Field> fieldsByName = getFieldsByName(clz);
                Field field;
                if (fieldsByName != null) {
                    field = fieldsByName.get(key);
                } else {
                    field = null;
                }

                // Falls back to a public field of exactly that name, which getField also finds on
                // superclasses and interfaces.
                if (field == null) {
                    try {
                        field = clz.getField(key);
                    } catch (NoSuchFieldException ignore) {
                    }
                }

                if (field != null) {
                    // Fields listed as ignored are skipped even when a JSON key names them
                    // directly.
                    final List<Field> ignoredFields = getIgnoredFields(clz);
                    if (ignoredFields != null && ignoredFields.contains(field)) {
                        continue;
                    }
                    if (value instanceof JSONArray) {
                        setFieldFromJsonArray(result, field, (JSONArray) value);
                    } else if (value instanceof JSONObject) {
                        setFieldFromJsonObject(result, field, (JSONObject) value);
                    } else {
                        setFieldValue(result, field, value);
                    }
                }
            } catch (Throwable e) {
                ignoreError(e);
            }
        }
        return result;
    }


    private static Map<String, Field> getFieldsByName(Class clz) {
        return FieldMaps.fieldsByName(clz);
    }

    private static List<Field> getIgnoredFields(Class clz) {
        return FieldMaps.ignoredFields(clz);
    }

    public static Map<Field, String> getFieldAliases(Class clz) {
        return FieldMaps.aliases(clz);
    }

    /**
     * value must not be null. Only public instance fields are read (getFields without the static
     * ones), and null field values are left out of the output.
     */
    public static JSONObject toJsonObject(Object value) {
        JSONObject jo;
        if (value instanceof JSONObject) {
            jo = (JSONObject) value;
        } else {
            jo = new JSONObject();
            final Class<?> clz = value.getClass();
            final Field[] fields = clz.getFields();
            // getFields lists public fields, inherited ones included, so private and protected
            // state never reaches the output.
            for (Field field : fields) {
                try {
                    List<Field> ignoredFields = getIgnoredFields(clz);
                    if (Modifier.isStatic(field.getModifiers())
                            || ignoredFields != null && ignoredFields.contains(field)) {
                        continue;
                    }
                    // An alias from FieldMaps replaces the field name as the JSON key; without
                    // one, the Java field name is used.
                    String keyAlias = "";
                    final Map<Field, String> aliases = getFieldAliases(clz);
                    if (aliases != null) {
                        keyAlias = aliases.get(field);
                    }
                    if (TextUtils.isEmpty(keyAlias)) {
                        keyAlias = field.getName();
                    }
                    final Object fv = field.get(value);
                    if (!TextUtils.isEmpty(keyAlias) && fv != null) {
                        Object jsonObj;
                        // Strings, wrappers and containers are converted here, and any other
                        // object, such as a nested bean, recurses into toJsonObject. A JSONObject
                        // field value is neither simple nor a container, so it reaches the
                        // recursive call and comes back unchanged.
                        if (isSimpleValue(fv) || isContainer(fv)) {
                            if (fv instanceof Map) {
                                jsonObj = mapToJsonObject((Map) fv);
                            } else if (fv.getClass().isArray()) {
                                jsonObj = arrayToJsonArray(fv);
                            } else if (fv instanceof List) {
                                jsonObj = arrayToJsonArray(((List) fv).toArray());
                            } else {
                                jsonObj = fv;
                            }
                        } else {
                            jsonObj = toJsonObject(fv);
                        }
                        jo.put(keyAlias, jsonObj);
                    }
                } catch (IllegalAccessException e) {
                    ignoreError(e);
                } catch (JSONException e) {
                    ignoreError(e);
                }
            }
        }

        return jo;
    }

    /**
     * value must be non-null, because getClass is called on it when it is neither a Map nor a
     * List.
     */
    public static boolean isContainer(Object value) {
        return value instanceof Map || value instanceof List || value.getClass().isArray();
    }

    /**
     * 基本类型包括包装类
     */
    public static boolean isSimpleValue(Object value) {
        boolean result = true;
        if (value == null) {
            //do nothing
        } else {
            // Wrapper classes expose a public static TYPE field holding their primitive class;
            // Integer.TYPE is int.class, so an Integer yields true. A class without TYPE throws
            // NoSuchFieldException and yields false, while null and String count as simple.
            try {
                if (value instanceof String) {
                    result = true;
                } else {
                    Field typeField = value.getClass().getField("TYPE");
                    Class<?> type = (Class<?>) typeField.get(null);
                    result = type.isPrimitive();
                }
            } catch (NoSuchFieldException ignore) {
                ignoreError(new Throwable("NoSuchFieldException : Field TYPE not found in clz " + value.getClass().getName()));
                result = false;
            } catch (Throwable ignore) {
                ignoreError(new Throwable("NoSuchFieldException : Field TYPE not found in clz " + value.getClass().getName()));
                result = false;
            }
        }
        return result;
    }

    /**
     * The body is empty, so every error passed here is discarded without a log.
     */
    private static void ignoreError(Throwable throwable) {
    }

    /**
     * 解析数据核心
     *
     * @param jsonStr json字符串
     * @param fields  key 键值  value class类型
     */
    public static Map<String, Object> parseToMap(String jsonStr, Map<String, Class> fields) throws JSONException {
        // A malformed string throws JSONException from the JSONObject constructor; otherwise
        // values are extracted shallowly, keeping nested JSON objects and arrays as org.json
        // types.
        final JSONObject jo = new JSONObject(jsonStr);
        return extractTypedValues(jo, fields, false);
    }

    /**
     * 返回泛型关系更明确的数据
     *
     * @param jo     json对象
     * @param fields key 键值  value class类型
     */
    public static Map<String, Object> extractTypedValues(final JSONObject jo, final Map<String, Class> fields, boolean deep) throws JSONException {
        // A null fields map throws NullPointerException at once, while a missing key or a null
        // class only skips that entry.
        if (fields == null) {
            throw new NullPointerException();
        }

        Map<String, Object> results = new HashMap<>();
        for (Map.Entry<String, Class> kv : fields.entrySet()) {
            String key = kv.getKey();
            Class valClz = kv.getValue();
            final Object jsonValue = jo.opt(key);
            if (valClz != null && jsonValue != null) {
                // A value whose runtime class fits the requested class is kept as it is. With
                // {"id": 5}, Integer.class gives 5, while String.class for the same key matches no
                // branch and leaves id out of the result.
                if (valClz.isAssignableFrom(jsonValue.getClass())) {
                    results.put(key, jsonValue);
                } else if (jsonValue instanceof JSONObject && Map.class.isAssignableFrom(valClz)) {
                    // Map and List requests don't match JSONObject or JSONArray directly, so they
                    // are handled here: with deep true the value is unwrapped into HashMaps and
                    // lists, otherwise the org.json object itself is stored.
                    results.put(key, deep ? jsonObjectToMap((JSONObject) jsonValue) : jsonValue);
                } else if (jsonValue instanceof JSONArray && List.class.isAssignableFrom(valClz)) {
                    results.put(key, deep ? jsonArrayToObjectList((JSONArray) jsonValue) : jsonValue);
                }
            }
        }

        return results;
    }
}
