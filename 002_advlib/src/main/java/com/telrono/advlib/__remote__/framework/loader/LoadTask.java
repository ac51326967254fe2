package com.telrono.advlib.__remote__.framework.loader;

import java.util.List;
import java.util.Map;

/** A download of the library's. */
public class LoadTask {
    public interface Listener {
        void onSuccess(Map<String, List<String>> headers, int length, byte[] bytes);
    }
}
