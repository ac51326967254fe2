package com.telrono.advlib.__remote__.utils.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** A note for the reader on a field or method. */
@Documented
@Retention(RetentionPolicy.SOURCE)
public @interface Remark {
    String value();
}
