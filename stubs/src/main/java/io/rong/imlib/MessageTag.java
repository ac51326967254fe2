// Stand-in for the RongCloud IM SDK (io.rong.imlib.MessageTag): names a message type (objectName) and how it is stored.
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
    int ISPERSISTED = 1, ISCOUNTED = 2;

    String value();

    int flag() default 0;
}
