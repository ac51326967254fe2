/*
 * Marks a method with a long interval that stays visible to reflection at run time; the interval
 * is 1000 unless another value is given.
 */
package single_click.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SingleClick {

    long value() default 1000L;     // 间隔时间 默认1000ms
}
