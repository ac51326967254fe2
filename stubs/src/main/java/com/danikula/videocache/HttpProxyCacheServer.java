// Stand-in for VideoCache (com.danikula.videocache.HttpProxyCacheServer): keeps played videos in cacheDir/video-cache.
// getProxyUrl answers the cached file once a video is fully stored; until then it answers the original URL and
// stores the video in the background.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.URL;
import java.security.MessageDigest;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpProxyCacheServer {
    private final File dir;
    private final Set<String> loading = new HashSet<>();
    private final ExecutorService executor = Executors.newFixedThreadPool(2);

    public HttpProxyCacheServer(Context context) {
        dir = new File(context.getCacheDir(), "video-cache");
    }

    public String getProxyUrl(String url) {
        if (url == null || !url.startsWith("http")) return url;
        File file = new File(dir, name(url));
        if (file.exists()) return Uri.fromFile(file).toString();
        synchronized (loading) {
            if (loading.add(url)) executor.execute(() -> download(url, file));
        }
        return url;
    }

    private void download(String url, File file) {
        File tmp = new File(dir, file.getName() + ".download");
        try {
            dir.mkdirs();
            try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(tmp)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            }
            tmp.renameTo(file);
        } catch (Exception e) {
            tmp.delete();
        } finally {
            synchronized (loading) {
                loading.remove(url);
            }
        }
    }

    private static String name(String url) {
        try {
            String ext = url.replaceAll("[?#].*$", "");
            ext = ext.lastIndexOf('.') > ext.lastIndexOf('/') ? ext.substring(ext.lastIndexOf('.')) : "";
            return new BigInteger(1, MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"))).toString(16) + ext;
        } catch (Exception e) {
            return String.valueOf(url.hashCode());
        }
    }
}
