/*
 * Gives OkHttp interceptors shared method-name and UTF-8 constants, plus a check that judges
 * whether a body buffer holds text from its first code points.
 */
package com.zennerix.framework.data.network;

import java.io.EOFException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;

import okio.Buffer;

public abstract class BaseInterceptor implements Interceptor {

    protected static final String GET = "GET";
    protected static final String POST = "POST";
    protected static final Charset UTF8 = Charset.forName("UTF-8");


    /**
     * Checks the first code points of the buffer for non-whitespace control characters.
     */
    protected boolean isPlaintext(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            // At most 64 bytes are copied and at most 16 code points are read, so a large body is
            // cheap to test and the source buffer is left unread.
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false;
        }
    }
}
