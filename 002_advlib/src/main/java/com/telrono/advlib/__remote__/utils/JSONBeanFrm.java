/*
 * Gives serializable beans a mapping from their public fields to JSON, built on reflection.
 * marshal walks getFields and skips fields on the no-marshal list from FieldMaps. It takes key
 * names from the reverse field map and turns nested beans, maps, arrays and lists into JSONObject
 * or JSONArray values through BoxingArray. Static helpers copy fields between beans of the same
 * class, compare public fields, and turn JSON into plain maps and lists without binding it to a
 * bean. equals, isEmpty and toString read the public fields, while hashCode hashes the marshalled
 * JSON text.
 */
package com.telrono.advlib.__remote__.utils;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.telrono.advlib.__remote__.core.proto.util.CollectionUtils;
import com.telrono.advlib.__remote__.core.proto.util.StringUtils;
import com.telrono.advlib.__remote__.utils.report.ErrorReporter;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JSONBeanFrm implements Serializable {
    private static final long serialVersionUID = -2822531047250978416L;
    /**
     * Built from the runtime class name, so each subclass gets its own tag. It is used by WriteLog
     * and as the heading in toString.
     */
    private final String TAG = StringUtils.stripPackageName(this.getClass().getName());

    
    private static void assign(JSONBeanFrm bean, Field field, Object value){
        try {
            Class typeClass = field.getType();
            // isInstance is false for primitive classes, so the extra checks let a boxed Boolean,
            // Integer, Double or Long fill the matching primitive field. Other mismatches, such as
            // an Integer for a long field, leave the field unchanged.
            if (typeClass.isInstance(value)
                    || (typeClass == boolean.class && value instanceof Boolean)
                    || (typeClass == int.class && value instanceof Integer)
                    || (typeClass == double.class && value instanceof Double)
                    || (typeClass == long.class && value instanceof Long)) {
                field.set(bean, value);
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    private static JSONArray BoxingArray(Object array) {
        // Reflective Array access lets primitive arrays such as int[] be handled as well as object
        // arrays.
        int len = Array.getLength(array);
        JSONArray jsonArray = new JSONArray();

        for (int i = 0; i < len; i++) {
            Object value = Array.get(array, i);
            // Null elements are dropped, so [a, null, b] yields a two-element JSONArray and the
            // later indexes shift down.
            if (value != null) {
                if (value instanceof JSONBeanFrm) {
                    value = ((JSONBeanFrm) value).marshal();
                } else if (value instanceof Map) {
                    value = new JSONObject((Map) value);
                } else if (value instanceof List) {
                    value = BoxingArray(((List) value).toArray());
                } else if (value.getClass().isArray()) {
                    value = BoxingArray(value);
                }
                jsonArray.put(value);
            }
        }
        return jsonArray;
    }


    /**
     * A JSONObject becomes a HashMap and a JSONArray becomes a List, recursively. Any other value,
     * including JSONObject.NULL, is returned unchanged.
     */
    private static Object unpackObjectFreeStyle(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) value;
            value = createMapFreeStyle(jsonObject);
        } else if (value instanceof JSONArray) {
            JSONArray jsonArray = (JSONArray) value;
            value = createListFreeStyle(jsonArray);
        }
        return value;
    }

    private static List<Object> createListFreeStyle(JSONArray jsonArray) throws JSONException {
        Object[] array = new Object[jsonArray.length()];
        for (int i = 0; i < jsonArray.length(); i++) {
            array[i] = unpackObjectFreeStyle(jsonArray.get(i));
        }
        // Arrays.asList gives a fixed-size list: set works, but add and remove throw
        // UnsupportedOperationException.
        return Arrays.asList(array);
    }

    private static Map<String, Object> createMapFreeStyle(JSONObject jsonObject) throws JSONException {
        Map<String, Object> map = new HashMap<>();
        Iterator<String> iterator = jsonObject.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            Object value = jsonObject.get(key);
            map.put(key, unpackObjectFreeStyle(value));
        }
        return map;
    }
    

    
    public static boolean isEmpty(JSONBeanFrm bean) {
        return bean == null || bean.isEmpty();
    }

    public static <J extends JSONBeanFrm> void beanCopy(J dest, J src) {
        // The two beans need the exact same runtime class, not just a shared superclass. Otherwise
        // the call only logs and copies nothing.
        if (dest == null || src == null || dest.getClass() != src.getClass()) {
            Logger.d("JSONBeanFrm", "copy need two object with same class!");
            return;
        }
        // getFields copies public fields only, inherited ones included.
        fieldCopy(dest.getClass().getFields(), dest, src);
    }

    public static <J extends JSONBeanFrm> void objectCopy(J dest, J src) {
        if (dest == null || src == null || dest.getClass() != src.getClass()) {
            Logger.d("JSONBeanFrm", "copy need two object with same class!");
            return;
        }
        // getDeclaredFields copies every field declared in the runtime class, private ones too,
        // but none that are inherited.
        fieldCopy(dest.getClass().getDeclaredFields(), dest, src);
    }

    /**
     * 拷贝对象属性，注意private属性可能会被修改accessible
     * @param fields 对象的所有要拷贝的属性
     * @param dest 拷贝目的的对象
     * @param src 拷贝源的对象
     */
    public static <J extends JSONBeanFrm> void fieldCopy(Field fields[], J dest, J src) {
    	for(Field field : fields) {
    		try {
    			// The accessible flag is switched on for the copy and switched back off afterwards
    			// if it was off before.
    			boolean bPrivate = field.isAccessible();
    			if(!bPrivate) field.setAccessible(true);
    			
    			// References are copied, not deep values, so nested beans, lists and maps end up
    			// shared by dest and src.
    			field.set(dest, field.get(src));
    			
    			if(!bPrivate) field.setAccessible(false);
    		} catch(IllegalAccessException ex) {
                /* do nothing */
            }
    	}
    }
    
    public static Map<String, Object> simpleJSONConvert(String jsonData, Map<String, Class> propertyTypeDefines)
            throws JSONException {
    	final JSONObject jsonObject = new JSONObject(jsonData);
    	
    	// unpack is false, so nested objects and arrays stay as JSONObject and JSONArray.
    	return simpleJSONConvert(jsonObject, propertyTypeDefines, false);
    }
    
    public static Map<String, Object> simpleJSONConvert(JSONObject jsonObject, Map<String, Class> propertyTypeDefines, boolean unpack)
            throws JSONException {
        
        if (propertyTypeDefines == null) {
            throw new NullPointerException();
        }
        
        Object value = null;
        final Map<String, Object> newProperty = new HashMap<String, Object>();
        // Only keys named in propertyTypeDefines are read. A key is left out when its class is
        // null or its value is missing or of another type. Example: {"a":"x","b":1} with {a:
        // String.class, b: String.class} gives {a="x"}.
        for (Map.Entry<String, Class> entry : propertyTypeDefines.entrySet()) {
            String key = entry.getKey();
            Class clazz = entry.getValue();
            value = jsonObject.opt(key);
            if (clazz != null)
                if (value != null && clazz.isAssignableFrom(value.getClass())) {
                    newProperty.put(key, value);
                } else if (value instanceof JSONObject && Map.class.isAssignableFrom(clazz)) {
                    if (unpack) value = createMapFreeStyle((JSONObject) value);
                    newProperty.put(key, value);
                } else if (value instanceof JSONArray && List.class.isAssignableFrom(clazz)) {
                    if (unpack) value = createListFreeStyle((JSONArray) value);
                    newProperty.put(key, value);
                }
        }
        return newProperty;
    }
    
    public static <J extends JSONBeanFrm> boolean compare(J jb1, J jb2) {
        // Identical references, including two nulls, are equal.
        if (jb1 == jb2) return true;
        
        if (null == jb1 || null == jb2 || jb1.getClass() != jb2.getClass()) return false;
        
        try {
            // Each public field is compared with its value's own equals, so array fields compare
            // by reference.
            for(Field field : jb1.getClass().getFields()) {
                Object value1 = field.get(jb1);
                Object value2 = field.get(jb2);
                
                if ((null != value1 && !value1.equals(value2))
                        || (null == value1 && null != value2)) return false;
            }
            return true;
        } catch (Throwable e) {
            // Any reflection failure is reported and counted as unequal.
            e.printStackTrace();
            ErrorReporter.report(JSONBeanFrm.class, "exp_JSONBeanFrm_compare", e);
            return false;
        }
    }

    /**
     * 用以标识JSONBeanFrm中对JSON属性需要区别对待的字段
     *
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface FieldOption {
        boolean marshallable () default true;
        String fieldname() default "";
    }
    
    
    protected final void WriteLog(int logLevel, String msg) {
        // Logs msg under this bean's TAG at the given level, with no format arguments.
        Logger.log(logLevel, TAG, msg, new Object[0]);
    }
    
	private Map<String, Field> getFiledMap() {
        return FieldMaps.getFieldMap(this.getClass());
    }
	
    // 获取当前类中所有不需要序列化的字段列表
    private List<Field> getNoMarshalList() {
        return FieldMaps.getNoMarshalList(this.getClass());
    }

    /**
     * 获取当前类的Field反引射表
     * @return Field-->JSONKey
     */
    public Map<Field, String> getReverseFieldMap() {
        return FieldMaps.getReverseFieldMap(this.getClass());
    }
    

    public JSONObject marshal() {
        JSONObject jsonObject = new JSONObject();
        Field[] fields = this.getClass().getFields();
        for (Field field : fields) {
            try {
                // The no-marshal list and the reverse map are looked up from FieldMaps for this
                // runtime class. Fields on the list are left out of the JSON.
                List<Field> noMarshalList = getNoMarshalList();
                if (noMarshalList!=null&&noMarshalList.contains(field)) {
                    //需要忽略的字段
                    continue;
                }
                String jsonKey = "";
                Map<Field, String> reverseFieldMap = getReverseFieldMap();
                if (reverseFieldMap!=null) {
                    jsonKey = reverseFieldMap.get(field);
                }
                // An unmapped field, or one mapped to an empty name, falls back to its Java name:
                // a field userId with no mapping becomes the key "userId".
                if (TextUtils.isEmpty(jsonKey)) {
                    jsonKey = field.getName();
                }
                Object value = field.get(this);
                // Null values are left out rather than written as JSON null.
                if (TextUtils.isEmpty(jsonKey) || value == null) {
                    continue;
                }

                if (value instanceof JSONBeanFrm) {
                    value = ((JSONBeanFrm) value).marshal();
                } else if (value instanceof Map) {
                    value = new JSONObject((Map) value);
                } else if (value.getClass().isArray()) {
                    value = BoxingArray(value);
                } else if (value instanceof List) {
                    value = BoxingArray(((List) value).toArray());
                }

                jsonObject.put(jsonKey, value);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return jsonObject;
    }

    /**
     * 动态设置Model字段
     * @param fieldName Model中字段名
     * @param value 设置的字段值
     * @return 操作状态
     */
    public boolean setValue(String fieldName, Object value) {
        try {
            // Only public fields, inherited ones included, can be reached. A missing name or a
            // field that can't be written returns false. A value of the wrong type also returns
            // false, through the general catch.
            getClass().getField(fieldName).set(this, value);
            return true;
        } catch (NoSuchFieldException | IllegalAccessException e) {
            /* do nothing */
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 动态获取Model字段
     * @param fieldName Model中字段名
     * @return 对应字段的值,不存在时，返回null
     */
    @Nullable
    public Object getValue(String fieldName) {
        try {
            // A missing field and a field holding null both return null, so the result can't tell
            // them apart.
            return getClass().getField(fieldName).get(this);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            /* do nothing */
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 检测该对象是否为空对象
     * @return 状态
     */
    public boolean isEmpty() {
        try {
            // The bean counts as empty when every public field holds a zero value: null, an empty
            // string, collection, map or array, an empty nested bean, 0 for Integer, Long or
            // Double, or false. Example: count=0 with name="" is empty, while count=3 returns
            // false at the numeric branch.
            for (Field field : getClass().getFields()) {
                Object value = field.get(this);
                Class<?> clazz = field.getType();

                if (value instanceof JSONBeanFrm) {
                    JSONBeanFrm jsonBeanFrm = (JSONBeanFrm) value;
                    if (!jsonBeanFrm.isEmpty()) return false;
                } else if (value instanceof Collection) {
                    if (!CollectionUtils.isEmptyCollection((Collection) value)) {
                        return false;
                    }
                } else if (value instanceof Map) {
                    if (!CollectionUtils.isEmptyMap((Map) value)) {
                        return false;
                    }
                } else if (value instanceof String) {
                    if (!TextUtils.isEmpty((String) value)) {
                        return false;
                    }
                } else if (clazz.isArray()) {
                    if (!CollectionUtils.isEmptyArray(value)) return false;
                } else if (value instanceof Integer && ((Integer) value) != 0
                        || value instanceof Long && ((Long) value) != 0L
                        || value instanceof Double && ((Double) value) != 0.0d
                        || value instanceof Boolean && ((boolean) value)) {
                    return false;
                } else if (value != null && !(value instanceof Integer || value instanceof Long || value instanceof Double || value instanceof Boolean)) {
                    return false;
                }
            }
        } catch (Exception e) {
            // A reflection failure stops the scan, and the bean is reported as empty.
            e.printStackTrace();
        }
        return true;
    }

    public void beanCopy(JSONBeanFrm src) {
    	beanCopy(this, src);
    }
    
    public void objectCopy(JSONBeanFrm src) {
    	objectCopy(this, src);
    }
    
    @Override
    public boolean equals(Object obj) {
    	// Matching runtime classes are also required, through compare.
    	return obj instanceof JSONBeanFrm && compare(this, (JSONBeanFrm)obj);
    }
    
    @Override
    public int hashCode() {
    	int value;
    	try {
			// Hashes the marshalled JSON text, so null fields and fields on the no-marshal list
			// don't affect the hash. It is recomputed on every call.
			value = marshal().toString().hashCode();
		} catch (Throwable e) {
			e.printStackTrace();
            ErrorReporter.report(JSONBeanFrm.this, "exp_JSONBeanFrm_hashCode", e);
			// If marshalling throws, the result falls back to Object's hash.
			value = super.hashCode();
            }
    	return value;
    }

    /**
     * JSONBeanFrm子类需要clone操作时重写此方法
     */
    @SuppressWarnings({"unchecked", "RedundantSuppression"})
    public <T extends JSONBeanFrm> T cloneBean() {
        // This base version returns the same instance cast to T, so callers get no copy.
        return (T) this;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // applyfield is the number of public fields minus the no-marshal entries: five public
        // fields with one excluded gives applyfield=4. content is EMPTY when isEmpty holds, and
        // the marshalled JSON otherwise.
        builder.append('<').append(TAG).append('>')
                .append(" applyfield=").append(getClass().getFields().length - FieldMaps.getNoMarshalList(getClass()).size())
                .append(", content=").append(isEmpty() ? "EMPTY" : marshal().toString());
        return builder.toString();
    }
}
