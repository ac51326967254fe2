package com.telrono.advlib.__remote__.core.proto.util;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/** Extra parameters of reports and requests. */
public class ExtraParams {
    /** A map filled in a chain of append calls. */
    public static class MapBuilder<K, V> extends HashMap<K, V> {
        public MapBuilder<K, V> append(K key, V value) {
            put(key, value);
            return this;
        }

        public MapBuilder<K, V> append(Map<? extends K, ? extends V> map) {
            if (map != null) {
                putAll(map);
            }
            return this;
        }

        /** Adds the bundle's entries whose values are of the given types. */
        @SuppressWarnings("unchecked")
        public MapBuilder<K, V> putBundle(Bundle bundle, Class<?>... types) {
            for (String key : bundle.keySet()) {
                for (Class<?> type : types) {
                    if (type.isInstance(bundle.get(key))) {
                        put((K) key, (V) bundle.get(key));
                    }
                }
            }
            return this;
        }

        public Map<K, V> getMap() {
            return this;
        }
    }
}
