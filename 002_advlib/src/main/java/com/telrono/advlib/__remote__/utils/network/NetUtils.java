/*
 * Sends the SDK's HTTP traffic and event reports with HttpURLConnection, each request described by
 * an HttpRequest. Callback requests run on the shared ThreadPool, on AdxRequest.EXECUTOR, or
 * through TaskExecutor after a delay; all of them reach runRequest, which calls executeRequest and
 * hands its outcome to the request's RequestCallback. Report URLs go through enqueueReport into
 * one static unbounded queue, which a single worker thread (started on first use) drains in order
 * through performRequest. Every connection is built by buildURL, so an adapter set with
 * setURLAdapter changes all requests opened after it is set. Image download, redirect-following
 * GET, multipart POST and host extraction are standalone helpers on the same connection setup.
 */
package com.telrono.advlib.__remote__.utils.network;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.telrono.advlib.__remote__.base.thread.ThreadPoolFactory;
import com.telrono.advlib.__remote__.core.ICliFactory;
import com.telrono.advlib.__remote__.core.config.GlobalConfig;
import com.telrono.advlib.__remote__.core.proto.util.AppContextHolder;
import com.telrono.advlib.__remote__.core.proto.util.CollectionUtils;
import com.telrono.advlib.__remote__.core.proto.util.ExtraParams;
import com.telrono.advlib.__remote__.core.proto.util.FileNameUtils;
import com.telrono.advlib.__remote__.core.proto.util.IoUtils;
import com.telrono.advlib.__remote__.core.proto.util.ReportHelper;
import com.telrono.advlib.__remote__.core.proto.universe.MaterialImpl;
import com.telrono.advlib.__remote__.framework.loader.LoadTask;
import com.telrono.advlib.__remote__.framework.config.RemoteConfig;
import com.telrono.advlib.__remote__.framework.report.ClickReporter;
import com.telrono.advlib.__remote__.framework.report.ReportSession;
import com.telrono.advlib.__remote__.framework.report.capture.cart.Cart;
import com.telrono.advlib.__remote__.ui.incite.RewardInfo;
import com.telrono.advlib.__remote__.utils.Logger;
import com.telrono.advlib.__remote__.utils.ThreadPool;
import com.telrono.advlib.__remote__.utils.conversion.ConvConfig;
import com.telrono.advlib.__remote__.utils.report.ErrorReporter;
import com.telrono.advlib.trdparty.unionset.adapter.adx.AdxRequest;
import com.telrono.advlib.trdparty.unionset.adapter.security.InnoSecureAdapter;
import com.telrono.advlib.trdparty.unionset.report.TaskExecutor;
import com.telrono.advlib.core.IURLAdapter;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.NotActiveException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.apache.http.conn.ConnectTimeoutException;

/**
 * <p/>
 * HTTP get/post utils
 */
public class NetUtils {
    /**
     * Bit flags tested against HttpRequest.flags in executeRequest; when the FLAG_ENCODED bit is
     * set, a 200 response body is not read and the result is the empty string.
     */
    public static final int         FLAG_NONE = 0;
    public static final int         FLAG_ENCODED = 1;
    /**
     * Shared no-op callback: its onPreRequest returns false so the request still runs, and its
     * onResult drops the outcome; pass it when a non-null callback is needed but no result is
     * wanted.
     */
    public static final EmptyCallback EMPTY_CALLBACK = new EmptyCallback();
    /**
     * Redirect hops start at count 0 and a call with a count above 10 returns null, so up to 10
     * redirects are followed (11 connections in all) before giving up.
     */
    private static final int MAX_REDIRECTS = 10;
    /**
     * Used as both connect timeout and read timeout on every connection this class opens, so one
     * request can wait up to about 20 seconds before failing.
     */
    private static final int TIMEOUT_MS = 10000;
    /**
     * When non-null, buildURL asks it for the URL object of each request; when null, or when it
     * throws, a plain java.net.URL is built from the string.
     */
    private static IURLAdapter urlAdapter = null;
    /**
     * Unbounded FIFO queue of report requests, filled by enqueueReport and emptied only by
     * queueWorker on workerThread.
     */
    private static BlockingQueue<HttpRequest> requestQueue = new LinkedBlockingQueue<>();

    // drains the report queue forever on a single worker thread
    public static final Runnable queueWorker = new Runnable() {
        @Override
        public void run() {
            while (true) {
                try {
                    // take blocks until a report is queued; the Throwable catch keeps the loop
                    // alive after any failed request, so one bad URL does not stop later reports.
                    final HttpRequest req = requestQueue.take();
                    NetUtils.performRequest(req);
                } catch (Throwable thr) {
                    thr.printStackTrace();
                }
            }
        }
    };
    /**
     * Set once, under the class lock in enqueueReport, to the thread running queueWorker.
     */
    private static Thread workerThread = null;

    /**
     * Replaces the adapter consulted by buildURL for every connection opened after this call;
     * passing null returns to plain URL construction.
     */
    public static void setURLAdapter(IURLAdapter adapter) {
        NetUtils.urlAdapter = adapter;
    }


    /**
     * Send request asynchronously
     */
    public static void sendAsync(String url, final String content, final RequestCallback callback) {
        // Sends no extra headers and lets the request run on the shared ThreadPool through
        // dispatchRequest and submitRequest.
        NetUtils.dispatchRequest(url, content, callback, false, null);
    }

    /**
     * Run request on the shared thread pool
     */
    public static void submitRequest(final HttpRequest req) {
        // runRequest dereferences req.callback, so the request needs a non-null callback;
        // IOExceptions it lets through are only printed here and reach no caller.
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    runRequest(req);
                } catch (IOException thr) {
                    thr.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends right away on AdxRequest.EXECUTOR. A non-empty content makes the request a POST;
     * otherwise the method stays at the HttpRequest default. Null headers keep the request's
     * default map.
     */
    public static void sendRequest(String url,
                                   final String content,
                                   final RequestCallback callback,
                                   final boolean encodeReply,
                                   Map<String, String> headers) {
        // make request
        HttpRequest req = new HttpRequest();
        // The same HttpRequest setup appears in scheduleRequest and dispatchRequest; only the
        // executor that runs the request differs between them.
        req.url = url;
        if (!TextUtils.isEmpty(content)) {
            req.body = content;
            req.method = "POST";
        }
        if (headers != null) {
            req.headers = headers;
        }
        // When true, a 200 response body is passed to InnoSecureAdapter.decodeToString in
        // executeRequest instead of being turned straight into a String.
        req.secure = encodeReply;
        req.callback = callback;

        // send it
        executeAsync(req);
    }


    /**
     * Builds the request exactly like sendRequest but runs it through executeDelayed, which gives
     * TaskExecutor.DelayedRunnable a delay value of 180 instead of sending right away.
     */
    public static void scheduleRequest(String url,
                                       final String content,
                                       final RequestCallback callback,
                                       final boolean encodeReply,
                                       Map<String, String> headers) {
        // make request
        HttpRequest req = new HttpRequest();
        req.url = url;
        if (!TextUtils.isEmpty(content)) {
            req.body = content;
            req.method = "POST";
        }
        if (headers != null) {
            req.headers = headers;
        }
        req.secure = encodeReply;
        req.callback = callback;

        // send it with a delay
        executeDelayed(req);
    }

    /**
     * Post event to queue
     */
    public static void enqueueReport(String url, Map<String, String> headers, Map<String, String> reportData) {
        // Lazily starts the queue worker: the outer check skips the lock once the thread exists,
        // and the inner check under the class lock makes concurrent first callers start only one
        // thread.
        if (workerThread == null) {
            synchronized (NetUtils.class) {
                if (workerThread == null) {
                    Logger.log("NetUtils", "perform thread start");
                    // The thread runs queueWorker forever, so after this point every queued report
                    // is sent on this one thread in the order offered.
                    workerThread = ThreadPoolFactory.newThread(NetUtils.queueWorker, AppContextHolder.buildSdkTag("AsyncSimpleReport"));
                    workerThread.start();
                }
            }
        }


        // Queued reports carry no body and no callback; performRequest ignores both and only uses
        // the URL, headers and extras.
        HttpRequest req = new HttpRequest();
        req.url = url;
        // A null or empty header map keeps the request's default headers instead of installing an
        // empty map.
        if (!CollectionUtils.isEmptyMap(headers)) {
            req.headers = headers;
        }
        // Report data goes into the request's extras, not the URL: performRequest later reads
        // CLICK_DSP_FLAG and iclicashsid from them, and reportApiError reads iclicashsid and
        // idea_id.
        if (reportData != null) {
            for (Map.Entry<String, String> entry : reportData.entrySet()) {
                req.putExtra(entry.getKey(), entry.getValue());
            }
        }
        // offer on an unbounded LinkedBlockingQueue does not block, so callers return at once and
        // the worker sends the report later.
        NetUtils.requestQueue.offer(req);
    }

    /**
     * download image
     */
    public static void downloadImage(String url, LoadTask.Listener callback) throws IOException {
        // length sums the bytes read and ends equal to the array handed to the listener; e.g.
        // reads of 1024, 1024 and 300 bytes give 2348.
        int length = 0;
        InputStream ins = null;
        ByteArrayOutputStream os = null;
        HttpURLConnection urlConn = null;

        try {
            // An explicit Accept-Encoding header stops HttpURLConnection from asking for a
            // compressed body on its own, so the bytes read are the body as the server sends it.
            Map<String, String> headers = new ExtraParams.MapBuilder()
                    .append("Accept-Encoding", "none")
                    .getMap();
            // openConnection2 returns null for a non-2xx final status, a redirect with no
            // Location, or too many redirects; all of these become the IOException below.
            urlConn = NetUtils.openConnection2("image", url, headers);
            if (urlConn == null) {
                throw new IOException("Image request failed: " + url);
            }
            ins = urlConn.getInputStream();
            os = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int size = 0;
            while ((size = ins.read(buffer)) > -1) {
                os.write(buffer, 0, size);
                length += size;
            }
            os.flush();
            byte[] bytes = os.toByteArray();
            if (callback != null) {
                // The header map comes from the final connection, after any redirects were
                // followed.
                callback.onSuccess(urlConn.getHeaderFields(), length, bytes);
            }
        } finally {
            if (ins != null) {
                try {
                    ins.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (os != null) {
                try {
                    os.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The error stream is drained and closed before disconnect; errors from this cleanup
            // are swallowed so they cannot hide an exception from the download itself.
            try {
                if (urlConn != null) {
                    if (urlConn instanceof HttpURLConnection) {
                        IoUtils.closeQuietly(urlConn.getErrorStream());
                        urlConn.disconnect();
                    }
                }
            } catch (Throwable thr) {

            }
        }
    }

    /**
     * Report url
     */
    public static void reportUrl(String url) {
        // Sends the URL through the report queue with no headers.
        reportSimple(url, Collections.<String, String>emptyMap());
    }


    /**
     * Report
     */
    public static void reportUrls(Map<String, String> extra, String... urls) {
        // A null or empty varargs array sends nothing; otherwise each URL is queued as its own
        // report, and the same map is sent with each one as its HTTP headers.
        if (urls != null && urls.length > 0) {
            for (int i = 0; i < urls.length; i++) {
                NetUtils.reportSimple(urls[i], extra);
            }
        }
    }

    /**
     * Report
     */
    public static void reportUrlsDefault(String... urls) {
        reportUrls(Collections.<String, String>emptyMap(), urls);
    }


    /**
     * Report url list
     */

    public static void reportUrlList(List<String> urls) {
        // Queues each URL in the list with no headers.
        reportUrlListWithParams(Collections.<String, String>emptyMap(), urls);
    }

    /**
     * A null or empty list sends nothing; otherwise the list is copied to an array and passed to
     * reportUrls, keeping the list order.
     */
    public static void reportUrlListWithParams(Map<String, String> extra, List<String> urls) {
        if (urls != null && urls.size() > 0) {
            reportUrls(extra, urls.toArray(new String[urls.size()]));
        }
    }

    /**
     * The trace comes from key "t" of the map, so the map must be non-null here, even though
     * reportMaterialWithType accepts an empty one.
     */
    public static void reportMaterial(Context context, MaterialImpl material,
                                      final Map<String, String> extraFieldKV) {
        String trace = extraFieldKV.get("t");

        reportMaterialWithType(context, material, trace, extraFieldKV);
    }

    /** Reports an event of the ad ("op1" and its fields), as its material's reports go. */
    public static void reportEvent(Context context, MaterialImpl material, Map<String, String> extraFieldKV) {
        reportMaterial(context, material, extraFieldKV);
    }

    public static void reportMaterialWithType(Context context, MaterialImpl material,
                                              String trace,
                                              final Map<String, String> extraFieldKV) {

        // Nothing is reported when the material is null or the map is null or empty; otherwise the
        // material's search id and idea id seed the RewardInfo used to build the report fields.
        if (material != null && !CollectionUtils.isEmptyMap(extraFieldKV)) {

            RewardInfo rewardInfo =
                    new RewardInfo(material.getSearchID(),
                            material.getIdeaId());

            NetUtils.reportConversion(context, rewardInfo, trace, extraFieldKV);
        }

    }


    /**
     * Report
     */
    public static void reportConversion(Context context, RewardInfo rewardInfo,
                                        String trace,
                                        final Map<String, String> extraFieldKV) {

        // A null or empty field map means no report at all, neither the conversion report nor the
        // main report.
        if (!CollectionUtils.isEmptyMap(extraFieldKV)) {

            if (rewardInfo == null) {
                rewardInfo = new RewardInfo();
            }

            String reportTrace = trace;
            // The "nsdk" default applies only to building the report fields; the ConvConfig match
            // below still receives the caller's trace as given, which may be null or empty.
            if (TextUtils.isEmpty(reportTrace)) {
                reportTrace = "nsdk";
            }

            Map<String, String> fields =
                    ReportHelper.buildReportParams(context, rewardInfo, reportTrace, extraFieldKV);
            final String url = ReportHelper.buildReportUrl(fields);
            // The id_tkid header is sent with both the conversion report and the main report.
            Map<String, String> headers = new ExtraParams.MapBuilder()
                    .append("id_tkid", GlobalConfig.TK_ID)
                    .getMap();

            // additional conversion report when op1 matches the conversion config
            String traceAction = fields.get("op1");
            // The extra conversion report needs an op1 field, a ConvConfig match of trace and op1,
            // and an opt_lyr that is not one of the SDK's own diagnostic layers.
            if (traceAction != null) {
                boolean status = ConvConfig.matches(trace, traceAction);
                boolean ignore = isCpcErrorLayer(fields);
                if (status && !ignore) {
                    try {
                        // A failure while building the conversion parameters is only printed; the
                        // main report below is still sent.
                        Map cart = ConvConfig.buildParams(fields);
                        cart.put("conv_config_version", ConvConfig.version);
                        String newUrl = ICliFactory.URL_REPORT_CONV + FileNameUtils.joinParams(cart);
                        // This is queued before the main report, and the single queue worker sends
                        // in FIFO order, so the conversion report goes out first.
                        NetUtils.reportSimple(newUrl, headers);
                    } catch (Exception exp) {
                        exp.printStackTrace();
                    }
                }
            }
            NetUtils.reportSimple(url, headers);
        }
    }

    /**
     * True only when opt_lyr is one of these four layer names; a missing opt_lyr gives false.
     * Reports from reportApiError and executeRequest use android_cpc_sdk_custom, so they never
     * trigger a conversion report.
     */
    public static boolean isCpcErrorLayer(Map<String, String> fields) {
        return "android_cpc_sdk_error".equals(fields.get("opt_lyr"))
                || "android_cpc_sdk_lpload".equals(fields.get("opt_lyr"))
                || "android_cpc_sdk_video".equals(fields.get("opt_lyr"))
                || "android_cpc_sdk_custom".equals(fields.get("opt_lyr"));
    }

    /**
     * Report
     */
    public static void reportBid(Context context, RewardInfo rewardInfo,
                                 String trace,
                                 final Map<String, String> extraFieldKV) {

        // Like reportConversion, a null or empty map sends nothing, but here the "nsdk" default
        // replaces the trace itself and there is no conversion check.
        if (!CollectionUtils.isEmptyMap(extraFieldKV)) {

            if (rewardInfo == null) {
                rewardInfo = new RewardInfo();
            }

            if (TextUtils.isEmpty(trace)) {
                trace = "nsdk";
            }

            Map<String, String> fields =
                    ReportHelper.buildReportParams(context, rewardInfo, trace, extraFieldKV);

            Map<String, String> headers = new ExtraParams.MapBuilder()
                    .append("id_tkid", GlobalConfig.TK_ID)
                    .getMap();

            // The target comes from RemoteConfig for the bid-report key, with all built fields
            // appended by FileNameUtils.joinParams, and the report is queued like the others.
            String url = RemoteConfig.getUrl(ICliFactory.urlReportBidsdk) +
                    FileNameUtils.joinParams(fields);

            NetUtils.reportSimple(url, headers);
        }
    }

    /**
     * Perform a simple GET request
     */
    public static void performRequest(HttpRequest req) throws IOException {
        if (req == null || TextUtils.isEmpty(req.url) ||
                (!req.url.startsWith("http://") && !req.url.startsWith("https://"))) {
            return;
        }

        URL url = null;
        URLConnection conn = null;
        // Starts at 200 so that the log and reports below see a defined code, although it is
        // always overwritten once the response arrives.
        int statusCode = HttpURLConnection.HTTP_OK;

        // The connection is opened before the try block, so a malformed URL or open failure
        // propagates to queueWorker with nothing to disconnect.
        url = NetUtils.buildURL(req.url);
        conn = url.openConnection();
        conn.setConnectTimeout(TIMEOUT_MS);
        conn.setReadTimeout(TIMEOUT_MS);
        try {
            // set header
            if (!CollectionUtils.isEmptyMap(req.headers)) {
                for (Map.Entry<String, String> entry : req.headers.entrySet()) {
                    String k = entry.getKey();
                    String v = entry.getValue();
                    // Header entries with an empty key or an empty value are skipped instead of
                    // being sent.
                    if (!TextUtils.isEmpty(k) && !TextUtils.isEmpty(v)) {
                        conn.setRequestProperty(k, v);
                    }
                }
            }

            conn.connect();
            // No request method is set, so HttpURLConnection uses its default of GET; a non-200
            // status is only logged, and the report is not retried.
            statusCode = ((HttpURLConnection) conn).getResponseCode();
            if (statusCode != HttpURLConnection.HTTP_OK) {
                Logger.log("NetUtils", "ERROR " + statusCode + " on url \"" + req.url + "\"");
            }
            // 记录api请求返回错误日志
            if (req.url.contains("callback_url") ) {
                // Runs for any URL containing "callback_url", whatever the status, including 200;
                // the error report it queues goes back into the same report queue.
                NetUtils.reportApiError(req, "sdk", statusCode, ((HttpURLConnection) conn).getResponseMessage());
            }
            // Does anything only for requests whose extras mark a DSP click; the connection is
            // still open so the body can be read there.
            reportClickResult(req, statusCode, (HttpURLConnection) conn);
        } finally {
            // Disconnects even when the status read or a report step throws, so the socket is
            // released before the exception reaches the worker loop.
            try {
                ((HttpURLConnection) conn).disconnect();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Make request via get
     */
    public static HttpURLConnection openConnection2(String adType, String url, Map<String, String> headers) throws IOException {
        // An empty or null URL gives null without opening any connection; otherwise redirects are
        // followed from count 0.
        if (TextUtils.isEmpty(url)) return null;

        return openConnectionFollowRedirects(adType, url, headers, 0);
    }

    /**
     * Same as openConnection2 with a null type; the caller owns the returned connection and must
     * disconnect it.
     */
    public static HttpURLConnection openConnectionWithHeaders(String url, Map<String, String> headers) throws IOException {
        HttpURLConnection connection = null;
        if (!TextUtils.isEmpty(url)) {
            connection = openConnectionFollowRedirects(null, url, headers, 0);
        }

        return connection;
    }

    /**
     * Open connection, following redirects up to a limit
     */
    private static HttpURLConnection openConnectionFollowRedirects(String adType, String url,
                                                                   Map<String, String> headers,
                                                                   int redirectionCount) throws IOException {
        // Reached with count 11 after ten redirects; the null result makes callers treat the chain
        // as a failed request.
        if (redirectionCount > MAX_REDIRECTS) {
            return null;
        }

        URL newUrl = null;
        URLConnection conn = null;
        // The caller's headers are applied again on every hop, including redirect targets; a null
        // key becomes the literal text "null" through String.valueOf.
        newUrl = NetUtils.buildURL(url);
        conn = newUrl.openConnection();
        if (!CollectionUtils.isEmptyMap(headers)) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                String encodedKey = String.valueOf(entry.getKey());
                String encodeValue = entry.getValue();
                conn.setRequestProperty(encodedKey, encodeValue);

            }
        }
        // A non-HTTP scheme such as file: throws IllegalArgumentException, not IOException, so
        // callers that catch only IOException will not catch it.
        if (!(conn instanceof HttpURLConnection)) {
            throw new IllegalArgumentException("Seems not a vaild HTTP url");
        }

        conn.setConnectTimeout(TIMEOUT_MS);
        conn.setReadTimeout(TIMEOUT_MS);

        // load content
        HttpURLConnection resultConn = null;
        // getResponseCode implicitly connects and sends the GET, so the headers and timeouts must
        // be set before this line.
        int status = ((HttpURLConnection) conn).getResponseCode();
        // Any 2xx connection is returned still open for the caller to read and close.
        if (status >= 200 && status < 300) {
            // 2xx code, success
            resultConn = (HttpURLConnection) conn;
        } else if (status == 301 || status == 302 || status == 303 || status == 307 || status == 308) {
            // redirect
            String locationUrl = conn.getHeaderField("Location");
            // The redirecting connection is disconnected before the next hop is opened, so at most
            // one connection of the chain is open at a time.
            try {
                if (conn != null) {
                    if (conn instanceof HttpURLConnection) {
                        ((HttpURLConnection) conn).disconnect();
                    }
                }
            } catch (Throwable ex) {
                ex.printStackTrace();
            }

            // A redirect with an empty or missing Location ends with null; the Location value is
            // passed to buildURL as is, without resolving it against the current URL.
            if (!TextUtils.isEmpty(locationUrl)) {
                Logger.log("StraightURLConnection", "Redirect ==> \"" + locationUrl + "\"");
                // Recursion raises the count by one per hop; the connection returned from the
                // deepest hop is the one handed to the caller.
                resultConn = NetUtils.openConnectionFollowRedirects(adType, locationUrl, headers, redirectionCount + 1);
            }
        } else {
            // other status codes
            try {
                if (conn != null) {
                    if (conn instanceof HttpURLConnection) {
                        ((HttpURLConnection) conn).disconnect();
                    }
                }
            } catch (Throwable ex) {
                ex.printStackTrace();
            }

            // Any other status, e.g. 304, 404 or 500, disconnects and returns null.
            resultConn = null;
        }

        return resultConn;
    }


    /**
     * Make multi-part post
     */
    public static String postMultipart(String url, Map<String, Serializable> multipart) throws IOException {
        // Writes a multipart/form-data body and returns the response text; the connection is
        // disconnected in the finally block whatever happens.
        URL u = NetUtils.buildURL(url);
        HttpURLConnection conn = (HttpURLConnection) u.openConnection();
        try {
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);

        // The boundary embeds the current time in hex between fixed markers; e.g. millis 0x18f
        // returns "BOUNDARY18fAISDK".
        String boundary = "BOUNDARY" + Long.toHexString(System.currentTimeMillis()) + "AISDK";
        String boundaryline = "--" + boundary + "\r\n";
        conn.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);

        // The connection opens before any body is written, and the body then goes through a
        // PrintWriter over the output stream.
        conn.connect();
        OutputStream os = conn.getOutputStream();
        PrintWriter writer = new PrintWriter(os);
        // A leading CRLF goes before the first boundary line.
        writer.write("\r\n");

        String resp = "";
        if (!CollectionUtils.isEmptyMap(multipart)) {
            for (Map.Entry<String, Serializable> entry : multipart.entrySet()) {
                String key = entry.getKey();
                Serializable value = entry.getValue();
                // Entries with an empty key are skipped entirely, so they write no boundary line.
                if (!TextUtils.isEmpty(key)) {
                    writer.write(boundaryline);
                    // A Cart becomes a file part named by getCanonicalName; the writer is flushed
                    // before the Cart writes raw bytes to the connection stream, so the text
                    // headers come before the file bytes.
                    if (value instanceof Cart) {
                        String[] data = {((Cart) value).getCanonicalName(),
                                ((Cart) value).getCanonicalMIMEType()};
                        writer.write("Content-Disposition: form-data; name=\"" + key + "\"; filename=\"" + data[0] + "\"\r\n");
                        // A null MIME type from the Cart falls back to application/octet-stream.
                        writer.write("Content-Type: " + (data[1] == null ? "application/octet-stream" : data[1]) + "\r\n");
                        writer.write("\r\n");
                        writer.flush();

                        ((Cart) value).write(conn.getOutputStream());
                        writer.write("\r\n");
                    } else {
                        writer.write("Content-Disposition: form-data; name=\"" + key + "\"\r\n");
                        writer.write("\r\n");
                        // Any other value is sent as its String.valueOf text, so a null value is
                        // sent as "null".
                        writer.write(String.valueOf(value));
                        writer.write("\r\n");
                    }
                }
            }
            // The closing boundary carries the trailing "--" that ends the multipart body.
            writer.write("--" + boundary + "--\r\n");

            writer.flush();

            // get result
            StringBuilder sb = new StringBuilder();
            // Reading the status finishes the request; the body is read from the error stream for
            // non-200 codes and from the input stream for 200.
            int response = conn.getResponseCode();
            if (response != HttpURLConnection.HTTP_OK) {
                Logger.error("NetUtils", "missionaryPostRequest: request failed with response code " + response);
                // The error body is returned just like a success body, so the caller cannot tell a
                // failure from the returned string alone; lines are joined with no separators.
                BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getErrorStream()));
                String readLine = null;
                while ((readLine = reader.readLine()) != null) {
                    sb.append(readLine);
                }
                reader.close();
            } else {
                BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                String readLine = null;
                while ((readLine = reader.readLine()) != null) {
                    sb.append(readLine);
                }
                reader.close();
            }

            // With a null or empty map, only the leading CRLF is written, the writer is closed, no
            // response is read, and "" is returned.
            resp = sb.toString();
        } else {
            writer.close();
        }
        return resp;
        } finally {
            conn.disconnect();
        }
    }

    /**
     * Extract domain
     */
    public static String extractHost(String url) {
        String host = "unknown";
        if (!TextUtils.isEmpty(url)) {
            try {
                host = url.replaceAll("http[s]?://", "").replaceAll("/.*$", "");
            } catch (Exception e) {
            }
        }
        return host;
    }

    /**
     * Runs on AdxRequest.EXECUTOR; IOExceptions passed on by runRequest are only printed.
     */
    private static void executeAsync(final HttpRequest req) {
        AdxRequest.EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    runRequest(req);
                } catch (IOException thr) {
                    thr.printStackTrace();
                }
            }
        });
    }

    private static void executeDelayed(final HttpRequest req) {
        // The value 180 is passed to TaskExecutor.DelayedRunnable, whose unit that class defines;
        // the request then runs through runRequest like the immediate paths.
        long delay = 3 * 60;
        TaskExecutor.execute2(new TaskExecutor.DelayedRunnable(delay) {
            @Override
            public void run() {
                try {
                    runRequest(req);
                } catch (IOException thr) {
                    thr.printStackTrace();
                }
            }
        });
    }

    /**
     * The header map is sent as HTTP headers and no extras are attached.
     */
    private static void reportSimple(String url, Map<String, String> header) {
        NetUtils.enqueueReport(url, header, null);
    }

    /**
     * Same request setup as sendRequest, but the request runs on the shared ThreadPool through
     * submitRequest instead of AdxRequest.EXECUTOR.
     */
    private static void dispatchRequest(String url, final String content, final RequestCallback callback,
                                        final boolean encodeReply, Map<String, String> headers) {
        // make request
        HttpRequest req = new HttpRequest();
        req.url = url;
        if (!TextUtils.isEmpty(content)) {
            req.body = content;
            req.method = "POST";
        }
        if (headers != null) {
            req.headers = headers;
        }
        req.secure = encodeReply;
        req.callback = callback;

        // send it
        NetUtils.submitRequest(req);
    }

    /**
     * Report DSP click result
     */
    private static void reportClickResult(HttpRequest req, int code, HttpURLConnection httpURLConnection) {
        // Reports what a DSP click URL returned: the body for 200, the Location header for 301 or
        // 302, and an empty string for any other code.
        if (null == req)
            return;
        try {
            // Only requests whose CLICK_DSP_FLAG extra is exactly "true" go on; a non-String extra
            // throws ClassCastException, which the outer catch prints.
            String clickDsp = (String) req.getExtra("CLICK_DSP_FLAG");
            if (TextUtils.isEmpty(clickDsp) || !clickDsp.equals("true"))
                return;
            String result = "";
            // Only 301 and 302 read Location; codes such as 303 or 307 fall to default and report
            // an empty result.
            switch (code) {
                case HttpURLConnection.HTTP_OK:
                    InputStreamReader reader = null;
                    BufferedReader br = null;
                    InputStream ins = null;
                    try {
                        ins = httpURLConnection.getInputStream();
                        reader = new InputStreamReader(ins);
                        br = new BufferedReader(reader);
                        StringBuffer buffer = new StringBuffer();
                        String bufferString = null;
                        while ((bufferString = br.readLine()) != null) {
                            buffer.append(bufferString);
                        }
                        result = buffer.toString();
                    } finally {
                        if (null != reader) {
                            try {
                                reader.close();
                            } catch (Throwable throwable) {
                            }
                        }
                        if (null != br) {
                            try {
                                br.close();
                            } catch (Throwable throwable) {
                            }
                        }
                        if (null != ins) {
                            try {
                                ins.close();
                            } catch (Throwable throwable) {
                            }
                        }
                    }
                    break;
                case HttpURLConnection.HTTP_MOVED_PERM:
                case HttpURLConnection.HTTP_MOVED_TEMP:
                    result = httpURLConnection.getHeaderField("Location");
                    break;
                default:
                    break;
            }
            // The request id comes from the iclicashsid extra set when the report was queued; a
            // missing extra passes null on to ClickReporter.
            String requestId = (String) req.getExtra("iclicashsid");
            ClickReporter.report(req.url, result, requestId);

        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public static void reportApiError(HttpRequest req, String ai, int responseCode, String errorMessae) {

        // Requests to the debug trace log host or the bug-report endpoint produce no error report.
        if (req == null || req.url.contains("https://tracelog-debug.adtrace.example"))
            return;
        if(req.url.contains(ICliFactory.urlBugManReportHttps))
            return;
        // op1 carries the source tag, op2 the URL, op3 the status, and opt_api_content the
        // message, where a null message becomes "null".
        Map<String, String> err = new HashMap<>();
        err.put("op1", ai);
        err.put("op2", req.url + "");
        err.put("op3", responseCode + "");
        err.put("opt_api_content", errorMessae + "");
        String requestId = "";
        int ideaId = 0;
        try {
            // A missing iclicashsid extra gives the string "null", because String.valueOf turns a
            // null Object into "null".
            requestId = "" + String.valueOf(req.getExtra("iclicashsid"));
            // idea_id may be a String or an Integer; an unparseable string such as "abc" throws
            // inside the try and leaves ideaId at 0, while requestId is already set.
            Object id = req.getExtra("idea_id");
            if(id instanceof String){
                ideaId = Integer.valueOf((String) id);
            } else if (id instanceof Integer){
                ideaId = (int)id;
            }
        } catch (Throwable ex) {
        }

        // The custom layer makes isCpcErrorLayer true, so reportConversion sends only the main
        // report for this error, never a conversion report.
        err.put("opt_lyr", "android_cpc_sdk_custom");
        NetUtils.reportConversion(null, new RewardInfo(requestId, ideaId), "api_request", err);
    }
    /**
     * Run request and deliver the result to its callback
     */
    private static void runRequest(HttpRequest req) throws IOException {
        // When onPreRequest returns true, the callback has taken over: no network call is made and
        // onResult is not called.
        try {
            if (!req.callback.onPreRequest(req)) {
                String result = executeRequest(req);
                // A non-empty result gives code 1; an empty or null result gives code 0 with null,
                // e.g. a 200 for a request with FLAG_ENCODED set.
                if (!TextUtils.isEmpty(result)) {
                    req.callback.onResult(req, 1, result);
                } else {
                    req.callback.onResult(req, 0, null);
                }
            }

        } catch (IOException e) {
            // These three messages are the ones executeRequest gives for 404, 400 and 204; they
            // reach the callback as plain result text with code 0, while any other IOException is
            // thrown on to the executor.
            String errMsg = String.valueOf(e.getMessage());
            if ("Illegal path".equals(errMsg)
                    || "Illegal request in form identity".equals(errMsg)
                    || "No more ADs from pool".equals(errMsg)) {
                req.callback.onResult(req, 0, errMsg);
            } else {
                throw e;
            }
        } catch (NetAPIException e) {
            // executeRequest wraps every failure in NetAPIException, e.g. "TIMEOUT_API_RESPONSE:
            // ..." or "Illegal path"; these reach the callback with code 0 and are not sent to
            // ErrorReporter.
            req.callback.onResult(req, 0, String.valueOf(e.getMessage()));
        } catch (Exception e) {
            // Any other exception, e.g. one thrown by the callback itself, is both passed to
            // onResult and reported through ErrorReporter.
            req.callback.onResult(req, 0, String.valueOf(e.getMessage()));
            ErrorReporter.report(NetUtils.class, "exp_NetUtils_CallbackRequest", String.valueOf(e.getMessage()), e);
        }
    }


    /**
     * Make request
     */
    public static String executeRequest(HttpRequest req) throws NetAPIException {

        URL url = null;
        HttpURLConnection conn = null;
        OutputStream os = null;

        String result = null;
        long startMillis = System.currentTimeMillis();
        // ReportSession flag 1 turns on a network diagnostics report for this call; kv collects
        // its fields and the finally block queues it whether the call succeeds or fails.
        int flag = ReportSession.getFlag();

        Map<String, String> kv = new HashMap<String, String>();
        Map<String, Serializable> kva = new HashMap<String, Serializable>();
        if (flag == 1) {
            kv.put("op1", "INVOKE_API_NETWORK");
            kv.put("opt_url", req.url);
            // The flags record whether a URL adapter was set and whether InnoSecureAdapter was
            // initialized at the start of the call; success starts at "0" and is updated once a
            // status arrives.
            kv.put("opt_chain_flag", (urlAdapter != null ? 1 : 0) + "");
            kv.put("opt_innosecure", (InnoSecureAdapter.isInitialized() ? 1 : 0) + "");
            kv.put("opt_success_flag", "0");

            kva.put("p2c", req.url);
            kva.put("p1t", InnoSecureAdapter.isInitialized() ? 1 : 0);
            kva.put("p1s", 0);
            kva.put("p2d", urlAdapter != null ? 1 : 0);
        }

        try {
            url = NetUtils.buildURL(req.url);
            conn = (HttpURLConnection) url.openConnection();

            // apply header
            Map<String, String> headers = req.headers;
            // req.headers is iterated with no null check, so it must be non-null; a null key or
            // value is sent as the text "null".
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                String encodedKey = String.valueOf(entry.getKey());
                String encodeValue = String.valueOf(entry.getValue());
                conn.setRequestProperty(encodedKey, encodeValue);
            }
            // Every request made here carries the header base64=1, after the caller's headers, so
            // it replaces any base64 value among them.
            conn.setRequestProperty("base64", "1");
            conn.setRequestMethod(req.method);
            conn.setDoInput(true);
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);


            // apply post data
            if ("POST".equals(req.method) && !TextUtils.isEmpty(req.body)) {
                conn.setDoOutput(true);
                os = conn.getOutputStream();
                os.write(req.body.getBytes());
                os.flush();
                os.close();
            }

            // load content
            int status = conn.getResponseCode();

            if (flag == 1) {
                kv.put("opt_response_code", status + "");
                // The success flag follows the 2xx range, e.g. 204 sets it to "1" even though that
                // status then ends in an exception below.
                kv.put("opt_success_flag", (status >= 200 && status < 300) ? "1" : "0");

                kva.put("p1v", status);
                kva.put("p1s", (status >= 200 && status < 300) ? 1 : 0);
            }

            switch (status) {
                // HttpURLConnection gives -1 when the response is not valid HTTP; result stays
                // null and runRequest reports code 0 with null.
                case -1:
                    // invalid
                    break;
                case HttpURLConnection.HTTP_OK:
                    // With the FLAG_ENCODED bit set, the body is not read and "" is returned,
                    // which runRequest treats as an empty result.
                    if ((req.flags & FLAG_ENCODED) == 0) {
                        InputStream ins = null;
                        try {
                            ins = conn.getInputStream();
                            BufferedInputStream bis = new BufferedInputStream(ins);
                            ByteArrayOutputStream bos = new ByteArrayOutputStream();
                            byte[] buffer = new byte[8 * 1024];
                            int read = 0;
                            while ((read = bis.read(buffer)) != -1) {
                                bos.write(buffer, 0, read);
                            }
                            bos.flush();
                            bis.close();
                            bos.close();

                            byte[] resultBuffer = bos.toByteArray();

                            if (flag == 1) {
                                // Download size adds header bytes to body bytes; e.g. headers
                                // totalling 300 bytes and a 1200-byte body record 1500.
                                kv.put("opt_download_size", (countResponseBytes(conn.getHeaderFields()) + resultBuffer.length) + "");
                                kva.put("p2e", countResponseBytes(conn.getHeaderFields()) + resultBuffer.length);
                            }

                            // Secure requests decode the raw bytes through InnoSecureAdapter,
                            // keyed by the app's package name; other requests use the platform
                            // default charset.
                            if (req.secure) {
                                result = InnoSecureAdapter.decodeToString(AppContextHolder.getAppContext(), resultBuffer,
                                        AppContextHolder.getAppContext().getPackageName());
                            } else {
                                result = new String(resultBuffer);
                            }
                        } finally {
                            IoUtils.closeQuietly(ins);
                        }
                    } else {
                        result = "";
                    }
                    break;
                // 204, 404 and 400 throw IOExceptions with fixed messages; the Throwable catch
                // below keeps those exact messages so runRequest can pass them to the callback
                // unchanged.
                case HttpURLConnection.HTTP_NO_CONTENT:
                    throw new NotActiveException("No more ADs from pool");
                case HttpURLConnection.HTTP_NOT_FOUND:
                    throw new IOException("Illegal path");
                case HttpURLConnection.HTTP_BAD_REQUEST:
                    throw new IOException("Illegal request in form identity");
                // Any other status, e.g. 500, throws NetAPIException; the Throwable catch then
                // wraps it again, giving "UNKNOWN_ERROR: ABNORMAL_API_RESPONSE_500".
                default:
                    // report
                    throw new NetAPIException("ABNORMAL_API_RESPONSE_" + status, conn);
            }
        } catch (ConnectTimeoutException e) {
            if (flag == 1) {
                kv.put("opt_error_msg", "" + "ConnectTimeoutException");
                kva.put("p1q", "" + "ConnectTimeoutException");
            }
            throw new NetAPIException("TIMEOUT_API_RESPONSE: " + e.getMessage());
        } catch (SocketTimeoutException e) {
            if (flag == 1) {
                kv.put("opt_error_msg", "" + "SocketTimeoutException");
                kva.put("p1q", "" + "SocketTimeoutException");
            }
            throw new NetAPIException("TIMEOUT_API_RESPONSE: " + e.getMessage());
        } catch (Throwable thr) {
            // The diagnostics record UNKNOWN_ERROR for every failure other than a timeout,
            // including the 204, 404 and 400 cases.
            if (flag == 1) {
                kv.put("opt_error_msg", "" + "UNKNOWN_ERROR");
                kva.put("p1q", "UNKNOWN_ERROR");
            }
            String errMsg = String.valueOf(thr.getMessage());
            if (thr instanceof IOException && ("Illegal path".equals(errMsg)
                    || "Illegal request in form identity".equals(errMsg)
                    || "No more ADs from pool".equals(errMsg))) {
                throw new NetAPIException(errMsg);
            }
            throw new NetAPIException("UNKNOWN_ERROR: " + thr.getMessage());
        } finally {
            // The diagnostics report is queued with its elapsed time in milliseconds and the
            // custom layer, so it never triggers a conversion report.
            if (flag == 1) {

                //time
                kv.put("opt_block_time", (System.currentTimeMillis() - startMillis) + "");
                kv.put("opt_lyr", "android_cpc_sdk_custom");
                NetUtils.reportConversion(null, new RewardInfo(), "adbase", kv);
            }
            // The output stream is closed again quietly in case writing failed before its own
            // close ran.
            IoUtils.closeQuietly(os);

            try {
                if (conn != null) {
                    // drain the error stream and disconnect
                    IoUtils.closeQuietly(conn.getErrorStream());
                    conn.disconnect();
                }
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Sums the default-charset byte lengths of all keys and values; e.g. {"a": "bc"} gives 3, and
     * null keys or values add nothing.
     */
    private static int countRequestBytes(Map<String, String> headers) {
        int count = 0;
        if (headers != null && headers.size() != 0) {
            for (String key : headers.keySet()) {
                if (key != null) {
                    count += key.getBytes().length;;
                }
                if (headers.get(key) != null) {
                    count += headers.get(key).getBytes().length;
                }
            }
        }
        return count;
    }

    /**
     * Sums key and value byte lengths; HttpURLConnection maps a null key to the status line, so
     * that entry adds only its values.
     */
    private static int countResponseBytes(Map<String, List<String>> headers) {
        int count = 0;
        if (headers != null && headers.size() != 0) {
            for (String key : headers.keySet()) {
                if (key != null) {
                    count += key.getBytes().length;
                }
                List<String> value = headers.get(key);
                // Each key's value list is iterated without a null check, so every key must map to
                // a non-null list.
                for (String val : value) {
                    if (val != null) {
                        count += val.getBytes().length;
                    }
                }
            }
        }
        return count;
    }

    /**
     * An exception from the adapter is printed and the plain URL is built instead; whatever the
     * adapter returns is used as is.
     */
    private static URL buildURL(String url) throws MalformedURLException {
        try {
            if (NetUtils.urlAdapter != null) {
                URL u = NetUtils.urlAdapter.obtainURL(url);
                return u;
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        return new URL(url);
    }

    /**
     * Empty callback
     */
    static class EmptyCallback implements RequestCallback {
        @Override
        public void onResult(HttpRequest req, int resultCode, String result) {

        }

        /**
         * Returning false lets runRequest go on with the network call, and onResult above then
         * drops the outcome.
         */
        @Override
        public boolean onPreRequest(HttpRequest req) {
            return false;
        }
    }
}
