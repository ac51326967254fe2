package com.telrono.advlib.__remote__.utils.reflect;

import java.lang.reflect.Method;

/** Chained reflection: start from a class or an object, call methods by name, read the result. */
public class ReflectUtil {
    private final Class<?> type;
    private final Object target;

    private ReflectUtil(Class<?> type, Object target) {
        this.type = type;
        this.target = target;
    }

    public static ReflectUtil on(String className) {
        try {
            return new ReflectUtil(Class.forName(className), null);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    public static ReflectUtil wrap(Object object) {
        return new ReflectUtil(object.getClass(), object);
    }

    public ReflectUtil call(String name, Object... args) {
        Object result = invoke(name, args);
        return new ReflectUtil(result == null ? Object.class : result.getClass(), result);
    }

    public Object invoke(String name, Object[] args) {
        try {
            return find(name, args.length).invoke(target, args);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    private Method find(String name, int count) throws NoSuchMethodException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equals(name) && m.getParameterTypes().length == count) {
                    m.setAccessible(true);
                    return m;
                }
            }
        }
        throw new NoSuchMethodException(type.getName() + "." + name);
    }

    public Object get() {
        return target;
    }
}
