package ads.sdk.core;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

public class ServiceRegistry {
    private volatile static ServiceRegistry instance;
    private static Map<String, Class> registry = new HashMap<String, Class>();

    private ServiceRegistry() {
    }

    public static ServiceRegistry getInstance() {
        if (instance == null) {
            synchronized (ServiceRegistry.class) {
                if (instance == null) {
                    instance = new ServiceRegistry();
                }
            }
        }
        return instance;
    }

    public <T> Class<T> getImplementation(Class serviceInterface) {
        String name = serviceInterface.getName();
        return (Class<T>) registry.get(name);
    }

    public void register(Class service, Class impl) {
        registry.put(service.getName(), impl);
    }

    public void clear() {
        registry.clear();
    }

    public <T> T getProxy(Class<T> serviceInterface) {
        return proxyByName(serviceInterface, serviceInterface.getName());
    }

    public <T> T createInstance(Class<T> sharedInterface, Object... constructorArgs) {
        return instantiate(true, sharedInterface, constructorArgs);
    }

    private <T> T proxyByName(Class<T> sharedInterface, final String name) {
        Class<?> clz = registry.get(name);

        if (clz == null) {
            return null;
        }

        return (T) Proxy.newProxyInstance(sharedInterface.getClassLoader(), new Class<?>[]{sharedInterface},
                new InvocationHandler() {
                    public Object invoke(Object proxy, Method method, Object[] args)
                            throws Throwable {
                        Object result = null;

                        try {
                            Class<?> implementation = registry.get(name);
                            Method implMethod = implementation.getDeclaredMethod(method.getName(),
                                    method.getParameterTypes());

                            if (Modifier.isPrivate(implMethod.getModifiers()))
                                implMethod.setAccessible(true);

                            result = implMethod.invoke(null, args);
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                        } catch (Error e) {
                            e.printStackTrace();
                        }
                        return result;
                    }
                });
    }

    public <T> T newProxy(Class<T> sharedInterface, Object... constructorArgs) {
        return instantiate(false, sharedInterface, constructorArgs);
    }

    private <T> T instantiate(boolean isInterface, Class<T> sharedInterface, Object... constructorArgs) {
        T result = null;
        Class<?> clz = registry.get(sharedInterface.getName());

        if (clz == null) {
            return null;
        }

        try {
            if (constructorArgs != null && constructorArgs.length > 0) {
                for (Constructor<?> constructor : clz.getConstructors()) {
                    if (constructorArgs.length == constructor.getParameterTypes().length) {
                        Class<?>[] paramsClz = constructor.getParameterTypes();
                        boolean found = true;
                        for (int i = 0; i < paramsClz.length; i++) {
                            if (!paramsClz[i].isInstance(constructorArgs[i])){
                                found = false;
                                break;
                            }
                        }

                        if (found) {
                            result = (T) constructor.newInstance(constructorArgs);
                            break;
                        }
                    }
                }
            } else {
                result = (T) clz.newInstance();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        if (result != null && !isInterface) {
            final Object instance = result;
            result = (T) Proxy.newProxyInstance(sharedInterface.getClassLoader(), new Class<?>[]{sharedInterface},
                    new InvocationHandler() {
                        public Object invoke(Object proxy, Method method, Object[] args)
                                throws Throwable {
                            Object result = null;

                            try {
                                Method implMethod = instance.getClass().getMethod(method.getName(),
                                        method.getParameterTypes());
                                result = implMethod.invoke(Modifier.isStatic(implMethod.getModifiers()) ? null : instance,
                                        args);
                            } catch (RuntimeException e) {
                                e.printStackTrace();
                            } catch (Error e) {
                                e.printStackTrace();
                            }

                            return result;
                        }
                    });
        }

        return result;
    }

}
