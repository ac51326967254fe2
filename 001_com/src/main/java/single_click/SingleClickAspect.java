package single_click;

import android.os.SystemClock;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;

import single_click.annotations.SingleClick;

/**
 * Around advice for methods annotated with @SingleClick: the body runs unless the previous accepted
 * click came less than the annotated interval ago. No weaver runs in this build: the already-woven
 * classes call aspectOf().aroundClickPoint themselves; other @SingleClick methods run undebounced.
 */
public class SingleClickAspect {
    private static final SingleClickAspect INSTANCE = new SingleClickAspect();
    private long lastClick;

    public static SingleClickAspect aspectOf() {
        return INSTANCE;
    }

    public Object aroundClickPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        SingleClick annotation = ((MethodSignature) joinPoint.getSignature()).getMethod().getAnnotation(SingleClick.class);
        long now = SystemClock.elapsedRealtime();
        if (annotation != null && now - lastClick < annotation.value()) return null;
        lastClick = now;
        return joinPoint.proceed();
    }
}
