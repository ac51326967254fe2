package com.telrono.advlib.__remote__.framework.report.capture.cart;

import java.io.IOException;
import java.io.OutputStream;

/** A file part of a multipart upload. */
public interface Cart {
    String getCanonicalName();

    String getCanonicalMIMEType();

    void write(OutputStream out) throws IOException;
}
