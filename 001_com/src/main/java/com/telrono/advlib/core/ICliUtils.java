package com.telrono.advlib.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.telrono.advlib.core.reportutils.ReportUtils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Enumeration;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;

import ads.sdk.loader.SdkBootstrap;

public class ICliUtils {

    public static int magicSeed = -1436261276;

    public static Method findMethod(Class<?> clas, String name,
                                    Class... args) {
        while (true) {
            try {
                Method mds = clas.getMethod(name, args);
                if (mds != null) {
                    return mds;
                }
            } catch (NoSuchMethodException e1) {
                clas = clas.getSuperclass();
                if (clas == null || clas == Object.class)
                    return null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * return "0.0.0.0" when the version field cannot be processed!
     */
    public static String trimVersion(String src) {
        if (src == null) {
            Log.e("TrimVersion", "Fuck, what did you gives me!!!?");
        }
        try {
            String[] arr = src.split("\\.");
            StringBuilder bld = new StringBuilder();
            for (String s : arr) {
                if (s.length() > 0) {
                    int x = 0;
                    while (x < s.length()) {
                        if (s.charAt(x) < '0' || s.charAt(x) > '9')
                            break;
                        x++;
                    }
                    if (x != s.length()) {
                        bld.append(s.substring(0, x));
                        break;
                    } else {
                        bld.append(s);
                        if (s != arr[arr.length - 1]) {
                            bld.append(".");
                        }
                    }
                }
            }
            String result = bld.toString();
            int count = result.length();
            if (count <= 0) {
                return result;
            }
            count--;
            while (count >= 0) {
                if (result.charAt(count) == '.') {
                    count--;
                } else break;
            }
            count++;
            if (count == result.length()) {
                return result;
            } else {
                return result.substring(0, count);
            }
        } catch (Exception e) {
            Log.e("TrimVersion", "BUG: need upload here");
            e.printStackTrace();
        }
        return "0.0.0.0";
    }

    public static Bitmap downloadBitmap(String url) {
        int retry = 3;
        Bitmap bitmap = null;
        do {
            try {
                InputStream is = (new URL(url)).openConnection().getInputStream();
                bitmap = BitmapFactory.decodeStream(is);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (bitmap != null) {
                return bitmap;
            }
            retry--;
        } while (retry > 0);
        return bitmap;
    }

    public static ICliBundle loadBitmaps(ICliBundle bundle) {

        bundle.bmparr = new Bitmap[bundle.bmpurlarr.length];
        for (int x = 0; x < bundle.bmpurlarr.length; x++) {
            bundle.bmparr[x] = downloadBitmap(bundle.bmpurlarr[x]);
        }
        return bundle;
    }

    public static long copyStream(final InputStream is, final OutputStream os) throws IOException {
        byte[] buffer = new byte[4096];
        long count = 0;
        int r;
        while (true) {
            r = is.read(buffer);
            if (r != -1) {
                os.write(buffer, 0, r);
                count = count + r;
            } else
                return count;
        }
    }

    public static String downloadFile(Context context, String url, String path, String filename) throws IOException {
        URLConnection conn = null;

        ReportUtils.reportDownload(context, "START", url, 0L);
        long before = System.currentTimeMillis();
        try {
            conn = (new URL(url)).openConnection();
            String ctl = conn.getHeaderField("Content-Type");
            if (ctl == null)
                ctl = "null";
            if (filename == null) {
                if (ctl.equals("application/octet-stream")) {

                    filename = conn.getHeaderField("Content-Disposition");
                } else if (ctl.equals("text/html")) {

                    filename = "index.html";
                }
                if (filename == null) filename = "noname.dat";
            }
            File f = new File(path + "/" + filename);
            if (!isInsideDirectory(new File(path + "/"), f)) {
                throw new IOException("file name leaves the download directory: " + filename);
            }
            FileOutputStream fos = new FileOutputStream(f);
            InputStream is = conn.getInputStream();
            ICliUtils.copyStream(is, fos);

            is.close();
            fos.flush();
            fos.close();
            if (hasOpenTempEntry(f)) {
                long flag = System.currentTimeMillis();
                ReportUtils.reportDownload(context, "FINISH", url, (flag - before));
                return (path + filename);
            } else {
                ReportUtils.reportDownload(context, "NOT_MATCH", url, (System.currentTimeMillis() - before));
                f.delete();
                Log.i("_bootstrap_update", "open not match");
            }

        } finally {
            try {
                if (conn != null && conn instanceof HttpURLConnection) {
                    if (((HttpURLConnection) conn).getErrorStream() != null) {
                        ((HttpURLConnection) conn).getErrorStream().close();
                    }
                    ((HttpURLConnection) conn).disconnect();
                }
            } catch (Throwable e) {
            }
        }
        return "";
    }

    public static void sendSingleReport(Map<String, String> rec) {
        String pull = "https://tracelog-debug.example" + buildQuery(rec);
        Log.i("SingleReport", pull);
        try {
            URLConnection uc = new URL(pull).openConnection();
            uc.connect();
            int rc = 0;
            InputStream ins = null;
            if (uc instanceof HttpURLConnection) {
                HttpURLConnection huc = (HttpURLConnection) uc;
                rc = huc.getResponseCode();
            } else if (uc instanceof HttpsURLConnection) {
                HttpsURLConnection hsuc = (HttpsURLConnection) uc;
                rc = hsuc.getResponseCode();
            }
            if (rc != 200) {
                if (uc instanceof HttpURLConnection) {
                    ins = ((HttpURLConnection) uc).getErrorStream();
                } else if (uc instanceof HttpsURLConnection) {
                    ins = ((HttpsURLConnection) uc).getErrorStream();
                }
                if (ins != null) {
                    Log.e("SingleReport", "Bad things happens!");
                    Log.e("SingleReport", "server says : ");
                    BufferedReader brs = new BufferedReader(new InputStreamReader(ins));
                    String errline;
                    while ((errline = brs.readLine()) != null) {
                        Log.e("SingleReport", errline);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static boolean isInsideDirectory(File base, File file) throws IOException {
        String basePath = base.getCanonicalPath();
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        return file.getCanonicalPath().startsWith(basePath);
    }

    private static boolean hasOpenTempEntry(File file) throws IOException {
        boolean result = false;
        ZipFile zipFile = new ZipFile(file);
        Enumeration<? extends ZipEntry> entries = zipFile.entries();
        while (entries.hasMoreElements()) {
            ZipEntry entry = entries.nextElement();
            if (TextUtils.equals("open.temp", entry.getName())) {
                result = true;
                break;
            }
        }
        return result;
    }

    public static String httpRequest(String path, String post) throws IOException {

        URLConnection conn = (new URL(path)).openConnection();
        try {
            if (post != null) {
                conn.setDoInput(true);
                conn.setDoOutput(true);
            }
            conn.connect();
            if (post != null) {
                PrintWriter out = new PrintWriter(conn.getOutputStream());
                out.write(post);
                out.close();
            }
            BufferedReader rs = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            return rs.readLine();
        } finally {
            try {
                if (conn != null && conn instanceof HttpURLConnection) {
                    if (((HttpURLConnection) conn).getErrorStream() != null) {
                        ((HttpURLConnection) conn).getErrorStream().close();
                    }
                    ((HttpURLConnection) conn).disconnect();
                }
            } catch (Throwable e) {
            }
        }
    }

    public static String md5Bytes(byte[] data, int offset, int length) {
        if (data == null) {
            Log.e("byteMD5", "byteMD5 cannot proceed null!");
            return null;
        }
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(data, offset, length);
            byte[] hash = md.digest();
            StringBuilder stringbuilder = new StringBuilder();
            for (byte b : hash) {
                stringbuilder.append(Integer.toHexString(0x0100 + (b & 0x00ff)).substring(1, 3));
            }
            return stringbuilder.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String md5Stream(InputStream inst, int offset, int length) {
        if (inst == null) {
            Log.e("byteMD5", "byteMD5 cannot proceed null!");
            return null;
        }
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[1024];
            try {
                int pos;
                if (length == -1) {
                    while ((pos = inst.read(buffer)) > -1)
                        md.update(buffer, 0, pos);
                } else {
                    while (length > 0) {
                        if (length < 1024)
                            pos = inst.read(buffer, 0, length);
                        else
                            pos = inst.read(buffer);
                        if (pos == -1)
                            break;
                        md.update(buffer, 0, pos);
                        length = length - pos;
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            byte[] hash = md.digest();
            StringBuilder stringbuilder = new StringBuilder();
            for (byte b : hash) {
                stringbuilder.append(Integer.toHexString(0x0100 + (b & 0x00ff)).substring(1, 3));
            }
            return stringbuilder.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String[] jsonArrayToStrings(JSONArray jsonarr) throws JSONException {
        if (jsonarr.length() > 0) {
            String[] strarr = new String[jsonarr.length()];
            for (int x = 0; x < strarr.length; x++) {
                strarr[x] = jsonarr.getString(x);
            }
            return strarr;
        } else {
            return null;
        }
    }

    public static void reportException(Class clas, String desc, Exception e) {
        Map<String, String> stat = new TreeMap<String, String>();
        try {
            String clsstr = String.valueOf(clas.getName());
            String dscstr = String.valueOf(desc);
            String excstr = stackTraceToString(e);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            GZIPOutputStream go = new GZIPOutputStream(bos);
            go.write(excstr.getBytes());
            go.flush();
            go.close();
            byte[] barr = bos.toByteArray();
            barr = Base64.encode(barr, Base64.NO_PADDING | Base64.NO_WRAP);

            stat.put("t", "nsdkerr");
            stat.put("op1", String.valueOf(dscstr));
            stat.put("op2", clsstr);
            stat.put("op3", new String(barr));
            stat.put("opt_b", "10.404");
            sendSingleReport(stat);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    public static String buildQuery(Map<String, String> kvmap) {
        if (kvmap == null)
            return null;
        StringBuilder sb = new StringBuilder();
        int cnt = 0;
        for (Map.Entry<String, String> ele : kvmap.entrySet()) {
            if (cnt == 0) {
                sb.append('?');
            } else if (cnt == 1) {
                sb.append('&');
            }
            cnt = 1;

            String k = ele.getKey();
            String v = ele.getValue();
            if (k == null || v == null)
                continue;
            sb.append(k);
            sb.append('=');
            try {
                sb.append(URLEncoder.encode(v, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                sb.append("none");
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    public static String stackTraceToString(Exception e1) {
        StringBuilder bld = new StringBuilder();

        if (e1 == null)
            return "";
        try {
            bld.append(String.valueOf(e1.getClass().getName()));
            bld.append(": ");
            bld.append(String.valueOf(e1.getMessage()));
            bld.append('\n');
            for (StackTraceElement st : e1.getStackTrace()) {
                if (st != null) {
                    bld.append("\tat ");
                    bld.append(String.valueOf(st.toString()));
                    bld.append('\n');
                }
            }
            return bld.toString();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return "";
    }

    public static String getVersionName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            String versionName = packageInfo.versionName;
            if (!TextUtils.isEmpty(versionName)) {
                return versionName;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "";
    }

    // 1 when the Culog class is present, 0 when not, null until checked
    private static Integer culogAvailable;

    private static boolean isCulogPresent() {
        boolean result = false;
        try {
            if (culogAvailable == null) {
                Class.forName("com.qtt.perfmonitor.qculog.Culog");
                culogAvailable = new Integer(1);
            }
        } catch (Throwable t) {
            culogAvailable = new Integer(0);
        }
        if (culogAvailable != null && culogAvailable.intValue() == 1)
            result = true;
        return result;
    }

    public interface BundleListener {
        void onBundleReady(ICliBundle bundle);
    }

    public interface BannerStateListener {
        void onADShown();

        void onADDeliveredResult(boolean fillable, String msg);

        void onADEventTriggered(int eventType, Bundle extras);
    }

    public static class BootcoreHelper {

        public static boolean invokeBootcore(Context context) {
            Log.w("_bootcore", "Invoke bootcore() from unknown Class. This is a warn.");
            return SdkBootstrap.initialize(context);
        }
    }
}
