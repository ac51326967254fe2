package net;

import java.util.concurrent.ConcurrentHashMap;

import com.melnonex.api.server.ApiFactoryKt;

/**
 * Hands out the Retrofit services of the app, all built on ApiFactory's retrofit (one base URL, one client).
 */
public class NetManage {
    private static final NetManage INSTANCE = new NetManage();
    private final ConcurrentHashMap<Class<?>, Object> servers = new ConcurrentHashMap<>();

    public static NetManage getInstance() {
        return INSTANCE;
    }

    /** The backend base URL: the system property api.base.url, else the placeholder host. */
    public static String baseUrl() {
        return System.getProperty("api.base.url", "https://api.backend.example");
    }

    @SuppressWarnings("unchecked")
    public <T> T getApiServer(Class<T> server) {
        return (T) servers.computeIfAbsent(server, c -> ApiFactoryKt.getRetrofit().create(c));
    }
}
