/*
 * Detects gzip data by its two-byte magic number and collects bytes into a list of chunks that can
 * be joined into one array. ByteChunkBuffer stores chunks under a lock on its list.
 * GzipDecompressingBuffer inflates gzip input before storing it, and GzipCompressingBuffer
 * deflates input that is not already gzip. The base constructor calls this.add, so the bytes given
 * to either subclass constructor already pass through that subclass's add override.
 */
package com.telrono.advlib.__remote__.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GzipUtils {
    /**
     * 判断数组头两个字节是否符合gzip格式的标志性匹配标准
     * 判断逻辑参见 {@link java.util.zip.GZIPInputStream.readGZIPHeader}
     * 参见 {@link java.util.zip.GZIPInputStream.GZIP_MAGIC 0x8b1f}:{@value
     * 0x8b1f}
     *
     * @param header 数据头部
     * @return 是否符合
     */
    public static boolean isGzipped(byte... header) {
        if (header != null && header.length > 2) {
            return ((((int) header[1] << 8) | (((int) header[0])))
                    & 0xffff) == GZIPInputStream.GZIP_MAGIC;
        }

        return false;
    }

    /**
     * Consumes up to two bytes from the stream, so a caller that needs the whole data must reopen
     * or reset it afterwards.
     */
    public static boolean isGzipped(InputStream input) throws IOException {
        byte[] header = new byte[2];
        if (input.read(header) > 1) {
            // 补一个字节以满足长度检查
            return isGzipped(header[0], header[1], (byte) 0);
        }

        return false;
    }

    public static class ByteChunkBuffer {
        private List<byte[]> chunks = new ArrayList<>();

        public ByteChunkBuffer() {
        }

        public ByteChunkBuffer(byte[] bytes) throws IOException {
            this.add(bytes);
        }

        public void add(byte... bytes) throws IOException {
            synchronized (chunks) {
                addChunk(bytes);
            }
        }

        protected void addChunk(byte... bytes) {
            chunks.add(bytes);
        }

        /**
         * Reads 1024 bytes at a time until end of stream. A fresh buffer is allocated on each pass
         * because stored chunks are kept by reference. A short read is copied to its exact size so
         * length() counts only real bytes: reads of 1024 then 300 store chunks of 1024 and 300
         * bytes, length 1324.
         */
        public void add(InputStream bytes) throws IOException {
            synchronized (chunks) {
                while (true) {
                    byte[] buff = new byte[1024];
                    int len = bytes.read(buff);
                    if (len == -1) {
                        break;
                    }
                    addChunk(len < buff.length ? Arrays.copyOf(buff, len) : buff);
                }
            }
        }

        public int length() {
            int len = 0;
            for (byte[] chunk : chunks) {
                len += chunk.length;
            }

            return len;
        }

        /**
         * 裁剪chunk数组中所有的数据，copy到一块内存区域
         */
        public void trim() {
            synchronized (chunks) {
                // With one chunk or none there is nothing to join; otherwise chunks of 1024 and
                // 300 bytes become a single 1324-byte array, and the list then holds just that one
                // array.
                if (chunks.size() > 1) {
                    byte data[] = new byte[length()];
                    int dataWriteIdx = 0;
                    for (byte[] chunk : chunks) {
                        System.arraycopy(chunk, 0, data, dataWriteIdx, chunk.length);
                        dataWriteIdx += chunk.length;
                    }

                    chunks.clear();
                    chunks.add(data);
                }
            }
        }

        /**
         * Joins first when several chunks exist, so the returned array is the buffer's single
         * stored chunk itself, not a copy.
         */
        public byte[] toByteArray() {
            if (chunks.size() > 1) {
                trim();
            }
            return chunks.get(0);
        }
    }

    public static class GzipDecompressingBuffer extends ByteChunkBuffer {

        public GzipDecompressingBuffer(byte[] chunk) throws IOException {
            super(chunk);
        }

        @Override
        public void add(byte... bytes) throws IOException {
            // Input without the gzip header is not stored. Gzip input is inflated through
            // super.add(InputStream), which keeps the decompressed bytes in chunks of up to 1024
            // bytes.
            if (isGzipped(bytes)) {
                ByteArrayInputStream inputStream = new ByteArrayInputStream(bytes);
                GZIPInputStream gzipInputStream = new GZIPInputStream(inputStream);
                try {
                    super.add(gzipInputStream);
                } finally {
                    gzipInputStream.close();
                }
            }
        }
    }

    public static class GzipCompressingBuffer extends ByteChunkBuffer {
        public GzipCompressingBuffer(byte[] chunk) throws IOException {
            super(chunk);
        }

        @Override
        public void add(byte... bytes) throws IOException {
            // Data that already starts with the gzip header is stored as it is; anything else is
            // compressed first.
            if (bytes != null && !isGzipped(bytes)) {
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                GZIPOutputStream gzipOutputStream = new GZIPOutputStream(outputStream);
                gzipOutputStream.write(bytes);
                gzipOutputStream.flush();
                // close finishes the stream and writes the gzip trailer, which must happen before
                // the bytes are taken from outputStream.
                gzipOutputStream.close();

                bytes = outputStream.toByteArray();

            }
            super.add(bytes);
        }
    }
}
