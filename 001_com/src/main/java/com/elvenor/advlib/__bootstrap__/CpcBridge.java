/*
 * Maps interface names to implementation classes in one static registry and creates instances of
 * the registered classes on request. Callers first register a pair with add, then ask for a raw
 * instance, a dynamic proxy that forwards each interface call to a new instance by method name and
 * parameter types, or a proxy that forwards calls to static methods of the registered class. The
 * map is static, so every caller of the singleton from ins sees the same registrations.
 * Construction and invocation failures are printed and become null results instead of propagating.
 */
package com.elvenor.advlib.__bootstrap__;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

public class CpcBridge {

    /**
     * Keyed by the interface's fully qualified name, so two interfaces are told apart by name
     * only; a later add for the same name replaces the earlier class.
     */
    private static Map<String, Class> classMap = new HashMap<>();

    /**
     * Returns null when the interface was never registered, when no constructor fits, or when
     * construction throws; otherwise it returns the instance itself or a proxy around it,
     * depending on realObject.
     */
    private <T> T callRealOrProxyObj(boolean realObject, Class<T> interfaceClass, Object... constructorArgs) {
        Object instance;
        Class cls = classMap.get(interfaceClass.getName());
        if (cls == null) {
            return null;
        }
        try {
            // Only public constructors are scanned, and the first one in getConstructors order
            // whose parameter count matches and whose every parameter type accepts its argument by
            // isInstance wins. For example, the arguments ("a", someView) fit a (String, View)
            // constructor. A null argument never passes isInstance, and if nothing fits, instance
            // stays null.
            if (constructorArgs != null && constructorArgs.length > 0) {
                instance = null;
                Constructor[] constructors = cls.getConstructors();
                int ctorCnt = constructors.length;
                int i = 0;
                while (i < ctorCnt) {
                    Constructor constructor = constructors[i];
                    if (constructorArgs.length == constructor.getParameterTypes().length) {
                        boolean allMatch = true;
                        Class[] paramTypes = constructor.getParameterTypes();
                        int j = 0;
                        while (j < paramTypes.length) {
                            if (!paramTypes[j].isInstance(constructorArgs[j])) {
                                allMatch = false;
                                break;
                            }
                            j++;
                        }
                        if (allMatch) {
                            instance = constructor.newInstance(constructorArgs);
                            break;
                        }
                    }
                    i++;
                }
            } else {
                // A null or empty argument array falls back to the public no-arg constructor.
                instance = cls.newInstance();
            }
        } catch (Throwable e) {
            instance = null;
            e.printStackTrace();
        }
        // A null instance is never wrapped, so callers of the proxy variant also get null on
        // failure.
        if (instance == null || realObject) {
            return (T) instance;
        }
        final Object finalRealObject = instance;
        // Every proxied call looks up a public method with the same name and parameter types on
        // the real object's class and invokes it, with a null receiver when that method is static.
        // Lookup failures and exceptions thrown by the target are printed, and null is returned.
        return (T) Proxy.newProxyInstance(interfaceClass.getClassLoader(), new Class[]{interfaceClass}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
                try {
                    Method m = finalRealObject.getClass().getMethod(method.getName(), method.getParameterTypes());
                    return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : finalRealObject, args);
                } catch (RuntimeException | InvocationTargetException | NoSuchMethodException e) {
                    e.printStackTrace();
                    return null;
                } catch (Error e2) {
                    e2.printStackTrace();
                    return null;
                }
            }
        });
    }

    /**
     * The class is checked only here, but the handler reads the map again on each call.
     * Re-registering the name therefore redirects existing proxies, and after clear, the lookup
     * fails with a NullPointerException that is caught and turned into null.
     */
    private <T> T callStaticMethodProxy(Class<T> interfaceClass, final String interfaceName) {
        Class cls = classMap.get(interfaceName);
        if (cls == null) {
            return null;
        }
        return (T) Proxy.newProxyInstance(interfaceClass.getClassLoader(), new Class[]{interfaceClass}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
                try {
                    // getDeclaredMethod finds only methods declared on the class itself, not
                    // inherited ones. Because invoke gets a null receiver, a non-static match
                    // throws and yields null.
                    Method declaredMethod = CpcBridge.classMap.get(interfaceName).getDeclaredMethod(method.getName(), method.getParameterTypes());
                    if (Modifier.isPrivate(declaredMethod.getModifiers())) {
                        declaredMethod.setAccessible(true);
                    }
                    return declaredMethod.invoke(null, args);
                } catch (RuntimeException | InvocationTargetException | NoSuchMethodException e) {
                    e.printStackTrace();
                    return null;
                } catch (Error e2) {
                    e2.printStackTrace();
                    return null;
                }
            }
        });
    }

    private CpcBridge() {
    }

    /**
     * volatile makes the double-checked locking in ins publish a fully constructed instance to
     * other threads.
     */
    private static volatile CpcBridge fenmetorBridge;

    public static CpcBridge ins() {
        if (fenmetorBridge == null) {
            synchronized (CpcBridge.class) {
                if (fenmetorBridge == null) {
                    fenmetorBridge = new CpcBridge();
                }
            }
        }
        return fenmetorBridge;
    }

    public void add(Class interfaceClass, Class implClass) {
        classMap.put(interfaceClass.getName(), implClass);
    }

    /**
     * Returns null for an unregistered interface; the cast to Class<T> is unchecked.
     */
    public <T> Class<T> get(Class interfaceClass) {
        return classMap.get(interfaceClass.getName());
    }

    public <T> T callProxyObj(Class<T> interfaceClass, Object... constructorArgs) {
        return callRealOrProxyObj(false, interfaceClass, constructorArgs);
    }

    public <T> T callRealObj(Class<T> interfaceClass, Object... constructorArgs) {
        return callRealOrProxyObj(true, interfaceClass, constructorArgs);
    }

    public <T> T callStaticMethodProxy(Class<T> interfaceClass) {
        return callStaticMethodProxy(interfaceClass, interfaceClass.getName());
    }


    /**
     * Empties the shared registry for all callers, including static-method proxies created
     * earlier.
     */
    public void clear() {
        classMap.clear();
    }
}
