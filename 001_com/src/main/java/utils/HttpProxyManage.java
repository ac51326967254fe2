package utils;

import com.danikula.videocache.HttpProxyCacheServer;
import com.zennerix.framework.utils.ContextHolder;

/** The one video caching proxy of the app (its cache is VideoUtils' video-cache directory). */
public class HttpProxyManage {
    private static HttpProxyCacheServer proxy;

    public static synchronized HttpProxyCacheServer getProxy() {
        if (proxy == null) proxy = new HttpProxyCacheServer(ContextHolder.getContext());
        return proxy;
    }
}
