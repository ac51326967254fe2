package com.telrono.advlib.__remote__.utils;

import android.text.TextUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Per bean class, from its public fields' FieldOption: JSON key to field, field to JSON key, and fields left out. */
public class FieldMaps {
    private static final Map<Class, Map<String, Field>> BY_KEY = new ConcurrentHashMap<>();
    private static final Map<Class, Map<Field, String>> ALIASES = new ConcurrentHashMap<>();
    private static final Map<Class, List<Field>> IGNORED = new ConcurrentHashMap<>();

    private static void scan(Class clz) {
        if (BY_KEY.containsKey(clz)) return;
        Map<String, Field> byKey = new HashMap<>();
        Map<Field, String> aliases = new HashMap<>();
        List<Field> ignored = new ArrayList<>();
        for (Field field : clz.getFields()) {
            JSONBeanFrm.FieldOption option = field.getAnnotation(JSONBeanFrm.FieldOption.class);
            String key = field.getName();
            if (option != null) {
                if (!option.marshallable()) ignored.add(field);
                if (!TextUtils.isEmpty(option.fieldname())) {
                    key = option.fieldname();
                    aliases.put(field, key);
                }
            }
            byKey.put(key, field);
        }
        ALIASES.put(clz, aliases);
        IGNORED.put(clz, ignored);
        BY_KEY.put(clz, byKey);
    }

    public static Map<String, Field> fieldsByName(Class clz) {
        scan(clz);
        return BY_KEY.get(clz);
    }

    public static List<Field> ignoredFields(Class clz) {
        scan(clz);
        return IGNORED.get(clz);
    }

    public static Map<Field, String> aliases(Class clz) {
        scan(clz);
        return ALIASES.get(clz);
    }

    public static Map<String, Field> getFieldMap(Class clz) {
        return fieldsByName(clz);
    }

    public static List<Field> getNoMarshalList(Class clz) {
        return ignoredFields(clz);
    }

    public static Map<Field, String> getReverseFieldMap(Class clz) {
        return aliases(clz);
    }
}
