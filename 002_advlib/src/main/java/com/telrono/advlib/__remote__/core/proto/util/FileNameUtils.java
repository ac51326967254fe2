package com.telrono.advlib.__remote__.core.proto.util;

import android.net.Uri;

import java.util.Map;

/** Builds the query part of a report URL. */
public class FileNameUtils {
    /** "?k1=v1&k2=v2", each part URL-encoded. */
    public static String joinParams(Map<?, ?> params) {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<?, ?> entry : params.entrySet()) {
            query.append(query.length() == 0 ? '?' : '&').append(Uri.encode(String.valueOf(entry.getKey())))
                    .append('=').append(Uri.encode(String.valueOf(entry.getValue())));
        }
        return query.toString();
    }
}
