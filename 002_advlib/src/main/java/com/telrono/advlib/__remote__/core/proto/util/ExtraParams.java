package com.telrono.advlib.__remote__.core.proto.util;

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

        public MapBuilder<K, V> append(Map<K, V> map) {
            putAll(map);
            return this;
        }

        public Map<K, V> getMap() {
            return this;
        }
    }
}
