/*
 * Groups string helpers used around ad requests and reporting. It covers formatting that does not
 * throw, and MD5 digests of strings, byte ranges, streams and files rendered as lowercase hex. It
 * handles version strings: trimming, numeric packing, suffixing and building the SDK version.
 * Signed request tokens are made by mixing a random hex salt, and for the signed variant a
 * timestamp, into an MD5 digest. The rest parses URL queries, joins lists and converts stack
 * traces and code points. Most helpers return "" or null on failure instead of throwing.
 */
package com.telrono.advlib.__remote__.core.proto.util;

import android.net.Uri;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.Pair;

import com.telrono.advlib.__remote__.__bootstrap__.LibInit;
import com.telrono.advlib.__remote__.utils.Logger;
import com.telrono.advlib.__remote__.utils.report.ErrorReporter;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Random;
import java.util.UUID;

public class StringUtils {
    public static final String NEWLINE = "\r\n";
    public static final char IDEOGRAPHIC_SPACE = 0x3000;
    public StringUtils() {
    }

    /**
     * A bad pattern or mismatched arguments are reported through ErrorReporter, under separate
     * keys for Exception and other Throwables, and yield "".
     */
    public static String safeFormat(String format, Object... args) {
        String result;
        try {
            result = String.format(format, args);
        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.report(
                    StringUtils.class,
                    "exp_ICliUtils_StringUtils_safeFormat",
                    String.valueOf(e.getMessage()), e);
            result = "";
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorReporter.report(
                    StringUtils.class,
                    "exp_ICliUtils_StringUtils_safeFormat2",
                    String.valueOf(e.getMessage()), e);
            result = "";
        }
        return result;
    }

    /**
     * Hashes the text in the platform default charset, builds the full 32-digit lowercase hex
     * digest, padding bytes below 0x10 with a leading zero, and returns only characters 8 to 23.
     * The result is therefore 16 hex digits; if MD5 is unavailable it is "". A null str throws.
     */
    public static String md5(String str) {
        String ret = "";
        try {
            java.security.MessageDigest md5 = java.security.MessageDigest
                    .getInstance("MD5");
            md5.update(str.getBytes(Charset.defaultCharset()));
            byte[] byteDigest = md5.digest(); // 获得 MD5 摘要算法的
            // byte[] 字节数组
            StringBuilder md5StrBuff = new StringBuilder();
            for (byte b : byteDigest) {
                if ((b & 0xFF) < 0x10) {
                    md5StrBuff.append("0");
                }
                md5StrBuff.append(Integer.toHexString(0xFF & b));
            }
            String tmp = md5StrBuff.toString().toLowerCase();
            ret = tmp.substring(8, 24);
        } catch (java.security.NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 给阿里云图片链接增加缩放的参数
     *
     * @param url 需要处理的图片链接
     * @return 处理后的链接
     */
    public static String addImageResizeParam(String url) {
        // Only URLs that contain the 1080x1600 size marker and the expected CDN host get the
        // fill-resize query. The query is appended with "?" even if the URL already has one.
        if (url != null && url.contains("_1080_1600")
                && url.contains("cdn.adhost.example")) {
            url += "?x-oss-process=image/resize,m_fill,w_640,h_960";
        }

        // String.valueOf turns a null url into the text "null" instead of returning null.
        return String.valueOf(url);
    }

    /**
     * Only 1 to 5 have words; any other number, including 0 and negatives, gives "".
     */
    public static String intToWord(int num) {
        String sum = "";
        switch (num) {
            case 1:
                sum = "ONE";
                break;

            case 2:
                sum = "TWO";
                break;

            case 3:
                sum = "THREE";
                break;

            case 4:
                sum = "FOUR";
                break;

            case 5:
                sum = "FIVE";
                break;
        }
        return sum;
    }

    /**
     * Unlike TextUtils.equals, two nulls or two empty strings count as not equal here.
     */
    public static boolean equalsNonEmpty(String s1, String s2) {
        if (TextUtils.isEmpty(s1) || TextUtils.isEmpty(s2)) {
            return false;
        }
        return TextUtils.equals(s1, s2);
    }

    public static String join(List<String> stringList) {
        return join(stringList, ";");
    }

    /**
     * The separator goes only between elements, so ["a","b","c"] with ";" gives "a;b;c"; a null or
     * empty list gives "".
     */
    public static String join(List<String> stringList, String joinContent) {
        if (stringList == null || stringList.isEmpty()) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < stringList.size(); i++) {
            builder.append(stringList.get(i));
            if (i < stringList.size() - 1) {
                builder.append(joinContent);
            }
        }

        return builder.toString();
    }

    /**
     * MD5Stream，计算从输入流读出来特定长度的字节MD5串
     *
     * @param stream 输入流
     * @param offset 未使用
     * @param length 读取长度，若为-1，表示全部读取
     * @return 字节串或null
     */
    public static String md5Stream(InputStream stream, int offset, int length) {
        // The result is null only for a null stream or a missing MD5 algorithm; a read error still
        // yields the digest of the bytes consumed so far.
        String result = null;

        if (stream == null) {
            Logger.d("byteMD5", "byteMD5 cannot proceed null!");
        } else {
            try {
                int localLength = length;
                MessageDigest messagedigest = MessageDigest.getInstance("MD5");

                byte[] buffer = new byte[1024];

                IOException exp = null;
                // With a positive length, reads stop after exactly that many bytes or at end of
                // stream. A length of 0, or a negative value other than -1, reads nothing and
                // returns the digest of empty input.
                if (localLength != -1) {
                    while (localLength > 0) {
                        int globle = 0;
                        try {
                            if (localLength < buffer.length) {
                                // Each read is capped at the bytes still wanted, so with length
                                // 1500 the first read asks for up to 1024 and the next for at most
                                // the remaining 476.
                                globle = stream.read(buffer, 0, localLength);
                            } else {
                                globle = stream.read(buffer);
                            }
                            if (globle == -1) {
                                break;
                            }
                            messagedigest.update(buffer, 0, globle);
                            localLength -= globle;
                        } catch (IOException e) {
                            exp = e;
                            break;
                        }
                    }

                } else {
                    exp = null;
                    try {
                        while (true) {
                            int numRead = stream.read(buffer);
                            if (numRead > -1) {
                                messagedigest.update(buffer, 0, numRead);
                            } else {
                                break;
                            }
                        }
                    } catch (IOException e) {
                        exp = e;
                    }
                }

                if (exp != null) {
                    exp.printStackTrace();
                }

                // The stream is neither closed nor reset; the caller owns it and finds it advanced
                // past the bytes read.
                result = bytesToHex(messagedigest.digest());
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }

        return result;

    }

    public static String md5Hex(byte[] array, int start, int length) {
        String result = null;

        if (array == null) {
            Logger.d("byteMD5", "byteMD5 cannot proceed null!");
        } else {
            try {
                MessageDigest messagedigest = MessageDigest.getInstance("MD5");

                messagedigest.update(array, start, length);
                byte[] digest = messagedigest.digest();
                StringBuilder md5StrBuff = new StringBuilder();
                for (byte aDigest : digest) {
                    // Masking gives 0..255, and OR-ing 0x100 forces three hex digits, so
                    // substring(1,3) always yields two. For example, byte 0x0A becomes "10a" and
                    // then "0a".
                    md5StrBuff.append(Integer.toHexString(0xFF & aDigest | 0x100).substring(1, 3));
                }
                result = md5StrBuff.toString();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * 计算文件md5
     *
     * @param updateFile 文件
     * @return 字节串或null
     */
    public static String md5File(File updateFile) {
        String hashValue = null;
        // A missing path or a directory returns null without opening anything.
        if (updateFile.isFile()) {
            InputStream inputStream = null;
            MessageDigest digester = null;
            try {
                digester = MessageDigest.getInstance("MD5");
                inputStream = new FileInputStream(updateFile);
                byte[] bytes = new byte[2048];
                int byteCount;
                while ((byteCount = inputStream.read(bytes, 0, 2048)) != -1) {
                    digester.update(bytes, 0, byteCount);// 通过使用 update 方法处理数据
                }
                // hashValue is set only after the whole file is read, so any failure part-way
                // leaves null; the stream is closed in every case.
                hashValue = bytesToHex(digester.digest());
            } catch (Throwable e) {
                e.printStackTrace();
            } finally {
                IoUtils.closeQuietly(inputStream);
            }
        }
        return hashValue;
    }

    public static String bytesToHex(byte[] d) {
        if (d == null) {
            return null;
        }

        StringBuilder hex = new StringBuilder();
        for (byte aD : d) {
            // Uses the same 0x100 trick as md5Hex, so each byte becomes exactly two lowercase hex
            // digits.
            hex.append(Integer.toHexString(0xFF & aD | 0x100).substring(1, 3));
        }

        return hex.toString();
    }

    /**
     * Draws characters from a 16-symbol table using the per-thread Random; len of zero or less
     * gives "". Should nextInt throw, 'e' is appended so the output keeps its requested length.
     */
    public static String randomHexString(int len)  {
        Random random = ThreadRandom.getThreadRandom();
        byte[] hexBytes = "1234567890abcdef".getBytes();
        StringBuilder stringBuilder = new StringBuilder();
        while (len > 0) {
            try {
                int randomIndex = random.nextInt(hexBytes.length);
                char randomHex = (char) hexBytes[randomIndex];
                stringBuilder.append(randomHex);
            } catch (Exception e) {
                stringBuilder.append('e');
            }
            --len;
        }
        return stringBuilder.toString();
    }

    /**
     * Keeps leading all-digit dot segments, stops at the first segment holding a non-digit and
     * keeps only that segment's leading digits, then trims trailing dots. "1.2.3beta" gives
     * "1.2.3", and "1.2.a" builds "1.2." and returns "1.2". Empty segments are skipped.
     */
    public static String trimVersion(String version) {
        if (version == null) {
            Logger.d("TrimVersion", "****, what did you gives me!!!?");
            return "";
        }
        String[] segs = version.split("\\.");
        StringBuilder builder = new StringBuilder();

        for (String v : segs) {
            int j = 0;
            if (v.length() <= 0) {
                continue;
            }

            while (j < v.length() && v.charAt(j) >= '0' && v.charAt(j) <= '9') {
                j++;
            }

            if (j == v.length()) {
                builder.append(v);
                // This is a reference comparison with the last array element, so every all-digit
                // segment except that exact element gets a trailing dot; the trim below removes
                // any dots left at the end.
                if (v != segs[segs.length - 1]) {
                    builder.append(".");
                }
            } else {
                builder.append(v, 0, j);
                break;
            }

        }
        String ret = builder.toString();
        int k = ret.length();
        if (k <= 0) {
            return ret;
        }
        while (k > 0 && ret.charAt(k - 1) == '.') {
            k--;
        }

        if (k != ret.length()) {
            return ret.substring(0, k);
        }


        return ret;
    }

    /**
     * Packs up to four segments into base-1000 places: "1.2.3" is 1*10^9 + 2*10^6 + 3*10^3 =
     * 1002003000. Non-numeric segments count as 0, and from the fifth segment on the power drops
     * below 1 and casts to 0, so those add nothing.
     */
    public static long versionToLong(String version) {
        String[] versions = version.split("\\.");

        long verVal = 0;
        for (int i = 0; i < versions.length; ++i) {
            verVal += NumberUtils.parseLong(versions[i]) * (long) Math.pow(1000, 4 - i - 1);
        }
        return verVal;
    }

    /**
     * Joins the trimmed core version with the trimmed bootstrap version, or "0" when that is
     * empty, then trims again. With an empty bootstrap version the result is "3.433.0".
     */
    public static String getSdkVersion() {
        return StringUtils.trimVersion(trimVersion("3.433")
                + "."
                + (LibInit.aisdk_bootstrap_version
                .equals("") ? "0" : trimVersion(LibInit.aisdk_bootstrap_version)));
    }

    /**
     * Writes the four low-order bytes, least significant first, as two hex digits each. For
     * example, 0x12345678 gives "78563412". The first loop always runs four times, so the result
     * is always 8 characters.
     */
    public static String longToHex(long longVal) {
        int index = 0;
        StringBuilder stringBuilder = new StringBuilder();
        while (index < 4) {
            int byteVal = (int) (longVal & 0xFF);
            if (byteVal < 0x10) {
                stringBuilder.append('0');
            }
            stringBuilder.append(Integer.toHexString(byteVal));
            longVal >>= 8;
            ++index;
        }
        while (index < 4) {
            stringBuilder.append("00");
            ++index;
        }
        return stringBuilder.toString();
    }

    /**
     * UA, osStr, timeStr and reserveStr must be non-null, but locationStr may be null and is then
     * concatenated as "null". The first element of the returned pair is the random salt; the
     * second is the 32-digit MD5 with that salt spliced in, 36 characters in total.
     */
    public static Pair<String, String> encodeParams(String UA, String locationStr,
                                                    String osStr, String timeStr, String reserveStr) {
        if (UA == null || osStr == null || timeStr == null || reserveStr == null) {
            throw new NullPointerException("Arguments mustn't be null!");
        }
        String hashStr = randomHexString(4);
        String paramsStr = hashStr + UA + locationStr
                + osStr + timeStr + reserveStr;
        byte[] paramsBytes = paramsStr.getBytes();
        String md5Str = md5Hex(paramsBytes, 0, paramsBytes.length);
        // The first digest digit (0..15) decides where the salt goes: insertPos = 16 - posVal, so
        // it ranges from 1 to 16. A digest starting with 'a' (10) puts the salt after 6
        // characters.
        int posVal = Integer.parseInt(md5Str.substring(0, 1), 16);
        int insertPos = 15 - posVal + 1;
        String resultVal = md5Str.substring(0, insertPos) + hashStr
                + md5Str.substring(insertPos);
        return Pair.create(hashStr, resultVal);
    }

    /**
     * The int location is converted to decimal text and handed to encodeSignedParams, so this
     * overload produces the timestamped, "gk"-marked form.
     */
    public static Pair<String, String> encodeParams(String UA, int locationStr,
                                                    String osStr, String timeStr, String reserveStr) {
        return encodeSignedParams(UA, String.valueOf(locationStr),
                osStr, timeStr, reserveStr);
    }


    /**
     * Follows the same salt-and-splice scheme as encodeParams, but also hashes and embeds the
     * current Unix time in seconds. The 8-digit time hex follows the salt at the splice point,
     * giving 32 + 4 + 8 = 44 characters before the marker is added.
     */
    public static Pair<String, String> encodeSignedParams(String UA, String locationStr,
                                                          String osStr, String timeStr,
                                                          String reserveStr) {
        Random random = ThreadRandom.getThreadRandom();
        if (UA == null || osStr == null || timeStr == null || reserveStr == null) {
            throw new NullPointerException("Arguments mustn't be null!");
        }
        String hashStr = randomHexString(4);
        long currentSeconds = System.currentTimeMillis() / 1000;
        String sigStr = longToHex(currentSeconds);
        String paramsStr = hashStr + UA + locationStr
                + osStr + timeStr + reserveStr + sigStr;
        byte[] paramsBytes = paramsStr.getBytes();
        String md5Str = md5Hex(paramsBytes, 0, paramsBytes.length);
        int posVal = Integer.parseInt(md5Str.substring(0, 1), 16);
        int insertPos = 15 - posVal + 1;
        String resultVal = md5Str.substring(0, insertPos) + hashStr + sigStr + md5Str.substring(insertPos);
        int randomPos = random.nextInt(resultVal.length());
        // "gk" goes at a random index from 0 to 43, so the final token is 46 characters and the
        // marker position changes on every call.
        resultVal = resultVal.substring(0, randomPos) + "gk" + resultVal.substring(randomPos);
        return Pair.create(hashStr, resultVal);
    }

    /**
     * Appends "-N" to the next-to-last segment, or to the only segment: "1.2.3" with 7 gives
     * "1.2-7.3", and "5" gives "5-7". Input made only of dots splits into no segments and returns
     * a random UUID instead.
     */
    public static String appendVersionSuffix(String originalVersion, int appendVerVal) {
        String[] split = originalVersion.split("\\.");
        if (split.length >= 2) {
            final int verPos = split.length - 2;
            split[verPos] = split[verPos] + String.format("-%d", appendVerVal);
        } else if (split.length == 1) {
            final int verPos = 0;
            split[verPos] = split[verPos] + String.format("-%d", appendVerVal);
        } else {
            return UUID.randomUUID().toString();
        }

        StringBuilder builder = new StringBuilder();
        for (String s : split) {
            builder.append(s);
            // Dots are re-inserted by reference comparison with the last array element; a single
            // segment never gets a dot.
            if (s != split[split.length - 1] && split.length != 1) {
                builder.append('.');
            }
        }
        return builder.toString();
    }

    public static String stripPackageName(String className) {
        if (className == null) {
            throw new NullPointerException("ClassNameStripper: original class name should not be null!");
        }

        String result = "";

        // Scans from the end for the last dot, so "a.b.C" gives "C". A name with no dot gives "",
        // not the name itself.
        for (int classNameIndex = className.length() - 1; classNameIndex >= 0; --classNameIndex) {
            if (className.charAt(classNameIndex) == '.') {
                result = className.substring(classNameIndex + 1);
                break;
            }
        }

        return result;
    }

    /**
     * Decodes with the platform default charset one character at a time; the reader, and with it
     * the caller's stream, is always closed.
     */
    public static String readStream(InputStream inputStream) throws IOException {
        String content = "";
        InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
        int readVal;
        try {
            while ((readVal = inputStreamReader.read()) != -1) {
                content += (char) readVal;
            }
        } finally {
            inputStreamReader.close();
        }
        return content;
    }

    public static ArrayMap<String, String> parseQueryParams(String urlStr) {
        ArrayMap<String, String> queryParamsMap = new ArrayMap<>();
        // Only text after the first '?' is parsed, and any '#' fragment stays part of the last
        // value. Nothing is URL-decoded, and a repeated key keeps its last value.
        int qPos = urlStr.indexOf("?");
        if (qPos >= 0 && urlStr.length() > qPos + 1) {
            String paramsStr = urlStr.substring(qPos + 1);
            if (paramsStr.contains("&")) {
                String[] params = paramsStr.split("&");
                for (String param : params) {
                    if (param.contains("=")) {
                        String[] kv = param.split("=");
                        // In the multi-parameter branch, a pair with an empty value such as "a="
                        // is skipped. For "a=b=c", split gives three parts and only "b" is kept.
                        if (kv.length >= 2) {
                            queryParamsMap.put(kv[0], kv[1]);
                        }
                    }
                }
            } else if (paramsStr.contains("=")) {
                String[] kv = paramsStr.split("=");
                queryParamsMap.put(kv[0], kv.length >= 2 ? kv[1] : "");
            }
        }
        return queryParamsMap;
    }

    public static String stackTraceToString(Throwable e) {
        String result;
        if (e == null) {
            result = "";
        } else {
            try {
                final StringWriter stringWriter = new StringWriter();
                final PrintWriter printWriter = new PrintWriter(stringWriter);
                e.printStackTrace(printWriter);
                printWriter.close();
                result = stringWriter.toString();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                result = "";
            }

        }
        return result;
    }

    public static boolean isRcvHost(String url) {
        // The host must match exactly, so a subdomain or an unparsable URL with a null host
        // returns false.
        return !TextUtils.isEmpty(url) && TextUtils.equals(Uri.parse(url).getHost(), "rcv.adhost.example");
    }

    // 将码点转换为字符串
    public static String codePointToString(int codePoint) {
        // Code points above U+FFFF become a two-char surrogate pair; an invalid code point makes
        // toChars throw IllegalArgumentException.
        char[] chars = Character.toChars(codePoint);
        return new String(chars);
    }
}
