package com.zennerix.framework.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/** Key/value settings in one SharedPreferences file; a value is read back in the type of its default. */
public class SharedUtils {
    private static SharedUtils instance;
    private final SharedPreferences sp;

    private SharedUtils(Context context) {
        sp = context.getSharedPreferences("shared_utils", Context.MODE_PRIVATE);
    }

    public static synchronized SharedUtils getInstance() {
        if (instance == null) instance = new SharedUtils(ContextHolder.getContext());
        return instance;
    }

    public Object getValue(String key, Object defValue) {
        if (defValue instanceof Boolean) return sp.getBoolean(key, (Boolean) defValue);
        if (defValue instanceof Integer) return sp.getInt(key, (Integer) defValue);
        if (defValue instanceof Long) return sp.getLong(key, (Long) defValue);
        if (defValue instanceof Float) return sp.getFloat(key, (Float) defValue);
        return sp.getString(key, defValue == null ? null : defValue.toString());
    }

    public void saveValue(String key, Object value) {
        SharedPreferences.Editor ed = sp.edit();
        if (value == null) ed.remove(key);
        else if (value instanceof Boolean) ed.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer) ed.putInt(key, (Integer) value);
        else if (value instanceof Long) ed.putLong(key, (Long) value);
        else if (value instanceof Float) ed.putFloat(key, (Float) value);
        else ed.putString(key, value.toString());
        ed.apply();
    }

    /** Stores an object as JSON under its class name. */
    public void saveEntity(Object entity) {
        sp.edit().putString(entity.getClass().getName(), new Gson().toJson(entity)).apply();
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }

    public void remove(Class<?> cls) {
        remove(cls.getName());
    }
}
